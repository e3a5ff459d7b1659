package com.alviria.ui.purchase.payment_detail;

public interface PaymentDetail_GeneratedInjector {
  /**
   * The component calls this to fill PaymentDetail's injected fields after the instance exists.
   */
  void injectPaymentDetail(PaymentDetail paymentDetail);
}
