/*
 * Holds the same class-name string as the BindsModule key, with a static field typed as the view
 * model that keeps the type referenced.
 */
package com.alviria.ui.withdraw.withdraw_amount_selection;

public final class WithdrawAmountSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WithdrawAmountSelectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.withdraw.withdraw_amount_selection.WithdrawAmountSelectionViewModel";
}
