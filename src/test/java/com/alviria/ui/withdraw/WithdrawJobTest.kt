/*
 * Walks a merchant through a full withdrawal. A card sale funds the balance, then the test goes
 * from the account screen through amount entry, confirmation, slide-to-confirm and success, and
 * back to the account screen. Along the way it checks the amounts shown on screen and the
 * parameters of the recorded backend requests.
 */
package com.alviria.ui.withdraw

import android.widget.TextView
import com.alviria.R
import com.alviria.ui.activity.MerchantTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WithdrawJobTest : MerchantTest() {

    private fun text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun merchantWithdrawsPartOfTheBalance() {
        val businessId = admin("07700900331")
        cardSale(businessId, 5000, "Wedding cake")
        openAccount()
        // The test expects the 5000 sale to read as "£50", so sale amounts are in pence.
        waitUntil("balance shown") { text(R.id.txt_total_balance) == "£50" }

        click(R.id.card_withdraw)
        waitForScreen(R.id.withdrawAmountSelection)
        type(R.id.edt_amount, "20")
        click(R.id.lb_continue)
        waitForScreen(R.id.withdrawConfirm)
        waitUntil("payout summary") { text(R.id.txt_total_payout_value) == "£20.00" }
        assertEquals("£20.00", text(R.id.txt_amount_value))
        // the summary is asked again once the connect account's id is fetched
        waitUntil("summary for the account") {
            // The slide waits for this request, so it only fires once the summary for "acct_" plus
            // the business id has been requested.
            backend.lastRequest("POST", "api/payout-requests/payout-summary")?.param("external_account_id") == "acct_$businessId"
        }
        slide(R.id.slide_to_confirm)
        waitForScreen(R.id.withdrawConfirmedSuccess)

        val payout = backend.lastRequest("GET", "api/payout-requests")
        // The payout request sends the amount as the decimal text "20.00". The stored payout is
        // checked below in pence: 2000 for £20.
        assertEquals("20.00", payout.param("amount"))
        assertEquals("acct_$businessId", payout.param("external_account_id"))
        // The payouts text is the failure message, so a failed check shows what was stored.
        assertTrue(payoutsOf(businessId), payoutsOf(businessId).contains("\"amount\":2000"))
        click(R.id.lb_done)
        waitForScreen(R.id.account)
    }
}
