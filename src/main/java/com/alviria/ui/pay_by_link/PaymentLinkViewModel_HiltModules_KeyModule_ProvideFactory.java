/*
 * Lets Dagger call KeyModule.provide through a shared Boolean Factory; get returns the boxed
 * value, which is always true.
 */
package com.alviria.ui.pay_by_link;

import dagger.internal.Factory;

public final class PaymentLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentLinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentLinkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the singleton until create is first called.
   */
  private static final class InstanceHolder {
    static final PaymentLinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentLinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
