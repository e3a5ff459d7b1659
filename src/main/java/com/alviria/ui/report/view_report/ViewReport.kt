/*
 * Shows a report for one business: a summary block and a paged list of transactions, both fetched
 * through the view model for the period and type in the navigation arguments. setupUI builds both
 * adapters and the scroll listener, then sends the summary request and the first page request.
 * setupObserver turns each live result into views, so the adapters must exist before results
 * arrive. Paging keeps two flags, isLoading and isLastPage, both in the fragment and in the
 * listener, and every change writes both copies. The business comes from the logged-in user in
 * preferences and is read again for each request.
 */
package com.alviria.ui.report.view_report

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.TransactionSummary
import com.alviria.databinding.FragmentViewReportBinding
import com.alviria.ui.base.MainActivity
import com.alviria.ui.report.PrintTransactionsReportAdapter
import com.alviria.utils.PaginationScrollListener
import com.alviria.utils.dd_MM_yyyy
import com.alviria.utils.format
import com.alviria.utils.showToast
import com.alviria.utils.toAny
import com.alviria.utils.toCal
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The result of a report: the summary of the business over the chosen period (gross sales,
 * refunds, net sales, number of transactions and the server's extra summary lines) and the
 * transactions of the chosen type, paged in steps of 20 as the list scrolls. A row opens the
 * transaction. Opened from the menu with empty dates and type, it shows the whole history.
 */
@AndroidEntryPoint
class ViewReport : Hilt_ViewReport<FragmentViewReportBinding, ViewReportViewModel>(), ViewReportNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val viewReportViewModel: ViewReportViewModel by viewModels()
    /**
     * Parsed from the fragment arguments on first use; ViewReportArgs.fromBundle throws when a key
     * is missing, so every route here must pass all three, even as empty strings.
     */
    private val args: ViewReportArgs by navArgs()

    private lateinit var reportListAdapter: ReportListAdapter
    private lateinit var summaryAdapter: PrintTransactionsReportAdapter
    private var paginationScrollListener: PaginationScrollListener? = null

    /** The size requested, growing by 20 for each further page (the list returns every row up to it). */
    private var perPage = PAGE_SIZE
    private var isLastPage = false
    private var isLoading = false

    override fun getBindingVariable(): Int = 54

    override fun getLayoutId(): Int = R.layout.fragment_view_report

    override fun getViewModel(): ViewReportViewModel {
        // Sets this fragment as the navigator each time the view model is handed out, so calls to
        // the navigator land here.
        viewReportViewModel.navigator = this
        return viewReportViewModel
    }

    private val businessId: String
        get() = myPreferences.loggedInUser?.selected_business?.id.toNonNullString()

    override fun setupUI() {
        (requireActivity() as MainActivity).visibleHeader(getString(R.string.reports), true)
        viewDataBinding!!.txtReportDate.text = periodText()
        summaryAdapter = PrintTransactionsReportAdapter(ArrayList())
        viewDataBinding!!.rvSummary.adapter = summaryAdapter

        reportListAdapter = ReportListAdapter(
            requireContext(),
            reportList = ArrayList(),
            isStuck = true,
            onItemClick = {
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    it.pageType = "0"
                    // Only navigates while the view is RESUMED, which drops a second tap made
                    // while the first navigation is already leaving this screen.
                    findNavController().navigate(
                        ViewReportDirections.actionViewReportToViewTransaction(it)
                    )
                }
            }
        )
        viewDataBinding!!.rvReportList.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding!!.rvReportList.adapter = reportListAdapter
        paginationScrollListener = object : PaginationScrollListener(
            viewDataBinding!!.rvReportList.layoutManager as LinearLayoutManager
        ) {
            // Taken from the fragment's flags when the listener is created; after that, the
            // observers set these copies together with isLoading and isLastPage.
            override var isLastPageScroll: Boolean = isLastPage
            override var isLoadingScroll: Boolean = isLoading

            override fun loadMoreItems() {
                isLoading = true
                isLoadingScroll = true
                // Each page asks again for every row from the start: with PAGE_SIZE 20, the first
                // scroll asks for 40 and the second for 60.
                perPage += PAGE_SIZE
                loadTransactions()
            }
        }
        viewDataBinding!!.rvReportList.addOnScrollListener(paginationScrollListener!!)

        // The summary and the first page are requested together; each has its own progress bar and
        // observer.
        viewReportViewModel.executeMerchantBusinessesReport(args.fromDate, args.toDate, businessId)
        loadTransactions()
    }

    private fun loadTransactions() {
        viewReportViewModel.executeMerchantBusinessesTransaction(
            args.fromDate, args.toDate, businessId, args.selectedType, perPage
        )
    }

    /** "01/05/2024 - 31/05/2024", one date when both are the same day, or "All" without dates. */
    private fun periodText(): String {
        // An empty date stays empty instead of being parsed, which is how the whole-history case
        // reaches the first branch below.
        val from = args.fromDate.takeIf { it.isNotEmpty() }?.toCal()?.toAny(dd_MM_yyyy).toNonNullString()
        val to = args.toDate.takeIf { it.isNotEmpty() }?.toCal()?.toAny(dd_MM_yyyy).toNonNullString()
        return when {
            from.isEmpty() && to.isEmpty() -> getString(R.string.s8_all_time)
            // Equal dates, such as 01/05/2024 to 01/05/2024, print once; a start with no end
            // prints the start alone.
            from == to || to.isEmpty() -> from
            from.isEmpty() -> to
            else -> "$from - $to"
        }
    }

    override fun setupObserver() {
        viewReportViewModel.lvMerchantBusinessesReport.observe(this) {
            // Hidden first, so every status except LOADING leaves the spinner off.
            viewDataBinding!!.progressSummary.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> viewDataBinding!!.progressSummary.visibility = View.VISIBLE
                Status.SUCCESS -> showSummary(it.data)
                else -> showToast(requireContext(), it.message)
            }
        }

        viewReportViewModel.lvMerchantBusinessesTransaction.observe(this) {
            viewDataBinding!!.progressReport.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.txtReportNot.visibility = View.GONE
                    viewDataBinding!!.progressReport.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    isLoading = false
                    paginationScrollListener?.isLoadingScroll = false
                    // A missing payload counts as total 0, which makes the check below mark the
                    // last page at once.
                    val total = it.data?.first ?: 0
                    val rows = it.data?.second ?: ArrayList()
                    reportListAdapter.updateData(rows)
                    // the list holds every row up to perPage; once perPage reaches the total there is no more
                    if (perPage >= total) {
                        // With a total of 45, perPage 20 and 40 leave paging open, and 60 closes
                        // it after the third load.
                        isLastPage = true
                        paginationScrollListener?.isLastPageScroll = true
                    }
                    // Checked on the adapter's list after the update, so the empty message follows
                    // what is actually shown.
                    viewDataBinding!!.txtReportNot.visibility =
                        if (reportListAdapter.reportList.isEmpty()) View.VISIBLE else View.GONE
                }
                else -> {
                    // The loading flags are cleared so a later scroll can try again; perPage keeps
                    // its last increase, so that retry asks for 20 more than the request that
                    // failed.
                    isLoading = false
                    paginationScrollListener?.isLoadingScroll = false
                    if (reportListAdapter.reportList.isEmpty()) viewDataBinding!!.txtReportNot.visibility = View.VISIBLE
                    showToast(requireContext(), it.message)
                }
            }
        }
    }

    private fun showSummary(summary: TransactionSummary?) {
        val currency = MainActivity.currencySymbol
        fun money(value: String?): String =
            currency + format(value.toNonNullString().ifEmpty { "0" }.replace("-", "").toFloatOrNull() ?: 0f)
        viewDataBinding!!.txtGrossSalesValue.text = money(summary?.gross_sales)
        viewDataBinding!!.txtRefundValue.text = money(summary?.total_refund_amount)
        viewDataBinding!!.txtNetSalesValue.text = money(summary?.net_sales)
        viewDataBinding!!.txtTotalTransactionValue.text = summary?.total_transactions.toNonNullString().ifEmpty { "0" }
        summaryAdapter.notifyList(summary?.summary_dynamic ?: ArrayList())
    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
