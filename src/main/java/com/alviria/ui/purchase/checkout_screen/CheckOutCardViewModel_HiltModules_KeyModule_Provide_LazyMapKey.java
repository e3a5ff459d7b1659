/*
 * Holds the class name that serves as the lazy map key for CheckOutCardViewModel's boolean entry.
 */
package com.alviria.ui.purchase.checkout_screen;

public final class CheckOutCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel";

  static CheckOutCardViewModel keepFieldType;
}
