/*
 * Gives the KeyModule entry the same class-name key string, and keeps the view model type
 * referenced through a static field.
 */
package com.alviria.ui.withdraw.withdraw_confirm;

public final class WithdrawConfirmViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WithdrawConfirmViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.withdraw.withdraw_confirm.WithdrawConfirmViewModel";
}
