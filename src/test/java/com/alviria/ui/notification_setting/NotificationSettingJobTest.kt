/*
 * Drives the notification settings screen reached from the settings menu and reads each row's
 * switch state straight from the list's views. One test flips a single row and then taps the
 * clear-all label twice, checking that its text swaps and every switch follows. The other shows
 * that tapping a header row changes no switch.
 */
package com.alviria.ui.notification_setting

import androidx.appcompat.widget.SwitchCompat
import com.alviria.R
import com.alviria.ui.menu.MenuAreaTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The notification rows are kept on the device; a row flips, select all / clear all flips every row. */
class NotificationSettingJobTest : MenuAreaTest() {

    /**
     * Finds the laid-out row whose texts include the title and returns its switch; first throws if
     * no such row exists.
     */
    private fun switchOf(title: String) =
        rows(R.id.rv_notification_setting).first { texts(it).contains(title) }.findViewById<SwitchCompat>(R.id.switch_title)

    private val toggles = listOf("Incoming payments", "Payout sent", "Dispute outcome")

    private fun openNotifications(mobile: String) {
        startOnSettings(mobile)
        click(R.id.cs_notification)
        waitForScreen(R.id.notificationSetting)
    }

    @Test
    fun rowFlipsAndClearAllThenSelectAllFlipEveryRow() {
        openNotifications("07700900351")
        clickRow(R.id.rv_notification_setting, "Incoming payments")
        assertTrue(switchOf("Incoming payments").isChecked)
        assertEquals(false, switchOf("Payout sent").isChecked)

        // With one row on, the first tap clears all three rows and relabels the control as select
        // all.
        click(R.id.txt_clear_all)
        assertEquals(activity.getString(R.string.select_all), text(R.id.txt_clear_all))
        assertEquals(listOf(false, false, false), toggles.map { switchOf(it).isChecked })

        click(R.id.txt_clear_all)
        assertEquals(activity.getString(R.string.clear_all), text(R.id.txt_clear_all))
        assertEquals(listOf(true, true, true), toggles.map { switchOf(it).isChecked })
    }

    @Test
    fun aHeaderRowIsNotAToggle() {
        openNotifications("07700900352")
        clickRow(R.id.rv_notification_setting, "Payouts")
        assertEquals(listOf(false, false, false), toggles.map { switchOf(it).isChecked })
    }
}
