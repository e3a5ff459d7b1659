/*
 * Hands Dagger PaymentSuccessViewModel objects; get() delegates to newInstance(), so every call
 * yields a new view model built with no arguments.
 */
package com.alviria.ui.payment_success;

import dagger.internal.Factory;

public final class PaymentSuccessViewModel_Factory implements Factory<PaymentSuccessViewModel> {
  @Override
  public PaymentSuccessViewModel get() {
    return newInstance();
  }

  public static PaymentSuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentSuccessViewModel newInstance() {
    return new PaymentSuccessViewModel();
  }

  /**
   * Class initialization builds the one shared factory, on the first create() call.
   */
  private static final class InstanceHolder {
    static final PaymentSuccessViewModel_Factory INSTANCE = new PaymentSuccessViewModel_Factory();
  }
}
