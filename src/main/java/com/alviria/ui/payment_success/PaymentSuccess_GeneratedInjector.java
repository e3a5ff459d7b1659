package com.alviria.ui.payment_success;

public interface PaymentSuccess_GeneratedInjector {
  /**
   * The component calls this to fill PaymentSuccess's injected fields after the instance exists.
   */
  void injectPaymentSuccess(PaymentSuccess paymentSuccess);
}
