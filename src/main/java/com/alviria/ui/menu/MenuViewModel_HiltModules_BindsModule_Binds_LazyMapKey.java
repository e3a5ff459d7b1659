/*
 * Stores MenuViewModel's class name as the string key for BindsModule's entry.
 */
package com.alviria.ui.menu;

public final class MenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MenuViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.menu.MenuViewModel";
}
