package com.alviria.ui.payment;

public interface Payment_GeneratedInjector {
  /**
   * The component calls this to fill Payment's injected fields after the instance exists.
   */
  void injectPayment(Payment payment);
}
