/*
 * Holds the fully qualified class name used as the lazy key for the BindsModule map entry.
 */
package com.alviria.ui.change_home_address;

public final class ChangeAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChangeAddressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.change_home_address.ChangeAddressViewModel";
}
