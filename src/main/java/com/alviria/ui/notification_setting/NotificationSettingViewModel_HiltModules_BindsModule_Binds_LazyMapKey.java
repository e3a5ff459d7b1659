/*
 * Keeps the view model's qualified class name as the lazy map key string, and a field that holds a
 * reference to its type.
 */
package com.alviria.ui.notification_setting;

public final class NotificationSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.alviria.ui.notification_setting.NotificationSettingViewModel";

  static NotificationSettingViewModel keepFieldType;
}
