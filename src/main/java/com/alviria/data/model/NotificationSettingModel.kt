package com.alviria.data.model

/**
 * A row of the notification settings list: a section header (type 1) or a switch row (type 0)
 * with its on/off state.
 */
data class NotificationSettingModel(
    var title: String = "",
    var notificationTypeType: Int = 0,
    var isChecked: Boolean = false,
)
