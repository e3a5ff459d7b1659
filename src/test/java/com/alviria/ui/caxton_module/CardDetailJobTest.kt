/*
 * Robolectric tests of a single issued card's detail screen, reached from the card list of the
 * card-and-bank tab. Opening a card records an activity start on the tab's activity rather than
 * launching it, so openCard and openDispute take the recorded intent, check its target and build
 * that activity by hand. The tests check three things: a spending limit is saved and enforced by
 * the backend, empty fields are refused before any request goes out, and disputes send their
 * fields. openCard must run before openLimits or openDispute, since both use the card field it
 * sets.
 */
package com.alviria.ui.caxton_module

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alviria.BankingTest
import com.alviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Card detail: from the card list the merchant opens a card, sets a spending limit and disputes a purchase. */
class CardDetailJobTest : BankingTest() {

    /**
     * Id of the card added by openCard, used to match request paths.
     */
    private lateinit var cardId: String
    /**
     * The card detail activity built by openCard, which openLimits and openDispute work on.
     */
    private lateinit var card: IssuingCardListActivity

    /** Opens the detail screen of the business's one issued card (with a purchase of 20.00 when [purchase]). */
    private fun openCard(mobile: String, purchase: Boolean = false) {
        bankingMerchant(mobile, mapOf("issuing_service" to true))
        // One card with a 500.00 float, so a purchase can be approved until a limit stops it.
        cardId = backend.addIssuingCard(businessId, "Sam Hill", "sam@cafe.test", mobile)
        backend.topUpIssuing(businessId, 500.0, "Float")
        if (purchase) backend.addAuthorization(cardId, 20.0, "Corner Shop")
        val list = openBankTab().issuingCardList!!.requireView().findViewById<RecyclerView>(R.id.rv_card_list)
        // Rows load asynchronously, so the click waits until the adapter has at least one item.
        waitUntil("card list") { (list.adapter?.itemCount ?: 0) > 0 }
        clickRow(list, 0)
        // Robolectric only records startActivity, so the recorded intent is used to build the
        // detail activity and take it through its lifecycle.
        card = Robolectric.buildActivity(IssuingCardListActivity::class.java, started(IssuingCardListActivity::class.java)).setup().get()
        idle()
    }

    /**
     * Returns the next intent started from the tab's activity and fails unless it targets the
     * given class.
     */
    private fun started(type: Class<*>): Intent = shadowOf(activity).nextStartedActivity.also {
        assertEquals(type.name, it.component!!.className)
    }

    private fun openLimits() {
        clickRow(card.findViewById(R.id.rvOptionsCard), 1)   // virtual card: card detail, manage card, balance
        // The manage-card sheet leads to the spending limit screen, and float_add there opens the
        // form with etAmount.
        inDialog<View>(R.id.constSpendingLimit).performClick()
        idle()
        inDialog<View>(R.id.float_add).performClick()
        idle()
    }

    /** From the card's purchase list: the purchase sheet, its dispute button, the dispute screen. */
    private fun openDispute(): DisputeIssuing {
        val purchases = card.findViewById<RecyclerView>(R.id.rv_transaction_list)
        waitUntil("purchases") { (purchases.adapter?.itemCount ?: 0) > 0 }
        clickRow(purchases, 0)
        // Clicking a purchase row must show exactly one ViewIssuingTransaction sheet; single()
        // fails on none or several.
        val sheet = card.supportFragmentManager.fragments.filterIsInstance<ViewIssuingTransaction>().single()
        sheet.requireView().findViewById<View>(R.id.cardDispute).performClick()
        idle()
        val intent = shadowOf(card).nextStartedActivity
        assertEquals(DisputeIssuing::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DisputeIssuing::class.java, intent).setup().get()
    }

    @Test
    fun merchantSetsASpendingLimitThatDeclinesLargerPurchases() {
        openCard("07700906001")
        openLimits()
        // The limit dialog is kept because its amount field is checked again after saving.
        val limits = dialog()
        inDialog<EditText>(R.id.etAmount).setText("250")
        inDialog<View>(R.id.btnConfirm).performClick()
        // The saved state is detected by the amount field being cleared, which happens after the
        // server accepts the limit.
        waitUntil("limit saved") { limits.findViewById<EditText>(R.id.etAmount).text.isEmpty() }
        assertEquals(1, limits.findViewById<RecyclerView>(R.id.rvLimit).adapter!!.itemCount)

        val sent = backend.lastRequest("POST", "api/issuing-cards/$cardId").param("spending_limits")
        // Typing 250 is sent as "25000", so the amount goes in pence, and with no interval picked
        // it is all_time.
        assertTrue(sent, sent.contains("\"amount\":\"25000\"") && sent.contains("\"interval\":\"all_time\""))
        // A 300.00 purchase is over the 250.00 limit, so the backend must record it as not
        // approved.
        backend.addAuthorization(cardId, 300.0, "Big Shop")
        val purchases = get("api/issuing-authorizations?business_id=$businessId&nopaginate=1")
        assertTrue(purchases, purchases.contains("\"approved\":\"false\""))
    }

    @Test
    fun emptyLimitIsRefusedOnScreen() {
        openCard("07700906002")
        openLimits()
        // Comparing request counts shows the empty amount was refused on screen with no call to
        // the backend.
        val before = backend.requests().size
        inDialog<View>(R.id.btnConfirm).performClick()
        idle()
        assertEquals("Please enter limit", inDialog<EditText>(R.id.etAmount).error?.toString())
        assertEquals(before, backend.requests().size)
    }

    @Test
    fun merchantDisputesAPurchaseAndCannotDisputeItTwice() {
        openCard("07700906003", purchase = true)
        val dispute = openDispute()
        // Saving without an explanation must raise a field error first.
        dispute.findViewById<View>(R.id.txtSave).performClick()
        idle()
        assertEquals("Please enter Explanation", dispute.findViewById<EditText>(R.id.etExplanation).error?.toString())

        dispute.findViewById<EditText>(R.id.etExplanation).setText("I never made this purchase")
        dispute.findViewById<View>(R.id.txtSave).performClick()
        // A successful dispute finishes the activity, and that is the signal the request has gone
        // out.
        waitUntil("dispute sent") { dispute.isFinishing }
        assertEquals("Dispute created successfully", lastToast())
        val sent = backend.lastRequest("POST", "api/issuing-disputes/load")
        assertEquals("I never made this purchase", sent.param("explanation"))

        val again = openDispute()     // the purchase list still shows it
        again.findViewById<EditText>(R.id.etExplanation).setText("Still not me")
        again.findViewById<View>(R.id.txtSave).performClick()
        // The duplicate is refused by the server, so its message appears as a snackbar on the
        // dispute window, not as a field error.
        waitUntil("refusal shown") { snackbarText(again.window.decorView) != null }
        assertEquals("This transaction is already disputed.", snackbarText(again.window.decorView))
    }

    /** Opens the date picker of [row] and confirms the date it offers. */
    private fun pickDate(screen: DisputeIssuing, row: Int) {
        // Each date row opens a DatePickerDialog, and its positive button accepts the date the
        // picker shows.
        screen.findViewById<View>(row).performClick()
        idle()
        (dialog() as android.app.DatePickerDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun previouslyCancelledDisputeSendsTheReturnStatusPickedInItsSection() {
        openCard("07700906004", purchase = true)
        val dispute = openDispute()
        clickRow(dispute.findViewById(R.id.rvDisputeSelection), 4)              // Previously Cancelled
        clickRow(dispute.findViewById(R.id.rvPreviousCancelledReturnStatus), 1) // Rejected
        dispute.findViewById<EditText>(R.id.etProductDescription).setText("Desk lamp")
        // The previously-cancelled section needs all three dates filled before saving.
        pickDate(dispute, R.id.llExpectedDate)
        pickDate(dispute, R.id.llAttemptedReturnDate)
        pickDate(dispute, R.id.llCancellationDate)
        dispute.findViewById<EditText>(R.id.etCancellation).setText("Order cancelled before dispatch")
        dispute.findViewById<EditText>(R.id.etExplanation).setText("Charged after cancelling")
        dispute.findViewById<View>(R.id.txtSave).performClick()

        waitUntil("dispute sent") { dispute.isFinishing }
        val sent = backend.lastRequest("POST", "api/issuing-disputes/load")
        // The reason and return status are sent as the app's string resources for the picked rows,
        // not as row numbers.
        assertEquals(activity.getString(R.string.canceled), sent.param("reason"))
        assertEquals(activity.getString(R.string.merchant_rejected), sent.param("return_status"))
    }
}
