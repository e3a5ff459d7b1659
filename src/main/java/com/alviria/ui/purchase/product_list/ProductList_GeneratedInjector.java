package com.alviria.ui.purchase.product_list;

public interface ProductList_GeneratedInjector {
  /**
   * The component calls this to fill ProductList's injected fields after the instance exists.
   */
  void injectProductList(ProductList productList);
}
