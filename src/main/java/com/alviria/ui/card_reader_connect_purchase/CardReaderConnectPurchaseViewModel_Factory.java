/*
 * Supplies CardReaderConnectPurchaseViewModel objects to Dagger. The view model takes no
 * dependencies, so get simply calls newInstance, and create always returns one shared factory.
 */
package com.alviria.ui.card_reader_connect_purchase;

import dagger.internal.Factory;

public final class CardReaderConnectPurchaseViewModel_Factory implements Factory<CardReaderConnectPurchaseViewModel> {
  @Override
  public CardReaderConnectPurchaseViewModel get() {
    return newInstance();
  }

  public static CardReaderConnectPurchaseViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReaderConnectPurchaseViewModel newInstance() {
    return new CardReaderConnectPurchaseViewModel();
  }

  /**
   * This holder class is loaded only on the first create call, so class initialization builds the
   * single factory lazily and thread-safely.
   */
  private static final class InstanceHolder {
    static final CardReaderConnectPurchaseViewModel_Factory INSTANCE = new CardReaderConnectPurchaseViewModel_Factory();
  }
}
