/*
 * Fully qualified class name used as the string key for ProductListViewModel's KeyModule map
 * entry.
 */
package com.alviria.ui.purchase.product_list;

public final class ProductListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.purchase.product_list.ProductListViewModel";

  static ProductListViewModel keepFieldType;
}
