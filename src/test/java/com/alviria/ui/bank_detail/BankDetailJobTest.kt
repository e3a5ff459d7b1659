/*
 * Tests changing the payout bank account from Settings. The screen first shows the account already
 * held, then refuses a sort code that is too short and stays put. It accepts valid details and
 * opens the success page. The backend's stored business must then carry the new account number and
 * sort code.
 */
package com.alviria.ui.bank_detail

import android.os.Looper
import android.widget.TextView
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.ui.menu.MenuAreaTest
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class BankDetailJobTest : MenuAreaTest() {

    /**
     * The inner EditText of a CustomEditText, where the screen's text is read and written.
     */
    private fun field(id: Int) = view<CustomEditText>(id).ediCustom!!

    @Test
    fun merchantChangesPayoutAccountFromSettings() {
        startOnSettings("07700900823")
        click(R.id.cs_bank_account)
        waitForScreen(R.id.bankDetail)
        // The held account loads after the screen opens, so the test waits until its number
        // appears.
        waitUntil("account shown") { field(R.id.ceAccountNumber).text.toString() == "12345678" }
        assertEquals("Sam Hill", field(R.id.ceAccountHolderName).text.toString())

        // A two-digit sort code must bring up the six-digit refusal and keep the screen on
        // bankDetail.
        field(R.id.ceSortCode).setText("12")
        click(R.id.lbSubmit)
        waitUntil("refusal shown") { lastToast() == "The sort code must be 6 digits." }
        assertEquals(R.id.bankDetail, destination())

        field(R.id.ceSortCode).setText("401122")
        field(R.id.ceAccountNumber).setText("87654321")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        click(R.id.lbSubmit)
        waitForScreen(R.id.successPageCommon)
        assertEquals(activity.getString(R.string.s5_bank_details_updated), view<TextView>(R.id.txtPaymentApprov).text.toString())
        // Reads the business stored on the backend directly, so the check does not depend on what
        // the app displays.
        val bank = JsonParser.parseString(backend.heldBusiness(backend.businessOf(user.id)!!)).asJsonObject.getAsJsonObject("default_bank")
        assertEquals("87654321", bank.get("account_number").asString)
        assertEquals("401122", bank.get("sort_code").asString)
    }
}
