package com.alviria.ui.card_reader_connect_purchase;

public interface CardReaderConnectPurchase_GeneratedInjector {
  /**
   * The component calls this to fill CardReaderConnectPurchase's injected fields after the instance exists.
   */
  void injectCardReaderConnectPurchase(CardReaderConnectPurchase cardReaderConnectPurchase);
}
