/*
 * Matches the BindsModule key by holding the same class-name string, and keeps the view model type
 * referenced through a static field.
 */
package com.alviria.ui.withdraw.withdraw_confirmed_success;

public final class WithdrawConfirmedSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WithdrawConfirmedSuccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.withdraw.withdraw_confirmed_success.WithdrawConfirmedSuccessViewModel";
}
