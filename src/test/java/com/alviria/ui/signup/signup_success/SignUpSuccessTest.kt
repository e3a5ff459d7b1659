/*
 * Logs a merchant in while the business is disabled on the server, or while this device's
 * registration is pending. It checks the app stops on the sign-up success screen with a refusal.
 * Then it flips that state on the backend and taps the button again to be let through. The retry
 * goes through clickAgain so the second tap is not swallowed by the button's one-second guard.
 */
package com.alviria.ui.signup.signup_success

import android.widget.TextView
import com.alviria.R
import com.alviria.ui.signup.SignUpSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign-up success gate holds a merchant until the business, or this device, is approved. */
class SignUpSuccessTest : SignUpSteps() {

    @Test
    fun businessUnderReviewWaitsUntilApproved() {
        val userId = backend.addMerchant("7700900831", "Di", "Moss", "di@gate.test", "Di's Deli")
        val businessId = backend.businessOf(userId)!!
        backend.addBankDetail(businessId, "Di Moss", "12345678", "112233", "Bank")
        // The bank detail is added first, so the disabled flag is what holds the merchant on this
        // screen.
        backend.updateBusiness(businessId, mapOf("disabled" to true))
        device("device-831")
        logIn("7700900831")
        waitForScreen(R.id.signUpSuccess)
        waitUntil("held") { lastToast() == "Your account is not approved yet, Please contact service provider to approve" }
        assertEquals(R.id.signUpSuccess, destination())

        backend.updateBusiness(businessId, mapOf("disabled" to false))
        clickAgain(R.id.lbLogIn)
        waitForScreen(R.id.pin2)
    }

    @Test
    fun deviceNotApprovedWaitsUntilApproved() {
        val user = returningMerchant("7700900832", "Ed's Eats")
        val businessId = backend.businessOf(user.id)!!
        // Taken from the app's stored preferences, so the pending status is set on the same
        // registration the app checks.
        val deviceId = com.alviria.ui.base.Application.instance.myPreferences.androidDeviceId!!
        backend.setDeviceStatus(businessId, deviceId, "Pending")
        launch()
        waitForScreen(R.id.signUpSuccess)
        waitUntil("held") { view<TextView>(R.id.txtSubTitle).text.contains("not approved") }
        assertTrue(view<TextView>(R.id.txtSubTitle).text.contains(deviceId))

        backend.setDeviceStatus(businessId, deviceId, "approved")
        clickAgain(R.id.lbLogIn)
        waitForScreen(R.id.home2)
    }
}
