package com.alviria.ui.card_reader_payment;

public interface CardReaderPayment_GeneratedInjector {
  /**
   * The component calls this to fill CardReaderPayment's injected fields after the instance exists.
   */
  void injectCardReaderPayment(CardReaderPayment cardReaderPayment);
}
