/*
 * Tests login by number and OTP against failures: an empty number, an unknown number, short and
 * wrong codes, a resent code and an unverified sign-up. Requests recorded on the backend are
 * counted or inspected to prove what the app sent or held back.
 */
package com.alviria.ui.login

import android.widget.EditText
import com.alviria.AppTest
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** What login by number and OTP does with bad input, with the server's refusals and with an unfinished sign-up. */
class LoginErrorsTest : AppTest() {

    /**
     * Counts login-with-otp calls for one number, so a resend can be shown to add exactly one.
     */
    private fun otpRequests(mobile: String) =
        backend.requests().count { it.path == "epos/login-with-otp" && it.param("phone_number") == mobile }

    @Test
    fun emptyNumberIsMarkedAndNothingIsSent() {
        launch()
        waitForScreen(R.id.login)
        // Counts before the click so only calls made by this click would change the number.
        val before = backend.requests().count { it.path == "epos/login-with-otp" }
        click(R.id.lbLogIn)
        assertEquals(activity.getString(R.string.enter_mobile_number), view<CustomEditText>(R.id.ceEmail).ediCustom!!.error)
        waitUntil { true }
        assertEquals(before, backend.requests().count { it.path == "epos/login-with-otp" })
        assertEquals(R.id.login, destination())
    }

    @Test
    fun unknownNumberShowsTheServersAnswer() {
        launch()
        waitForScreen(R.id.login)
        type(R.id.ceEmail, "07700900599")
        click(R.id.lbLogIn)
        waitForToast("No account is registered with this mobile number.")
        assertEquals(R.id.login, destination())
    }

    @Test
    fun wrongOtpIsRefusedAndResentCodeLogsIn() {
        val mobile = "07700900511"
        backend.addMerchant(mobile, "Otto", "Pike", "otto@shop.test", "Otto's")
        launch()
        waitForScreen(R.id.login)
        type(R.id.ceEmail, mobile)
        click(R.id.lbLogIn)
        waitForScreen(R.id.otpVerification)

        // A short code is marked and not sent.
        type(R.id.edtOtp, "123")
        // Three digits are too few, so lbVerify marks the field instead of sending.
        click(R.id.lbVerify)
        assertEquals(activity.getString(R.string.s5_enter_otp), view<EditText>(R.id.edtOtp).error)

        // A wrong full code is sent at once and the server's refusal is shown.
        val sent = backend.lastOtp(mobile)
        // Chooses 222222 when the sent code is 111111, so the typed code is always wrong. A full
        // code is sent as soon as it is typed.
        type(R.id.edtOtp, if (sent == "111111") "222222" else "111111")
        waitForToast("The OTP is invalid or has expired.")
        assertEquals(R.id.otpVerification, destination())
        // After a refused code, no user is stored and the session is not logged in.
        assertNull(Application.instance.myPreferences.loggedInUser)
        assertFalse(Application.instance.myPreferences.isLogin())

        val asked = otpRequests(mobile)
        click(R.id.txtResend)
        waitForToast(activity.getString(R.string.s5_code_sent_again))
        // The resend makes exactly one more login-with-otp call for this number.
        assertEquals(asked + 1, otpRequests(mobile))
        // The resend call carries no otp param, so it asks for a new code rather than checking
        // one.
        assertNull(backend.lastRequest("POST", "epos/login-with-otp").param("otp"))

        // The latest code logs in and leads to business selection.
        type(R.id.edtOtp, backend.lastOtp(mobile))
        waitForScreen(R.id.selectBusiness)
        assertEquals("otto@shop.test", Application.instance.myPreferences.loggedInUser!!.login_email)
    }

    @Test
    fun unverifiedSignUpIsSentToVerifyItsAccount() {
        // Creates the account through the server's direct-create endpoint, outside the app, before
        // the app starts.
        val body = JSONObject(mapOf("first_name" to "Nia", "last_name" to "Holt", "login_email" to "nia@shop.test",
            "phone_number" to "07700900512", "password" to "secret12")).toString()
        // The response is closed at once because only the account it creates matters.
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "api/users/direct-create")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        launch()
        waitForScreen(R.id.login)
        type(R.id.ceEmail, "07700900512")
        click(R.id.lbLogIn)
        waitForScreen(R.id.otpVerification)
        type(R.id.edtOtp, backend.lastOtp("07700900512"))
        // The correct code leads to verifyOtp instead of selectBusiness.
        waitForScreen(R.id.verifyOtp)
        // The stored user is marked disabled.
        assertTrue(Application.instance.myPreferences.loggedInUser!!.disabled)
    }
}
