/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. Both get and the static provide
 * forward to it, so every call yields true. The create method returns one shared instance that is
 * built lazily.
 */
package com.alviria.ui.card_reader_connect_purchase;

import dagger.internal.Factory;

public final class CardReaderConnectPurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardReaderConnectPurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardReaderConnectPurchaseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CardReaderConnectPurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardReaderConnectPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
