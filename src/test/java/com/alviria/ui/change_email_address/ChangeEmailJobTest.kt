/*
 * Robolectric tests of changing the login email from settings. A new address is checked on screen,
 * and only then is an OTP sent to it. Entering that OTP on the verify screen ends on the success
 * page and updates the logged-in user in preferences. Server refusals, a taken address or a wrong
 * OTP, arrive as toasts and leave the user on the same screen.
 */
package com.alviria.ui.change_email_address

import android.widget.EditText
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.ui.base.Application
import com.alviria.ui.menu.MenuAreaTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChangeEmailJobTest : MenuAreaTest() {

    /**
     * The error sits on the inner ediCustom field of the CustomEditText, not on the wrapper.
     */
    private fun fieldError(id: Int) = view<CustomEditText>(id).ediCustom!!.error?.toString()

    @Test
    fun merchantChangesEmailAndConfirmsItWithTheOtp() {
        startOnSettings("07700900611")
        click(R.id.cs_email)
        waitForScreen(R.id.changeEmailAddress)
        type(R.id.ce_email, "sam.new@cafe.test")
        click(R.id.lb_next)
        waitForScreen(R.id.verifyEmailAddressOtp)
        assertEquals("sam.new@cafe.test", text(R.id.txt_otp_number))

        // Setting the OTP text alone moves on; no button is clicked.
        view<EditText>(R.id.edt_otp).setText(backend.lastOtp("sam.new@cafe.test"))
        waitForScreen(R.id.successPageCommon)
        assertEquals("sam.new@cafe.test", Application.instance.myPreferences.loggedInUser!!.login_email)
        // The OTP is checked through verify-otp-both with verify_type email and the new address.
        val sent = backend.lastRequest("POST", "api/users/${user.id}/verify-otp-both")!!
        assertEquals("email", sent.param("verify_type"))
        assertEquals("sam.new@cafe.test", sent.param("verify_field"))
    }

    @Test
    fun addressIsCheckedBeforeAnyOtpIsSentAndServerRejectionsAreShown() {
        backend.addMerchant("07700900613", "Tom", "Ray", "tom@taken.test", "Taken Ltd")
        startOnSettings("07700900612")
        click(R.id.cs_email)
        waitForScreen(R.id.changeEmailAddress)
        val before = backend.requests().size

        type(R.id.ce_email, "not-an-email")
        click(R.id.lb_next)
        assertEquals(activity.getString(R.string.s8_enter_valid_email), fieldError(R.id.ce_email))
        type(R.id.ce_email, "SAM@cafe.test")
        click(R.id.lb_next)
        assertEquals(activity.getString(R.string.s8_email_unchanged), fieldError(R.id.ce_email))
        // Both refusals above are made on screen, so no request was sent.
        assertEquals(before, backend.requests().size)

        type(R.id.ce_email, "tom@taken.test")
        click(R.id.lb_next)
        waitUntil { lastToast() == "The email has already been taken." }
        assertEquals(R.id.changeEmailAddress, destination())

        type(R.id.ce_email, "sam2@cafe.test")
        click(R.id.lb_next)
        waitForScreen(R.id.verifyEmailAddressOtp)
        // The OTP is made to differ from the sent code: if the backend sent "000000" the test
        // enters "111111", otherwise "000000".
        view<EditText>(R.id.edt_otp).setText(if (backend.lastOtp("sam2@cafe.test") == "000000") "111111" else "000000")
        waitUntil { lastToast() == "The OTP is invalid or has expired." }
        assertEquals(R.id.verifyEmailAddressOtp, destination())
        // After a wrong OTP the stored email stays as it was.
        assertEquals("sam@cafe.test", Application.instance.myPreferences.loggedInUser!!.login_email)
    }
}
