/*
 * Holds the view model's qualified class name, which matches the BindsModule lazy class key by
 * string.
 */
package com.alviria.ui.change_number;

public final class ChangeNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.change_number.ChangeNumberViewModel";

  static ChangeNumberViewModel keepFieldType;
}
