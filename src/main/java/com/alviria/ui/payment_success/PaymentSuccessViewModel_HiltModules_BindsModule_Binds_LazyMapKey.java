/*
 * Names the view model class as a string, so the lazy map key need not load it.
 */
package com.alviria.ui.payment_success;

public final class PaymentSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.payment_success.PaymentSuccessViewModel";

  static PaymentSuccessViewModel keepFieldType;
}
