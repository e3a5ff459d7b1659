/*
 * Holds PaymentSettingsViewModel's qualified class name, the string form of BindsModule's lazy map
 * key.
 */
package com.alviria.ui.payment_settings;

public final class PaymentSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.payment_settings.PaymentSettingsViewModel";

  static PaymentSettingsViewModel keepFieldType;
}
