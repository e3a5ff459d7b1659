/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get and the static provide always
 * yield true. The create method returns a single lazily built shared instance.
 */
package com.alviria.ui.card_reader_payment;

import dagger.internal.Factory;

public final class CardReaderPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardReaderPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardReaderPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CardReaderPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardReaderPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
