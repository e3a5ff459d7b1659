/*
 * Wraps FaceLockViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>; both get() and
 * the static provide() return its constant true, and create() always returns the same instance.
 */
package com.alviria.ui.pin_pattern_lock.facelock;

import dagger.internal.Factory;

public final class FaceLockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FaceLockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FaceLockViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Defers building the shared factory until its first use.
   */
  private static final class InstanceHolder {
    static final FaceLockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaceLockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
