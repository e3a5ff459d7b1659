/*
 * Turns KeyModule's provide into a Boolean factory. The static provide forwards to
 * CheckOutCardViewModel_HiltModules.KeyModule.provide, and get boxes that value, so every call
 * returns true.
 */
package com.alviria.ui.purchase.checkout_screen;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckOutCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckOutCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckOutCardViewModel_HiltModules.KeyModule.provide();
  }

  // Holder defers building the single instance that create returns until it is first needed.
  private static final class InstanceHolder {
    static final CheckOutCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckOutCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
