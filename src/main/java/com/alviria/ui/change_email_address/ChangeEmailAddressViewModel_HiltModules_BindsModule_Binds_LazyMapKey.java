/*
 * Holds the fully qualified class name used as the lazy key for the BindsModule map entry.
 */
package com.alviria.ui.change_email_address;

public final class ChangeEmailAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChangeEmailAddressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.change_email_address.ChangeEmailAddressViewModel";
}
