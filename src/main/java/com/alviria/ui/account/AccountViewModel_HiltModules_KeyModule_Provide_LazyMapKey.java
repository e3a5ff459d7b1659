/*
 * Stores AccountViewModel's fully qualified class name for the KeyModule map entry.
 */
package com.alviria.ui.account;

public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.account.AccountViewModel";
}
