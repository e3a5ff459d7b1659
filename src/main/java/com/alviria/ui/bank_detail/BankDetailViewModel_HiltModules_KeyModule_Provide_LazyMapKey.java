/*
 * Holds the fully qualified view model class name used as the lazy key for KeyModule.
 */
package com.alviria.ui.bank_detail;

public final class BankDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.bank_detail.BankDetailViewModel";

  /**
   * Declared with the view model type so this class refers to it.
   */
  static BankDetailViewModel keepFieldType;
}
