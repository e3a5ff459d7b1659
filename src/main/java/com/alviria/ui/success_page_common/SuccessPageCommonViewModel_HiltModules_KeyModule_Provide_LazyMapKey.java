/*
 * Holds the class name used as the lazy key for KeyModule's boolean entry, matching the
 * BindsModule key.
 */
package com.alviria.ui.success_page_common;

public final class SuccessPageCommonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.success_page_common.SuccessPageCommonViewModel";

  static SuccessPageCommonViewModel keepFieldType;
}
