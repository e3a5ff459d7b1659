/*
 * Checks the earnings Yesterday filter. A backdated sale and a sale from today are shown
 * separately, and the payout-invoice query is sent for yesterday only.
 */
package com.alviria.ui.earnings

import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.ui.activity.MerchantTest
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EarningRulesTest : MerchantTest() {

    private fun summary(): Map<String, String> =
        (view<RecyclerView>(R.id.rv_earning_transaction).adapter as EarningTransactionAdapter)
            .disputeHeaderList.associate { it.sales_type to it.amount }

    @Test
    fun yesterdayFilterShowsOnlyYesterdaysSalesAndStatements() {
        val businessId = admin("07700900322")
        // backdate(..., 1) moves the 700 sale one day back, leaving only the 300 sale today.
        backend.backdate(cardSale(businessId, 700, "Yesterday's lunch"), 1)
        cardSale(businessId, 300, "Today's coffee")
        openTab(R.id.const_earning, R.id.earning)
        // Today's gross is only the 300 sale, shown as £3.00.
        waitUntil("today's summary") { summary()["Gross sales"] == "£3.00" }

        // Row 1 of the filter list is Yesterday.
        clickRow(R.id.rv_filter, 1) // Yesterday
        waitUntil("yesterday's summary") { summary()["Gross sales"] == "£7.00" }
        assertEquals("1", summary()["Total Transactions"])
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time
        val invoices = backend.lastRequest("GET", "api/businesses/$businessId/payout-invoices")
        // Yesterday is one day before the local date, formatted as yyyy-MM-dd with the ROOT locale
        // so the digits do not depend on the device locale.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(yesterday), invoices.param("from_date"))
        // Equal from and to dates make a one-day range.
        assertEquals(invoices.param("from_date"), invoices.param("to_date"))
    }
}
