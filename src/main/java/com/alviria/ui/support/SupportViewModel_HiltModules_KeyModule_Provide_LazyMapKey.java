/*
 * Holds the class name used as the lazy key of KeyModule's boolean entry.
 */
package com.alviria.ui.support;

public final class SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.support.SupportViewModel";

  static SupportViewModel keepFieldType;
}
