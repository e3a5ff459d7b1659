package com.alviria.ui.purchase.delivery_address;

public interface DeliveryAddressBasicDetail_GeneratedInjector {
  /**
   * The component calls this to fill DeliveryAddressBasicDetail's injected fields after the instance exists.
   */
  void injectDeliveryAddressBasicDetail(DeliveryAddressBasicDetail deliveryAddressBasicDetail);
}
