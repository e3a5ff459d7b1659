/*
 * Builds DeliveryAddressBasicDetailViewModel instances for Dagger; the view model takes no
 * constructor arguments, so one shared factory serves every request and each get call returns a
 * fresh view model.
 */
package com.alviria.ui.purchase.delivery_address;

import dagger.internal.Factory;

public final class DeliveryAddressBasicDetailViewModel_Factory implements Factory<DeliveryAddressBasicDetailViewModel> {
  @Override
  public DeliveryAddressBasicDetailViewModel get() {
    return newInstance();
  }

  public static DeliveryAddressBasicDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryAddressBasicDetailViewModel newInstance() {
    return new DeliveryAddressBasicDetailViewModel();
  }

  /**
   * Loaded only when create first reads INSTANCE, so the shared factory is built once, on first
   * use.
   */
  private static final class InstanceHolder {
    static final DeliveryAddressBasicDetailViewModel_Factory INSTANCE = new DeliveryAddressBasicDetailViewModel_Factory();
  }
}
