package com.alviria.ui.card_payment;

public interface CardPayment_GeneratedInjector {
  /**
   * The component calls this to fill CardPayment's injected fields after the instance exists.
   */
  void injectCardPayment(CardPayment cardPayment);
}
