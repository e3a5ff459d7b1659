/*
 * Keeps the HardwareViewModel class name as the string form of the lazy class key used by
 * BindsModule's map entry.
 */
package com.alviria.ui.hardware;

public final class HardwareViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HardwareViewModel keepFieldType;

  public static String lazyClassKeyName = "com.alviria.ui.hardware.HardwareViewModel";
}
