/*
 * Records two card sales and a partial refund, then opens the report from the menu and checks its
 * summary and rows.
 */
package com.alviria.ui.report

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.ui.activity.MerchantTest
import com.alviria.ui.report.view_report.ReportListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

class ReportJobTest : MerchantTest() {

    private fun text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun menuReportTotalsEverySaleAndRefund() {
        val businessId = admin("07700900311")
        val dinner = cardSale(businessId, 1000, "Dinner")
        cardSale(businessId, 250, "Coffee")
        refundElsewhere(businessId, dinner, "2.50", "pw-07700900311")

        openMenuEntry(1, R.id.viewReport)
        // £10.00 + £2.50 in sales gives £12.50 gross; less the £2.50 refund, that leaves £10.00
        // net over 2 transactions.
        waitUntil("summary shown") { text(R.id.txt_gross_sales_value) == "£12.50" }
        assertEquals("£2.50", text(R.id.txt_refund_value))
        assertEquals("£10.00", text(R.id.txt_net_sales_value))
        assertEquals("2", text(R.id.txt_total_transaction_value))
        assertEquals(activity.getString(R.string.s8_all_time), text(R.id.txt_report_date))
        val adapter = view<RecyclerView>(R.id.rv_report_list).adapter as ReportListAdapter
        // Two sales and the refund make three rows; items with viewType 1 are not counted.
        waitUntil("three rows") { adapter.reportListFiltered.count { it.viewType != 1 } == 3 }
    }
}
