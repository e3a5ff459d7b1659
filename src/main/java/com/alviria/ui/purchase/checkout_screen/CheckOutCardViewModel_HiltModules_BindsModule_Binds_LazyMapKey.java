/*
 * Holds the class name that serves as the lazy map key for CheckOutCardViewModel's ViewModel
 * binding.
 */
package com.alviria.ui.purchase.checkout_screen;

public final class CheckOutCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.purchase.checkout_screen.CheckOutCardViewModel";

  static CheckOutCardViewModel keepFieldType;
}
