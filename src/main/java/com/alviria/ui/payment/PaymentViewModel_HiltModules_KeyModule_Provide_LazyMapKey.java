/*
 * Holds PaymentViewModel's qualified class name, the string form of KeyModule's map key.
 */
package com.alviria.ui.payment;

public final class PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.payment.PaymentViewModel";

  static PaymentViewModel keepFieldType;
}
