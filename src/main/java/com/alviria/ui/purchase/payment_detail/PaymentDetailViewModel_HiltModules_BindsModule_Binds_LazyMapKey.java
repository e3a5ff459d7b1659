/*
 * Fully qualified class name used as the string key for PaymentDetailViewModel's BindsModule map
 * entry.
 */
package com.alviria.ui.purchase.payment_detail;

public final class PaymentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.purchase.payment_detail.PaymentDetailViewModel";

  static PaymentDetailViewModel keepFieldType;
}
