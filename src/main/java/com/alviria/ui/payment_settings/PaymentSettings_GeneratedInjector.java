package com.alviria.ui.payment_settings;

public interface PaymentSettings_GeneratedInjector {
  /**
   * The component calls this to fill PaymentSettings's injected fields after the instance exists.
   */
  void injectPaymentSettings(PaymentSettings paymentSettings);
}
