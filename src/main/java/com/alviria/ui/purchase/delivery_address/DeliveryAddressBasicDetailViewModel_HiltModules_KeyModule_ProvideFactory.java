/*
 * Supplies KeyModule's flag for DeliveryAddressBasicDetailViewModel to Dagger as a
 * Factory<Boolean>. get and the static provide both delegate to KeyModule.provide, so the value is
 * always true. create hands out one shared instance, built lazily through the holder class.
 */
package com.alviria.ui.purchase.delivery_address;

import dagger.internal.Factory;

public final class DeliveryAddressBasicDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeliveryAddressBasicDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeliveryAddressBasicDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DeliveryAddressBasicDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryAddressBasicDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
