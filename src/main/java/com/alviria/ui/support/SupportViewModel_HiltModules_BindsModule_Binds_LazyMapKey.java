/*
 * Holds the class name used as the lazy key of the BindsModule entry.
 */
package com.alviria.ui.support;

public final class SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.support.SupportViewModel";

  static SupportViewModel keepFieldType;
}
