/*
 * Holds the view model's fully qualified class name, which matches the KeyModule lazy class key by
 * string.
 */
package com.alviria.ui.change_password.new_password;

public final class NewPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.change_password.new_password.NewPasswordViewModel";

  static NewPasswordViewModel keepFieldType;
}
