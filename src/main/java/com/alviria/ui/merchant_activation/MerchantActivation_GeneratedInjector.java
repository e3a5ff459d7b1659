package com.alviria.ui.merchant_activation;

public interface MerchantActivation_GeneratedInjector {
  /**
   * The component calls this to fill MerchantActivation's injected fields after the instance exists.
   */
  void injectMerchantActivation(MerchantActivation merchantActivation);
}
