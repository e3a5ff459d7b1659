/*
 * Class name as a string, the lazy key that KeyModule's map entry for FaceLockViewModel uses.
 */
package com.alviria.ui.pin_pattern_lock.facelock;

public final class FaceLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.pin_pattern_lock.facelock.FaceLockViewModel";

  static FaceLockViewModel keepFieldType;
}
