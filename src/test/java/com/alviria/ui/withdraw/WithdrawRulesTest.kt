/*
 * Checks the limits on a withdrawal. The amount screen rejects an empty amount and one above the
 * balance without leaving the screen. The server also refuses an amount the balance no longer
 * covers because it fell after the confirm screen opened. In that case nothing is paid out and the
 * confirm screen stays.
 */
package com.alviria.ui.withdraw

import android.widget.EditText
import android.widget.TextView
import com.alviria.R
import com.alviria.ui.activity.MerchantTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WithdrawRulesTest : MerchantTest() {

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Gives the amount field's error text, or null when no error is set.
     */
    private fun amountError() = view<EditText>(R.id.edt_amount).error?.toString()

    @Test
    fun noAmountOrOneAboveTheBalanceGoesNoFurther() {
        val businessId = admin("07700900332")
        cardSale(businessId, 1500, "Flowers")
        openAccount()
        waitUntil("balance shown") { text(R.id.txt_total_balance) == "£15" }
        click(R.id.card_withdraw)
        waitForScreen(R.id.withdrawAmountSelection)

        // Pressing continue with the field empty must set the enter-amount error.
        click(R.id.lb_continue)
        assertEquals(activity.getString(R.string.s8_enter_withdraw_amount), amountError())
        // 15.01 against a 1500-pence (£15) balance is one penny over, the smallest amount that
        // must be refused.
        type(R.id.edt_amount, "15.01")
        click(R.id.lb_continue)
        assertEquals(activity.getString(R.string.s8_amount_above_balance), amountError())
        // The amount screen is still the destination after both presses, so neither one navigated.
        assertEquals(R.id.withdrawAmountSelection, destination())
    }

    @Test
    fun balanceSpentMeanwhileIsRefusedByTheServer() {
        val businessId = admin("07700900333")
        val sale = cardSale(businessId, 3000, "Catering")
        openAccount()
        waitUntil("balance shown") { text(R.id.txt_total_balance) == "£30" }
        click(R.id.card_withdraw)
        waitForScreen(R.id.withdrawAmountSelection)
        type(R.id.edt_amount, "25")
        click(R.id.lb_continue)
        waitForScreen(R.id.withdrawConfirm)

        // Refunding 20.00 of the £30 sale after the confirm screen opened leaves 10.00, less than
        // the 25 asked for. The expected toast quotes that 10.00.
        refundElsewhere(businessId, sale, "20.00", "pw-07700900333")
        slide(R.id.slide_to_confirm)
        waitUntil("server refusal shown") { lastToast() == "Insufficient balance: 10.00 available." }
        assertEquals(R.id.withdrawConfirm, destination())
        // trim() lets whitespace around an empty JSON array still count as no payouts.
        assertTrue(payoutsOf(businessId), payoutsOf(businessId).trim() == "[]")
    }
}
