/*
 * Supplies MerchantActivationViewModel instances to Dagger through one shared, stateless factory;
 * get and newInstance each build a new view model that takes no dependencies.
 */
package com.alviria.ui.merchant_activation;

import dagger.internal.Factory;

public final class MerchantActivationViewModel_Factory implements Factory<MerchantActivationViewModel> {
  @Override
  public MerchantActivationViewModel get() {
    return newInstance();
  }

  public static MerchantActivationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MerchantActivationViewModel newInstance() {
    return new MerchantActivationViewModel();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final MerchantActivationViewModel_Factory INSTANCE = new MerchantActivationViewModel_Factory();
  }
}
