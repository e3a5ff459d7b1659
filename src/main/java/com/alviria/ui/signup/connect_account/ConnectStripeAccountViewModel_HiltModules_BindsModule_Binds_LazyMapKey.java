/*
 * Holds the ConnectStripeAccountViewModel class name used as the lazy key for the binds-module map
 * entry, plus a static field typed with that class.
 */
package com.alviria.ui.signup.connect_account;

public final class ConnectStripeAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.signup.connect_account.ConnectStripeAccountViewModel";

  static ConnectStripeAccountViewModel keepFieldType;
}
