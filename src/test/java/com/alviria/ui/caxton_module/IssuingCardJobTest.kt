/*
 * Robolectric tests of the card page of the card-and-bank tab. openCards seeds one issued card,
 * can freeze it through the backend first, and waits for the list to fill. row reads row 0 after a
 * forced layout. Freezing and unfreezing are checked by the button label that flips between freeze
 * and cx_unfreeze, by the request path and by the card state the backend holds. Further tests
 * follow a card into its detail and transaction screens, which are built by hand from the intent
 * that was recorded.
 */
package com.alviria.ui.caxton_module

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alviria.BankingTest
import com.alviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The card page of the card-and-bank tab lists the business's issued cards and freezes them. */
class IssuingCardJobTest : BankingTest() {

    /**
     * Id of the card seeded by openCards, used in request paths.
     */
    private lateinit var cardId: String

    /** The card page with the business's one card ([frozen] beforehand, e.g. from another device). */
    private fun openCards(mobile: String, frozen: Boolean = false): RecyclerView {
        bankingMerchant(mobile, mapOf("issuing_service" to true))
        cardId = backend.addIssuingCard(businessId, "Sam Hill", "sam@cafe.test", mobile)
        // The disable call goes straight to the backend before the page loads, so the list first
        // shows the card as frozen.
        if (frozen) post("api/issuing-cards/$cardId/disable")
        val page = openBankTab().issuingCardList!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_card_list)
        waitUntil("card list") { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    private fun row(list: RecyclerView, id: Int): String {
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun merchantFreezesAnIssuedCard() {
        val list = openCards("07700903001")
        assertEquals("Sam Hill", row(list, R.id.tvCardName))
        assertEquals("Active", row(list, R.id.tvCardState))

        // The click goes to the tvBlock view inside row 0, and a confirm dialog must be accepted
        // to freeze.
        clickRow(list, 0, R.id.tvBlock)
        dialog().findViewById<TextView>(R.id.tvConfirm).performClick()
        // The label flips to cx_unfreeze only after the freeze succeeds, so the test waits on it.
        waitUntil("card frozen") { row(list, R.id.tvBlock) == activity.getString(R.string.cx_unfreeze) }
        assertEquals("Blocked", row(list, R.id.tvCardState))

        // lastRequest is given the prefix, so the last POST under it must be the disable call for
        // this card.
        assertEquals("api/issuing-cards/$cardId/disable", backend.lastRequest("POST", "api/issuing-cards").path)
        val held = get("api/issuing-cards/$cardId")
        assertTrue(held, held.contains("\"card_state\":\"blocked\""))
    }

    @Test
    fun cardFrozenEarlierIsUnfrozen() {
        val list = openCards("07700903002", frozen = true)
        assertEquals(activity.getString(R.string.cx_unfreeze), row(list, R.id.tvBlock))

        // Unfreezing is clicked with no confirm step, unlike freezing.
        clickRow(list, 0, R.id.tvBlock)
        waitUntil("card active") { row(list, R.id.tvBlock) == activity.getString(R.string.freeze) }
        assertEquals("api/issuing-cards/$cardId/enable", backend.lastRequest("POST", "api/issuing-cards").path)
    }

    @Test
    fun freezingACancelledCardShowsTheServerRefusal() {
        val list = openCards("07700903003")
        // The card is deleted on the backend after the list loaded, so the page still offers
        // freeze.
        post("api/issuing-cards/$cardId/delete")   // cancelled from another device

        clickRow(list, 0, R.id.tvBlock)
        dialog().findViewById<TextView>(R.id.tvConfirm).performClick()
        waitUntil("refusal shown") { snackbarText() != null }

        assertEquals("The card has been cancelled.", snackbarText())
        // After the refusal the label stays freeze, so a failed call leaves the row's state as it
        // was.
        assertEquals(activity.getString(R.string.freeze), row(list, R.id.tvBlock))
    }

    @Test
    fun declinedPurchaseIsListedAsDeclinedWithItsAmount() {
        val list = openCards("07700903004")
        backend.topUpIssuing(businessId, 60.0, "Float")
        backend.addAuthorization(cardId, 20.0, "Corner Shop")
        // A 60.00 float less the 20.00 approved purchase leaves 40.00, so the 50.00 purchase is
        // declined.
        backend.addAuthorization(cardId, 50.0, "Big Buy")    // over the 40.00 left
        clickRow(list, 0)
        val card = Robolectric.buildActivity(IssuingCardListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val purchases = card.findViewById<RecyclerView>(R.id.rv_transaction_list)
        // Exactly two purchases are awaited, both authorizations.
        waitUntil("purchases") { (purchases.adapter?.itemCount ?: 0) == 2 }
        purchases.measure(0, 0); purchases.layout(0, 0, 1080, 4000)
        // Each row becomes "description / amount / status", so one contains check covers all three
        // fields.
        val rows = (0 until 2).map { i ->
            listOf(R.id.tvDescription, R.id.tvAmount, R.id.tvStatus).joinToString(" / ") {
                purchases.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(it).text
            }
        }
        assertTrue(rows.toString(), "Big Buy / \u00a350.00 / Declined" in rows && "Corner Shop / \u00a320.00 / Approved" in rows)
    }

    @Test
    fun cardTransactionSearchKeepsTheListRangeAfterTheExportDialog() {
        val list = openCards("07700903006")
        clickRow(list, 0)
        val card = Robolectric.buildActivity(IssuingCardListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        card.findViewById<View>(R.id.txtViewAll).performClick()
        val txs = Robolectric.buildActivity(IssuingCardTransactionListActivity::class.java, shadowOf(card).nextStartedActivity).setup().get()
        fun asked() = backend.lastRequest("GET", "api/issuing-authorizations")
        // The first load asks with nopaginate=1, and its from_date is kept to compare after the
        // export dialog.
        waitUntil("list asked") { asked().param("nopaginate") == "1" }
        val from = asked().param("from_date")
        txs.findViewById<View>(R.id.txtExport).performClick()
        inDialog<View>(R.id.img_close).performClick()
        search(txs, "Shop")
        waitUntil("searched") { asked().param("query") == "Shop" }
        // Opening and closing the export dialog must not change the date range that the next
        // search sends.
        assertEquals(from, asked().param("from_date"))
    }

    @Test
    fun negativeIssuingBalanceIsShownInPounds() {
        val list = openCards("07700903005")
        // A negative top-up of 12.34 leaves the issuing balance at -12.34.
        backend.topUpIssuing(businessId, -12.34, "Top-up reversed")   // the issuing balance is overdrawn
        clickRow(list, 0, R.id.tvMore)
        inDialog<android.widget.RadioButton>(R.id.rdViewCardBalance).performClick()
        // The balance dialog appears after a request, so the test retries reading txtAmount until
        // it no longer throws.
        waitUntil("balance shown") { runCatching { inDialog<TextView>(R.id.txtAmount) }.isSuccess }
        // The minus sign follows the pound sign, giving "£-12.34".
        assertEquals("\u00a3-12.34", inDialog<TextView>(R.id.txtAmount).text.toString())
    }
}
