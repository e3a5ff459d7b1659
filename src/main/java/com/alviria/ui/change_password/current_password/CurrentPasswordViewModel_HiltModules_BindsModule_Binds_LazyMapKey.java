/*
 * Holds the view model's fully qualified class name, which matches the BindsModule lazy class key
 * by string.
 */
package com.alviria.ui.change_password.current_password;

public final class CurrentPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.change_password.current_password.CurrentPasswordViewModel";

  static CurrentPasswordViewModel keepFieldType;
}
