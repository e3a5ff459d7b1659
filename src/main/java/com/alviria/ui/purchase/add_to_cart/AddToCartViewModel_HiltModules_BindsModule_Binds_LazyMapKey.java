/*
 * Holds the class name that serves as the lazy map key for AddToCartViewModel's binding.
 */
package com.alviria.ui.purchase.add_to_cart;

public final class AddToCartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.purchase.add_to_cart.AddToCartViewModel";

  static AddToCartViewModel keepFieldType;
}
