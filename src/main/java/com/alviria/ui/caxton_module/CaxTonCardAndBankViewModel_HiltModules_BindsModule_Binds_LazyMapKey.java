package com.alviria.ui.caxton_module;

/**
 * The lazy map key used by Hilt.
 */
public final class CaxTonCardAndBankViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the ViewModel's fully qualified name, since the key is this string.
   */
  public static String lazyClassKeyName = "com.alviria.ui.caxton_module.CaxTonCardAndBankViewModel";

  /**
   * Never assigned; only its type matters.
   */
  static CaxTonCardAndBankViewModel keepFieldType;
}
