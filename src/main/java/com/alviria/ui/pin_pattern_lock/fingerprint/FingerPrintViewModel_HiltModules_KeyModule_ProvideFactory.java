/*
 * Turns FingerPrintViewModel_HiltModules.KeyModule.provide() into a Factory<Boolean>; get() and
 * the static provide() both yield its constant true, and create() returns one shared instance.
 */
package com.alviria.ui.pin_pattern_lock.fingerprint;

import dagger.internal.Factory;

public final class FingerPrintViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FingerPrintViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FingerPrintViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built once, when create() first loads this class.
   */
  private static final class InstanceHolder {
    static final FingerPrintViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FingerPrintViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
