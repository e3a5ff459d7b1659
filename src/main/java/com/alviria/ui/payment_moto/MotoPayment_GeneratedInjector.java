package com.alviria.ui.payment_moto;

public interface MotoPayment_GeneratedInjector {
  /**
   * The component calls this to fill MotoPayment's injected fields after the instance exists.
   */
  void injectMotoPayment(MotoPayment motoPayment);
}
