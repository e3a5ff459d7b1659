/*
 * Opens the report form directly through the nav controller, picks a duration and a report type,
 * then checks the summary shown and the dates and status sent to the backend. Requests are
 * compared only after a recorded count, so report calls made earlier do not match.
 */
package com.alviria.ui.report

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.ui.activity.MerchantTest
import com.alviria.ui.report.view_report.ReportListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The report screen (R.id.report: the navigation graph has it, but no screen of the app opens it, so
 * the test navigates there), on a tall screen so the report type list shows below the durations.
 */
@Config(qualifiers = "w400dp-h1400dp")
class ReportRulesTest : MerchantTest() {

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Opens the menu tab first, so the report destination is navigated to from there.
     */
    private fun openReportScreen() {
        openTab(R.id.const_menu, R.id.menu)
        navController.navigate(R.id.report)
        waitForScreen(R.id.report)
    }

    @Test
    fun todaysRefundReportLeavesOutOlderSalesAndListsOnlyRefunds() {
        val businessId = admin("07700900312")
        val lunch = cardSale(businessId, 900, "Lunch")
        // The backdated sale falls outside today, so only the £9.00 lunch sale and its £1.00
        // refund are counted.
        backend.backdate(cardSale(businessId, 5000, "Old catering"), 3)
        refundElsewhere(businessId, lunch, "1.00", "pw-07700900312")
        openReportScreen()

        clickRow(R.id.rv_filter_list, 0) // Today
        // the report type field (a duration row also holds a view named txt_report)
        val binding = (screen() as Report).viewDataBinding!!
        binding.txtReport.performClick()
        // The type list's second item is Refunds; the wait lets its row be bound before it is
        // tapped.
        waitUntil("report types shown") { binding.rvReport.findViewHolderForAdapterPosition(1) != null }
        binding.rvReport.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.llCountry).performClick()
        assertEquals("Refunds", binding.txtReport.text.toString())
        click(R.id.lb_search)
        waitForScreen(R.id.viewReport)

        waitUntil("summary of today") { text(R.id.txt_gross_sales_value) == "£9.00" }
        assertEquals("£1.00", text(R.id.txt_refund_value))
        assertEquals("1", text(R.id.txt_total_transaction_value))
        val adapter = view<RecyclerView>(R.id.rv_report_list).adapter as ReportListAdapter
        waitUntil("refund rows only") {
            // Only the refund row remains once items with viewType 1 are set aside.
            adapter.reportListFiltered.filter { it.viewType != 1 }.map { it.reporting_category } == listOf("refund")
        }
        // The Refunds type is sent as the status refunded.
        assertEquals("refunded", backend.lastRequest("GET", "merchant/businesses/$businessId/report-stripe-transactions").param("status"))
    }

    @Test
    fun yesterdayAndThisWeekAskForTheirOwnDays() {
        val businessId = admin("07700900314")
        /** The dates of the first report summary asked after the [since]-th request. */
        fun datesAsked(since: Int): Pair<String, String> {
            val path = "merchant/businesses/$businessId/report-summary"
            // Dropping the first since requests leaves out calls made before the search tap.
            waitUntil("report summary asked") { backend.requests().drop(since).any { it.path.startsWith(path) } }
            return backend.requests().drop(since).first { it.path.startsWith(path) }.let { it.param("from_date") to it.param("to_date") }
        }
        openReportScreen()
        clickRow(R.id.rv_filter_list, 1) // Yesterday
        var since = backend.requests().size
        click(R.id.lb_search)
        val yesterday = java.time.LocalDate.now().minusDays(1).toString()
        // Yesterday is asked as one ISO date for both ends.
        assertEquals(yesterday to yesterday, datesAsked(since))

        // a week runs Sunday to Saturday even where weeks start on Monday
        val locale = java.util.Locale.getDefault()
        // The default locale is UK while the week is asked for, and it is put back in finally so
        // later tests keep their locale.
        val week = try {
            java.util.Locale.setDefault(java.util.Locale.UK)
            // Goes back to the report form to pick another duration.
            activity.onBackPressedDispatcher.onBackPressed()
            waitForScreen(R.id.report)
            clickRow(R.id.rv_filter_list, 2) // This week
            since = backend.requests().size
            click(R.id.lb_search)
            datesAsked(since)
        } finally {
            java.util.Locale.setDefault(locale)
        }
        val sunday = java.time.LocalDate.parse(week.first)
        assertEquals(java.time.DayOfWeek.SUNDAY, sunday.dayOfWeek)
        // The week asked for ends six days after its Sunday, on Saturday.
        assertEquals(sunday.plusDays(6).toString(), week.second)
    }

    @Test
    fun reportWithoutADurationIsNotRun() {
        admin("07700900313")
        openReportScreen()
        // Searching with no duration picked gives a toast and stays on the form.
        click(R.id.lb_search)
        assertEquals("Please select report duration", lastToast())
        assertEquals(R.id.report, destination())
    }
}
