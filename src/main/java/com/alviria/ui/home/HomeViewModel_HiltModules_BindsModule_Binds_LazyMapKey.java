/*
 * Stores HomeViewModel's class name as the string key for BindsModule's entry.
 */
package com.alviria.ui.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.home.HomeViewModel";
}
