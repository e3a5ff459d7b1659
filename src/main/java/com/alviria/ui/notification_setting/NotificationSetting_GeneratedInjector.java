package com.alviria.ui.notification_setting;

public interface NotificationSetting_GeneratedInjector {
  /**
   * The component calls this to fill NotificationSetting's injected fields after the instance exists.
   */
  void injectNotificationSetting(NotificationSetting notificationSetting);
}
