/*
 * Holds the SettingViewModel class name used as the lazy key for the binds-module map entry.
 */
package com.alviria.ui.setting;

public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.setting.SettingViewModel";

  static SettingViewModel keepFieldType;
}
