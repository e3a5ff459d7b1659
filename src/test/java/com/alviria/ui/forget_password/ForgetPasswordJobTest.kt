/*
 * Tests a password reset started from the login screen: an email, the emailed code, a new
 * password, then back to login. A wrong code and a mismatched confirmation are refused along the
 * way. The second test covers a malformed email and an email no account uses. Typing a full code
 * submits it without a button click.
 */
package com.alviria.ui.forget_password

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.alviria.AppTest
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ForgetPasswordJobTest : AppTest() {

    private fun openForgotPassword() {
        launch()
        waitForScreen(R.id.login)
        click(R.id.txtForgetPassword)
        waitForScreen(R.id.sendEmailOtp)
    }

    @Test
    fun merchantResetsPasswordWithEmailCode() {
        val userId = backend.addMerchant("07700900521", "Fay", "Moss", "fay@shop.test", "Fay's")
        openForgotPassword()
        type(R.id.edt_mobile, "fay@shop.test")
        click(R.id.lb_next)
        waitForScreen(R.id.forgetPassword)
        // The code screen shows the email the code was sent to.
        assertEquals("fay@shop.test", view<TextView>(R.id.txtNumber).text.toString())

        // A wrong code is refused with the server's message.
        val sent = backend.lastOtp("fay@shop.test")
        // Picks a code that differs from the one sent: 222222 when the sent code is 111111,
        // otherwise 111111.
        type(R.id.edtOtp, if (sent == "111111") "222222" else "111111")
        waitForToast("The OTP is invalid or has expired.")
        assertEquals(R.id.forgetPassword, destination())

        type(R.id.edtOtp, sent)
        waitForScreen(R.id.newPassword)
        type(R.id.cePassword, "secret77")
        type(R.id.ceConfirmPassword, "secret78")
        click(R.id.lbNext)
        // The mismatch is caught on the device before any change-password request.
        assertEquals("Make sure your passwords match.", view<CustomEditText>(R.id.ceConfirmPassword).ediCustom!!.error)

        type(R.id.ceConfirmPassword, "secret77")
        // Advances the main looper one second, past the guard against repeated taps, so the second
        // lbNext click counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's double-tap guard
        click(R.id.lbNext)
        waitForScreen(R.id.login)
        assertEquals(activity.getString(R.string.s5_password_changed), lastToast())
        // The server receives the confirmed password, secret77.
        assertEquals("secret77", backend.lastRequest("POST", "api/users/$userId/change-password").param("password"))
        // A reset does not log the merchant in, so the session stays logged out.
        assertFalse(Application.instance.myPreferences.isLogin())
    }

    @Test
    fun emailIsCheckedBeforeAndByTheServer() {
        openForgotPassword()
        type(R.id.edt_mobile, "not-an-email")
        click(R.id.lb_next)
        // The email format is checked on the device, before any request.
        assertEquals(activity.getString(R.string.enter_valid_email), view<EditText>(R.id.edt_mobile).error)

        type(R.id.edt_mobile, "nobody@shop.test")
        click(R.id.lb_next)
        // A well-formed but unknown email reaches the server, and its refusal is shown while the
        // screen stays put.
        waitForToast("We can't find a user with that email address.")
        assertEquals(R.id.sendEmailOtp, destination())
    }
}
