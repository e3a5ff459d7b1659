package com.alviria.ui.pay_by_link;

public interface PaymentLinkFragment_GeneratedInjector {
  /**
   * The component calls this to fill PaymentLinkFragment's injected fields after the instance exists.
   */
  void injectPaymentLinkFragment(PaymentLinkFragment paymentLinkFragment);
}
