package com.alviria.ui.caxton_module;

/**
 * The lazy map key used by Hilt.
 */
public final class CaxTonCardAndBankViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of CaxTonCardAndBankViewModel.
   */
  public static String lazyClassKeyName = "com.alviria.ui.caxton_module.CaxTonCardAndBankViewModel";

  static CaxTonCardAndBankViewModel keepFieldType;
}
