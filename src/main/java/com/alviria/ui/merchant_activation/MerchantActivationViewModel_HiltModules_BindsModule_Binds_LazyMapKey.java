/*
 * Holds the view model's qualified class name as the lazy map key string, with a field that keeps
 * its type referenced.
 */
package com.alviria.ui.merchant_activation;

public final class MerchantActivationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.merchant_activation.MerchantActivationViewModel";

  static MerchantActivationViewModel keepFieldType;
}
