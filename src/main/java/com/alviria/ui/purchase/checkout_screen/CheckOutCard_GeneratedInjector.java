package com.alviria.ui.purchase.checkout_screen;

public interface CheckOutCard_GeneratedInjector {
  /**
   * The component calls this to fill CheckOutCard's injected fields after the instance exists.
   */
  void injectCheckOutCard(CheckOutCard checkOutCard);
}
