/*
 * Holds PaymentViewModel's qualified class name, the string form of BindsModule's map key.
 */
package com.alviria.ui.payment;

public final class PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.payment.PaymentViewModel";

  static PaymentViewModel keepFieldType;
}
