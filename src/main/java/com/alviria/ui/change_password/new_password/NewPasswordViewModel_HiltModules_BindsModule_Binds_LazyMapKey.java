/*
 * Holds the view model's fully qualified class name, which matches the BindsModule lazy class key
 * by string.
 */
package com.alviria.ui.change_password.new_password;

public final class NewPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.change_password.new_password.NewPasswordViewModel";

  static NewPasswordViewModel keepFieldType;
}
