/*
 * Holds the view model's qualified class name as the lazy map key, with a field referencing its
 * type.
 */
package com.alviria.ui.pay_by_link;

public final class PaymentLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.pay_by_link.PaymentLinkViewModel";

  static PaymentLinkViewModel keepFieldType;
}
