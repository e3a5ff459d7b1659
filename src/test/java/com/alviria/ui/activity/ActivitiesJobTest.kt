/*
 * Runs one merchant job end to end on the activities tab. The test records two card sales, narrows
 * the list by searching, and opens the matching sale. It then refunds that sale in full and checks
 * the screen, the toast, the request the backend received and the refund row that appears after a
 * reload.
 */
package com.alviria.ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.ui.report.view_report.ReportListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

class ActivitiesJobTest : MerchantTest() {

    /**
     * Entries of view type 1 are left out, so only transaction entries count toward the list sizes
     * asserted below.
     */
    private fun rows() = (view<RecyclerView>(R.id.rv_report_list).adapter as ReportListAdapter)
        .reportListFiltered.filter { it.viewType != 1 }

    @Test
    fun merchantFindsASaleAndRefundsItInFull() {
        val businessId = admin("07700900301")
        cardSale(businessId, 1250, "Latte")
        val scone = cardSale(businessId, 400, "Scone")
        openTab(R.id.const_activity, R.id.activities)
        waitUntil("two sales listed") { rows().size == 2 }

        type(R.id.edt_search, "Scone")
        waitUntil("search narrows the list") { rows().map { it.description } == listOf("Scone") }
        // The list has an entry at position 0 ahead of the sales, so the single match is at
        // position 1.
        clickRow(R.id.rv_report_list, 1)
        waitForScreen(R.id.viewTransaction)
        // The sale of 400 pence shows as "+ £4.00".
        assertEquals("+ £4.00", view<TextView>(R.id.txt_title).text.toString())
        assertEquals("charge", view<TextView>(R.id.txt_status_value).text.toString())

        click(R.id.card_refund)
        dialogView(R.id.txt_refund).performClick()
        enterPassword("pw-07700900301")
        waitUntil("refund answered") { destination() == R.id.activities }
        assertEquals(" Transaction refunded successfully", lastToast())
        // The refund amount is sent in pounds: "4.00" for the 400 pence sale.
        assertEquals("4.00", backend.lastRequest("POST", "merchant/businesses/$businessId/card-transactions/$scone/refund").param("amount"))
        click(R.id.txt_online) // the list reloads when a filter is picked
        // The refund row carries the amount as negative pence, -400 for the 400 pence sale.
        waitUntil("refund row listed") { rows().any { it.reporting_category == "refund" && it.amount == -400f } }
    }
}
