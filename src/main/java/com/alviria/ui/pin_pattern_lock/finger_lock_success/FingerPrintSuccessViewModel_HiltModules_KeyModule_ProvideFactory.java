/*
 * Adapts FingerPrintSuccessViewModel_HiltModules.KeyModule.provide() to Factory<Boolean>: get()
 * boxes the constant true from the static provide(), and create() hands out one shared instance.
 */
package com.alviria.ui.pin_pattern_lock.finger_lock_success;

import dagger.internal.Factory;

public final class FingerPrintSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FingerPrintSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FingerPrintSuccessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization builds that instance once, on the first create() call, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final FingerPrintSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FingerPrintSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
