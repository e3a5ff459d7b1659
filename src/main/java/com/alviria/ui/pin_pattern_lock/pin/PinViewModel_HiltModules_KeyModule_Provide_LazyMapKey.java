/*
 * Holds the class name that serves as the lazy map key for PinViewModel's boolean entry.
 */
package com.alviria.ui.pin_pattern_lock.pin;

public final class PinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.pin_pattern_lock.pin.PinViewModel";

  static PinViewModel keepFieldType;
}
