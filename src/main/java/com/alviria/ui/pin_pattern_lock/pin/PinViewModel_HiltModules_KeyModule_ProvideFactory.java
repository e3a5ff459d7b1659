/*
 * Exposes KeyModule's provide as a Boolean factory. The static provide forwards to
 * KeyModule.provide, and get boxes its result, so every call yields true.
 */
package com.alviria.ui.pin_pattern_lock.pin;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PinViewModel_HiltModules.KeyModule.provide();
  }

  // Holder builds the single instance that create returns, on first use.
  private static final class InstanceHolder {
    static final PinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
