/*
 * Holds the view model's qualified class name, which matches the KeyModule lazy class key by
 * string.
 */
package com.alviria.ui.change_number;

public final class ChangeNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.change_number.ChangeNumberViewModel";

  static ChangeNumberViewModel keepFieldType;
}
