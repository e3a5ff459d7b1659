package com.alviria.ui.notification_setting

/**
 * Clicks of the notification settings screen that its layout sends to the fragment.
 */
interface NotificationSettingNavigator {
    fun onBackButtonClicked()
    fun onSelectAllClearAllButtonClicked()
}
