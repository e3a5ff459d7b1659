/*
 * Holds FingerPrintSuccessViewModel's fully qualified name as a string, the lazy key of the
 * BindsModule map entry.
 */
package com.alviria.ui.pin_pattern_lock.finger_lock_success;

public final class FingerPrintSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.pin_pattern_lock.finger_lock_success.FingerPrintSuccessViewModel";

  static FingerPrintSuccessViewModel keepFieldType;
}
