/*
 * Holds the activities tab's rules, each checked through the screens. Archiving a ticked sale
 * moves it between the list and the archive tab. A partial refund above the payment is refused on
 * the screen, and a full refund of a sale already refunded elsewhere is refused by the server.
 * Cash sales get their own tab, shown in pounds. Every test starts from admin and cardSale, opens
 * the tab, and waits for rows() to settle before acting.
 */
package com.alviria.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.ui.report.view_report.ReportListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ActivitiesRulesTest : MerchantTest() {

    private val list get() = view<RecyclerView>(R.id.rv_report_list)
    /**
     * Read again on each call, so waitUntil sees the adapter's current filtered list.
     */
    private fun rows() = (list.adapter as ReportListAdapter).reportListFiltered.filter { it.viewType != 1 }

    /**
     * Ticks a row's archive checkbox rather than clicking the row, which would open the
     * transaction. The wait covers a row not yet laid out.
     */
    private fun tick(position: Int) {
        waitUntil("row $position shown") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.check_archive).performClick()
    }

    @Test
    fun archivedSaleMovesToTheArchiveTabAndBack() {
        val businessId = admin("07700900302")
        val tea = cardSale(businessId, 300, "Tea")
        cardSale(businessId, 500, "Cake")
        openTab(R.id.const_activity, R.id.activities)
        waitUntil("two sales listed") { rows().size == 2 }

        // Adapter positions run one ahead of rows() because of the entry at position 0, so Tea at
        // index i is ticked at position i + 1.
        tick(rows().indexOfFirst { it.description == "Tea" } + 1)
        assertEquals(View.VISIBLE, view<View>(R.id.txt_archive).visibility)
        click(R.id.txt_archive)
        waitUntil("tea archived") { rows().map { it.description } == listOf("Cake") }
        // The archive request's ids field must include Tea's transaction id.
        assertEquals(true, backend.lastRequest("POST", "merchant/businesses/$businessId/card-transactions/archive").param("ids")?.contains(tea))

        // In the archive tab the same txt_archive action unarchives the ticked sale, which empties
        // that tab.
        click(R.id.txt_archive_filter)
        waitUntil("archive tab lists tea") { rows().map { it.description } == listOf("Tea") }
        tick(1)
        click(R.id.txt_archive)
        waitUntil("tea unarchived") { rows().isEmpty() }
        click(R.id.txt_online)
        waitUntil("tea back in the list") { rows().size == 2 }
    }

    @Test
    fun refundAboveThePaymentIsRefusedOnTheScreenAndAnAlreadyRefundedSaleByTheServer() {
        val businessId = admin("07700900303")
        val sale = cardSale(businessId, 800, "Lunch")
        openTab(R.id.const_activity, R.id.activities)
        waitUntil("sale listed") { rows().size == 1 }
        clickRow(R.id.rv_report_list, 1)
        waitForScreen(R.id.viewTransaction)

        click(R.id.card_refund)
        dialogView(R.id.txt_partial_refund).performClick()
        (dialogView(R.id.etAmount) as EditText).setText("9.00")
        dialogView(R.id.txt_refund).performClick()
        assertEquals("Entered amount must be less than or equal to payment amount", lastToast())

        // Meanwhile the sale is refunded in full from another device.
        refundElsewhere(businessId, sale, "8.00", "pw-07700900303")
        // A full refund passes the screen's own check, so only the server can refuse it. On
        // refusal the app stays on the transaction, whereas a successful refund returns to the
        // activities list.
        dialogView(R.id.txt_full_refund).performClick()
        dialogView(R.id.txt_refund).performClick()
        enterPassword("pw-07700900303")
        waitUntil("server answers") { lastToast()?.startsWith("The refund amount cannot be more than") == true }
        assertEquals(R.id.viewTransaction, destination())
    }

    @Test
    fun cashTabListsCashSalesInPounds() {
        val businessId = admin("07700900304")
        cardSale(businessId, 990, "Card lunch")
        // Cash sales are posted in pounds ("6.5"), whereas cardSale takes pence.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.baseUrl() + "api/cash-transactions")
            .post(okhttp3.FormBody.Builder().add("business_id", businessId).add("amount", "6.5").add("description", "Cash tea").build())
            .build()).execute().close()
        openTab(R.id.const_activity, R.id.activities)
        // Only the card sale is listed before the cash tab is picked.
        waitUntil("card sale listed") { rows().size == 1 }

        click(R.id.txt_cash)
        waitUntil("cash sale listed") { rows().map { it.description } == listOf("Cash tea") }
        waitUntil("amount in pounds shown") {
            // The cash row shows "+£6.50" with no space; the detail title below shows "+ £6.50".
            list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<android.widget.TextView>(R.id.txt_amount)?.text.toString() == "+£6.50"
        }
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.txt_header).text.toString()
        // The header is a two-digit day with an ordinal suffix, a month word, a comma and a
        // four-digit year.
        assertTrue(header, Regex("\\d{2}(st|nd|rd|th) \\w+, \\d{4}").matches(header))
        clickRow(R.id.rv_report_list, 1)
        waitForScreen(R.id.viewTransaction)
        assertEquals("+ £6.50", view<android.widget.TextView>(R.id.txt_title).text.toString())
        assertEquals("Cash", view<android.widget.TextView>(R.id.txt_source_value).text.toString())
    }
}
