/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean; get boxes the primitive result,
 * which is always true, and create returns one lazily built shared instance.
 */
package com.alviria.ui.merchant_activation;

import dagger.internal.Factory;

public final class MerchantActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MerchantActivationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MerchantActivationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the singleton until create first runs.
   */
  private static final class InstanceHolder {
    static final MerchantActivationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MerchantActivationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
