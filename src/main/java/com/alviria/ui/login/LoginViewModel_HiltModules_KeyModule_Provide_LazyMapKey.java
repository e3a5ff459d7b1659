/*
 * Stores LoginViewModel's class name as the string key for KeyModule's entry.
 */
package com.alviria.ui.login;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.login.LoginViewModel";
}
