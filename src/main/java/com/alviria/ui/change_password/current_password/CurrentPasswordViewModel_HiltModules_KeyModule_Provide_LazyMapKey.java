/*
 * Holds the view model's fully qualified class name, which matches the KeyModule lazy class key by
 * string.
 */
package com.alviria.ui.change_password.current_password;

public final class CurrentPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.change_password.current_password.CurrentPasswordViewModel";

  static CurrentPasswordViewModel keepFieldType;
}
