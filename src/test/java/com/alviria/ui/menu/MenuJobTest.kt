/*
 * Tests the menu: its header and rows, the profile shown in Settings, and logout's confirmation
 * dialog. Logout is cancelled first and then confirmed, so the effect of each button on the
 * session is checked.
 */
package com.alviria.ui.menu

import android.app.AlertDialog
import com.alviria.R
import com.alviria.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog

class MenuJobTest : MenuAreaTest() {

    @Test
    fun menuShowsTheMerchantAndOpensSettingsWithTheProfile() {
        startOnMenu("07700900601")
        // The header shows the name of the merchant that startOnMenu sets up.
        assertEquals("Sam Hill", text(R.id.txt_sub_title))
        // Only the first text of each row is compared, in menu order.
        assertEquals(listOf("Users", "Reports", "Change Business", "Hardware", "Settings", "Dispute Centre", "Support", "Logout"),
            rows(R.id.rv_menu_list).map { texts(it).first() })

        clickRow(R.id.rv_menu_list, "Settings")
        waitForScreen(R.id.setting)
        assertEquals("sam@cafe.test", view<com.alviria.ui.setting.SettingItemView>(R.id.cs_email).txt_field_title.text.toString())
        // The password is never shown; Settings displays twelve stars instead.
        assertEquals("************", view<com.alviria.ui.setting.SettingItemView>(R.id.cs_password).txt_field_title.text.toString())
        // endsWith allows text before the number in the field.
        assertEquals(true, view<com.alviria.ui.setting.SettingItemView>(R.id.cs_mobile_number).txt_field_title.text.endsWith("07700900601"))
    }

    @Test
    fun logoutAsksFirstThenClearsTheSessionAndOpensLogin() {
        startOnMenu("07700900602")
        clickRow(R.id.rv_menu_list, "Logout")
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The negative button cancels, so the screen and the session stay as they were.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Waits past the double-click guard so the second Logout click counts.
        pause()
        assertEquals(R.id.menu, destination())
        assertEquals(true, Application.instance.myPreferences.isLogin())

        clickRow(R.id.rv_menu_list, "Logout")
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming logout clears the session and the stored user, then opens login.
        waitForScreen(R.id.login)
        assertFalse(Application.instance.myPreferences.isLogin())
        assertEquals(null, Application.instance.myPreferences.loggedInUser)
    }
}
