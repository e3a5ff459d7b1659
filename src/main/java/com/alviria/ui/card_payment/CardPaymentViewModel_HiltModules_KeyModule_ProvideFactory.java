/*
 * Supplies KeyModule's constant true to Dagger. Create always returns one shared instance, and get
 * delegates to provide, which forwards to KeyModule's method.
 */
package com.alviria.ui.card_payment;

import dagger.internal.Factory;

public final class CardPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardPaymentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is built once, when create is
   * first called.
   */
  private static final class InstanceHolder {
    static final CardPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
