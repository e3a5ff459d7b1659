/*
 * Checks the activation screen that appears instead of a QR payment when the business record is
 * changed before the app starts. Each test seeds one change, goes through the keypad and payment
 * picker, and compares the screen's subtitle with the expected string resource.
 */
package com.alviria.ui.merchant_activation

import android.widget.TextView
import com.alviria.PayFlow
import com.alviria.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** A business that can't take card payments yet is told why when it picks a card method. */
class MerchantActivationTest : PayFlow() {

    /**
     * During setup, applies change to the logged-in user's business on the backend and turns QR on
     * in preferences. The keys 5, 0, 0 give £5.00.
     */
    private fun pickQrWith(mobile: String, change: Map<String, Any?>): String {
        startOnCardPayment(mobile, "Waiting Cafe") {
            backend.updateBusiness(backend.businessOf(prefs.loggedInUser!!.id)!!, change)
            prefs.setQrCodeEnable(true)
        }
        keys("5", "0", "0")
        chargeAndPick("QR Code")
        waitForScreen(R.id.merchantActivation)
        return view<TextView>(R.id.txtSubTitle).text.toString()
    }

    @Test
    fun noBankAccountAsksForOne() {
        val shown = pickQrWith("07700900821", mapOf("default_bank" to null))
        assertEquals(activity.getString(R.string.s5_activation_no_bank), shown)
        click(R.id.txtOkay)
        waitForScreen(R.id.payment)
    }

    @Test
    fun disabledBusinessIsUnderReview() {
        val shown = pickQrWith("07700900822", mapOf("disabled" to true))
        assertEquals(activity.getString(R.string.s5_activation_under_review), shown)
    }
}
