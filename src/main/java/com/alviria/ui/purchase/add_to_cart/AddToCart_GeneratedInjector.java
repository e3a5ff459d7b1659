package com.alviria.ui.purchase.add_to_cart;

public interface AddToCart_GeneratedInjector {
  /**
   * The component calls this to fill AddToCart's injected fields after the instance exists.
   */
  void injectAddToCart(AddToCart addToCart);
}
