/*
 * Wraps KeyModule's provide in a Boolean factory. get boxes the value from the static provide,
 * which forwards to AddToCartViewModel_HiltModules.KeyModule.provide, so every call returns true.
 */
package com.alviria.ui.purchase.add_to_cart;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddToCartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddToCartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddToCartViewModel_HiltModules.KeyModule.provide();
  }

  // Holder builds the one instance that create returns, when create is first called.
  private static final class InstanceHolder {
    static final AddToCartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddToCartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
