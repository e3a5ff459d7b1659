/*
 * Holds MotoPaymentViewModel's qualified class name, the string form of KeyModule's map key.
 */
package com.alviria.ui.payment_moto;

public final class MotoPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.payment_moto.MotoPaymentViewModel";

  static MotoPaymentViewModel keepFieldType;
}
