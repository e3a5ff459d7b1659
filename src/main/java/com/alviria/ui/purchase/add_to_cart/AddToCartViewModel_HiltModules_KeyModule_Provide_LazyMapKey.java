/*
 * Holds the class name that serves as the lazy map key for AddToCartViewModel's boolean entry.
 */
package com.alviria.ui.purchase.add_to_cart;

public final class AddToCartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.purchase.add_to_cart.AddToCartViewModel";

  static AddToCartViewModel keepFieldType;
}
