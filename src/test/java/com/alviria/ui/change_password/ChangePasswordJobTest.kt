/*
 * Tests the two-step password change from Settings: the current password first, then a new
 * password and its confirmation. openCurrentPassword sets the server password to secret1 after
 * startOnSettings and opens the current-password screen.
 */
package com.alviria.ui.change_password

import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.ui.menu.MenuAreaTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChangePasswordJobTest : MenuAreaTest() {

    private fun openCurrentPassword(mobile: String) {
        startOnSettings(mobile)
        // user.id exists only once startOnSettings has run, so this call must follow it.
        backend.setPassword(user.id!!, "secret1")
        click(R.id.cs_password)
        waitForScreen(R.id.currentPassword)
    }

    @Test
    fun wrongCurrentPasswordIsRefusedThenTheRightOneLeadsToANewPassword() {
        openCurrentPassword("07700900641")
        type(R.id.ce_password, "guess12")
        click(R.id.lb_next)
        // The wrong guess is refused with the server's message and the screen does not change.
        waitUntil { lastToast() == "The current password is incorrect." }
        assertEquals(R.id.currentPassword, destination())

        type(R.id.ce_password, "secret1")
        click(R.id.lb_next)
        waitForScreen(R.id.newPassword)
        type(R.id.cePassword, "better22")
        type(R.id.ceConfirmPassword, "better22")
        click(R.id.lbNext)
        waitForScreen(R.id.successPageCommon)
        assertEquals("better22", backend.lastRequest("POST", "api/users/${user.id}/change-password")!!.param("password"))
    }

    @Test
    fun newPasswordMustBeConfirmedAndLongEnough() {
        openCurrentPassword("07700900642")
        type(R.id.ce_password, "secret1")
        click(R.id.lb_next)
        waitForScreen(R.id.newPassword)
        type(R.id.cePassword, "better22")
        type(R.id.ceConfirmPassword, "better23")
        click(R.id.lbNext)
        // The mismatch is caught on the device, so no change-password request is recorded.
        assertEquals("Make sure your passwords match.", view<CustomEditText>(R.id.ceConfirmPassword).ediCustom!!.error?.toString())
        assertNull(backend.lastRequest("POST", "api/users/${user.id}/change-password"))

        // Waits past the one-second double-click guard so the next lbNext click is accepted.
        pause()
        type(R.id.cePassword, "abc")
        type(R.id.ceConfirmPassword, "abc")
        click(R.id.lbNext)
        // A three-character password is refused with this toast, and the screen stays on
        // newPassword.
        waitUntil { lastToast() == "The password must be at least 6 characters." }
        assertEquals(R.id.newPassword, destination())
    }
}
