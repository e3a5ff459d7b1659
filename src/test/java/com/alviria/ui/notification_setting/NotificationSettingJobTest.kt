package com.alviria.ui.notification_setting

import androidx.appcompat.widget.SwitchCompat
import com.alviria.R
import com.alviria.ui.base.Application
import com.alviria.ui.menu.MenuAreaTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationSettingJobTest : MenuAreaTest() {

    private fun switchOf(title: String) =
        rows(R.id.rv_notification_setting).first { texts(it).contains(title) }.findViewById<SwitchCompat>(R.id.switch_title)

    /** This device's notification calls (its registration id as the app saved it); none of another test's. */
    private fun statusPath() = "merchant/device-registrations/" + Application.instance.myPreferences.getDeviceRegistration()!!.id + "/notification/"

    private fun lastStatusSent(): String = backend.lastRequest("GET", statusPath())!!.path.substringAfterLast('/')

    /** Settings, once card payment has had the server's answer on this device (saved as its registration). */
    private fun startOnValidatedSettings(mobile: String) {
        user = returningMerchant(mobile)
        launch()
        waitForScreen(R.id.cardPayment)
        waitUntil("device validated") { Application.instance.myPreferences.getDeviceRegistration() != null }
        openMenu()
        openSettings()
    }

    @Test
    fun togglingARowAndClearAllReachTheDeviceRegistration() {
        startOnValidatedSettings("07700900351")
        click(R.id.cs_notification)
        waitForScreen(R.id.notificationSetting)

        clickRow(R.id.rv_notification_setting, "Incoming payments")
        waitUntil { backend.lastRequest("GET", statusPath()) != null }
        assertTrue(switchOf("Incoming payments").isChecked)
        assertEquals("true", lastStatusSent())

        click(R.id.txt_clear_all)
        waitUntil { lastStatusSent() == "false" }
        assertEquals(activity.getString(R.string.select_all), text(R.id.txt_clear_all))
        assertEquals(false, switchOf("Incoming payments").isChecked)

        click(R.id.txt_clear_all)
        waitUntil { lastStatusSent() == "true" }
        assertTrue(switchOf("Dispute outcome").isChecked)
        assertEquals(activity.getString(R.string.clear_all), text(R.id.txt_clear_all))
    }

    @Test
    fun aHeaderRowIsNotAToggle() {
        startOnSettings("07700900352")
        click(R.id.cs_notification)
        waitForScreen(R.id.notificationSetting)
        val before = backend.requests().size
        clickRow(R.id.rv_notification_setting, "Payouts")
        pause()
        assertEquals(before, backend.requests().size)
        assertEquals(false, switchOf("Payout sent").isChecked)
    }
}
