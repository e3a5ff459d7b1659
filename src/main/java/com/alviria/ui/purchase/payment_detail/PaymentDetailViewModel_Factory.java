/*
 * Creates PaymentDetailViewModel instances, which take no constructor arguments. create returns
 * one shared factory, built on first use via the holder class, and each get call builds a new view
 * model.
 */
package com.alviria.ui.purchase.payment_detail;

import dagger.internal.Factory;

public final class PaymentDetailViewModel_Factory implements Factory<PaymentDetailViewModel> {
  @Override
  public PaymentDetailViewModel get() {
    return newInstance();
  }

  public static PaymentDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentDetailViewModel newInstance() {
    return new PaymentDetailViewModel();
  }

  private static final class InstanceHolder {
    static final PaymentDetailViewModel_Factory INSTANCE = new PaymentDetailViewModel_Factory();
  }
}
