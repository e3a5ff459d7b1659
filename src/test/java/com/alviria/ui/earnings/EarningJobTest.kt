/*
 * Checks the earnings tab for today: the summary rows, each row's change, the hourly chart, the
 * statement list and the statement page the web view opens. Two sales, a refund and a closed
 * statement are set up on the backend first. The tab loads them asynchronously, so each check is
 * polled with waitUntil. The test ends by fetching the statement URL directly and reading its
 * HTML.
 */
package com.alviria.ui.earnings

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.github.mikephil.charting.charts.BarChart
import com.alviria.ui.activity.MerchantTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EarningJobTest : MerchantTest() {

    /**
     * Maps each summary row's sales_type to its shown amount, for example "Gross sales" to
     * "£25.00".
     */
    private fun summary(): Map<String, String> =
        (view<RecyclerView>(R.id.rv_earning_transaction).adapter as EarningTransactionAdapter)
            .disputeHeaderList.associate { it.sales_type to it.amount }

    @Test
    fun earningsShowTodaysTotalsAndOpenAStatement() {
        val businessId = admin("07700900321")
        cardSale(businessId, 2000, "Party order")
        val tea = cardSale(businessId, 500, "Tea")
        // Refunds 5.00 of the tea sale outside the app, so gross stays 25.00 and net falls to
        // 20.00.
        refundElsewhere(businessId, tea, "5.00", "pw-07700900321")
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        // Closes a statement covering only today and keeps its id for the list and URL checks.
        val statement = backend.closeStatement(businessId, today, today)

        openTab(R.id.const_earning, R.id.earning)
        // 2000 + 500 = 2500 hundredths, shown as £25.00; the refund does not lower gross.
        waitUntil("today's summary") { summary()["Gross sales"] == "£25.00" }
        assertEquals("2", summary()["Total Transactions"])
        assertEquals("£5.00", summary()["Total Refund Amount"])
        // each row shows its change against the day before: all of today's sales are new
        val rows = view<RecyclerView>(R.id.rv_earning_transaction)
        // Lays out the list so its view holders exist, because findViewHolderForAdapterPosition
        // returns null for rows that have not been laid out.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        val gross = (rows.adapter as EarningTransactionAdapter).disputeHeaderList.indexOfFirst { it.sales_type == "Gross sales" }
        // Nothing was sold the day before, so the change column shows the full 25.00.
        assertEquals("25.00", rows.findViewHolderForAdapterPosition(gross)!!.itemView.findViewById<android.widget.TextView>(R.id.txt_price_percentage).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.card_sales_overview).visibility)
        // today's hourly revenue: the sales less the refund, all in this hour
        assertEquals(20f, view<BarChart>(R.id.bar_chart).data.getDataSetByIndex(0).yMax, 0.001f)
        val statements = view<RecyclerView>(R.id.rv_statement).adapter as EarningStatementAdapter
        // The ids are compared as strings against the id closeStatement returned.
        waitUntil("today's statement listed") { statements.statementList.map { it.id.toString() } == listOf(statement) }

        click(R.id.txt_statements_view_all)
        waitForScreen(R.id.statementsList)
        val list = view<RecyclerView>(R.id.rv_statement)
        waitUntil("statement listed") { (list.adapter as EarningStatementAdapter).statementList.isNotEmpty() }
        waitUntil("row shown") { list.findViewHolderForAdapterPosition(0) != null }
        // The row's view button opens the common web view with the statement's download URL.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_view).performClick()
        waitForScreen(R.id.commonWebView)
        val url = shadowOf(view<WebView>(R.id.web_view_common)).lastLoadedUrl
        // The URL is the backend's base URL plus the business and statement ids.
        assertEquals(backend.baseUrl() + "merchant/businesses/$businessId/statements/$statement/download", url)
        // the page the web view loads: the statement's rows and totals
        val page = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute()
        assertEquals(200, page.code)
        val html = page.body!!.string()
        // The HTML is passed as the message so that a failure prints the page.
        assertTrue(html, html.contains("Party order") && html.contains("Sales: 25.00") && html.contains("Refunds: 5.00") && html.contains("Net: 20.00"))
    }
}
