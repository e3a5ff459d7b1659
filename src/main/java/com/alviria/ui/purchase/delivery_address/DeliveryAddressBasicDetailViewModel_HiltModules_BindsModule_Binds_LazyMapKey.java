/*
 * Fully qualified class name that serves as the string form of the class key for the BindsModule
 * map entry of DeliveryAddressBasicDetailViewModel.
 */
package com.alviria.ui.purchase.delivery_address;

public final class DeliveryAddressBasicDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.purchase.delivery_address.DeliveryAddressBasicDetailViewModel";

  static DeliveryAddressBasicDetailViewModel keepFieldType;
}
