/*
 * Takes £8.00 in cash (keys 8, 0, 0) and checks the success screen and the single cash transaction
 * the backend holds for the business. It also checks that the posted transaction carries this
 * device's id from preferences.
 */
package com.alviria.ui.payment

import android.widget.TextView
import com.alviria.PayFlow
import com.alviria.R
import org.junit.Assert.assertEquals
import org.junit.Test

class CashPaymentJobTest : PayFlow() {

    @Test
    fun cashPaymentIsRecorded() {
        val business = startOnCardPayment("07700999311", "Cash Cafe") { prefs.setCashEnable(true) }
        keys("8", "0", "0")
        chargeAndPick("Cash")
        waitForScreen(R.id.paymentSuccess)
        assertEquals(activity.getString(R.string.cash), view<TextView>(R.id.txt_title).text.toString())

        val held = get("api/cash-transactions?business_id=$business&per_page=0").getAsJsonArray("data").single().asJsonObject
        assertEquals(8.0, held.get("amount").asDouble, 0.001)
        assertEquals(prefs.getAndroidDeviceId(), sent("POST", "api/cash-transactions").param("device_id"))
    }
}
