/*
 * Names SelectBusinessViewModel by string as the lazy class key of the KeyModule entry.
 */
package com.alviria.ui.select_business;

public final class SelectBusinessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectBusinessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.select_business.SelectBusinessViewModel";
}
