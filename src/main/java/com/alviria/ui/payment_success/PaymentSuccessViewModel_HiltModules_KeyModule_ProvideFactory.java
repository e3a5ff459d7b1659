/*
 * Exposes KeyModule.provide() as a shared Factory<Boolean>; get() boxes the constant true returned
 * through the static provide(), and create() returns one lazily built instance.
 */
package com.alviria.ui.payment_success;

import dagger.internal.Factory;

public final class PaymentSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentSuccessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create() call.
   */
  private static final class InstanceHolder {
    static final PaymentSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
