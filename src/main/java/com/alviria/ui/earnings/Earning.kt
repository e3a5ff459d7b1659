/*
 * Shows a merchant's earnings for a chosen period: summary rows, a sales chart and a list of
 * downloadable statements. setupUI asks the view model for the "today" summary and today's
 * payouts, then sets up a filter strip whose clicks repeat both requests with a new period key and
 * date range. Results come back through LiveData watched in setupObserver. A summary success fills
 * the transaction rows and the chart, and a payout result fills the statement list. The click
 * handler and the chart drawing share selectedFilter, fromDate and toDate, and the observers write
 * into lateinit adapters, so those adapters must exist before any result arrives.
 */
package com.alviria.ui.earnings

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.EarningModel
import com.alviria.data.model.EarningSummaryModel
import com.alviria.data.model.EarningTransactionModel
import com.alviria.data.network.ApiEndPoints
import com.alviria.databinding.FragmentEarningBinding
import com.alviria.ui.base.Application
import com.alviria.ui.base.BaseFragment
import com.alviria.ui.base.MainActivity
import com.alviria.ui.dispute.DisputeHeaderOptionAdapter
import com.alviria.utils.*
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class Earning : Hilt_Earning<FragmentEarningBinding, EarningViewModel>(), EarningNavigator {
    private val earningViewModel: EarningViewModel by viewModels()

    @Inject
    lateinit var myPreferences: MyPreferences

    private lateinit var earningListAdapter: EarningListAdapter
    private lateinit var earningTransactionAdapter: EarningTransactionAdapter
    private lateinit var disputeHeaderOptionAdapter: DisputeHeaderOptionAdapter
    private lateinit var earningStatementAdapter: EarningStatementAdapter

    /**
     * Holds the disputeType of the last clicked filter and is passed to setData with the chart
     * data. Until the first click it stays a single space, even though the first summary request
     * uses "today".
     */
    private var selectedFilter: String = " "
    /**
     * Both ends of the range start as today, which matches the first payouts request made in
     * setupUI.
     */
    private var toDate: String = Calendar.getInstance(Locale.getDefault()).time.toAny()
    private var fromDate: String = Calendar.getInstance(Locale.getDefault()).time.toAny()
    /**
     * The navigator is attached again on every call, so the view model always calls back into this
     * fragment instance.
     */
    override fun getViewModel(): EarningViewModel {
        earningViewModel.setNavigator(this)
        return earningViewModel
    }

    override fun getBindingVariable(): Int {
        return 24
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_earning
    }

    override fun setupUI() {
        (requireActivity() as MainActivity).visibleHeader(getString(R.string.earnings), true)
        (requireActivity() as MainActivity).earningPageSelect()

        earningAdapter()
        // The first load always uses the "today" period. The business id is read again from
        // preferences for each request, so a business switch is picked up on the next request.
        earningViewModel.executeEarningSummary(
            "today",
            myPreferences.getLoggedInUser()?.selected_business?.id.toNonNullString()
        )

        earningViewModel.executeGetPayoutsInvoices(
            myPreferences.getLoggedInUser()?.selected_business?.id.toNonNullString(),
            Calendar.getInstance(Locale.getDefault()).time.toAny(),
            Calendar.getInstance(Locale.getDefault()).time.toAny()
        )
        initEarningTransactionAdapter()
        initDisputeAdapter()
        initStatementAdapter()

        // Only configures the chart. The bars are supplied later by setData in setUpEarningData,
        // once a summary with graph data arrives.
        setBarChart(viewDataBinding!!.barChart)

    }

    private fun initDisputeAdapter() {
        disputeHeaderOptionAdapter = DisputeHeaderOptionAdapter(
            requireContext(),
            requireContext().prepareFilterList()
        ) { obj, position ->
            for (i in 0 until disputeHeaderOptionAdapter.disputeHeaderList.size) {
                if (disputeHeaderOptionAdapter.disputeHeaderList[i].title != obj.title) {
                    disputeHeaderOptionAdapter.disputeHeaderList[i].isSelected = false
                }
            }
            obj.isSelected = true
            disputeHeaderOptionAdapter.notifyDataSetChanged()
            // Saved so that the summary result that comes back next draws its chart with the same
            // period key.
            selectedFilter = obj.disputeType
            // The summary request is keyed by disputeType. The date range below is chosen by the
            // item's localized title and only feeds the payouts request.
            earningViewModel.executeEarningSummary(
                obj.disputeType, myPreferences.getLoggedInUser()?.selected_business?.id.toNonNullString()
            )
            // The trimmed title is compared with localized strings. A title that matches none of
            // them leaves fromDate and toDate as they were, so payouts are requested again with
            // the previous range.
            when (obj.title.trim()) {
                getString(R.string.today) -> {
                    fromDate = Calendar.getInstance(Locale.getDefault()).time.toAny()
                    toDate = Calendar.getInstance(Locale.getDefault()).time.toAny()
                }
                getString(R.string.yesterday) -> {
                    val c = Calendar.getInstance(Locale.getDefault())
                    // Both ends become the same day. On the 1st of a month, add rolls back to the
                    // last day of the previous month, and the year rolls as well when needed.
                    c.add(Calendar.DAY_OF_MONTH, -1)
                    toDate = c.time.toAny()
                    fromDate = c.time.toAny()
                }
                getString(R.string.this_week) -> {
                    val c = Calendar.getInstance(Locale.getDefault())
                    // Setting DAY_OF_WEEK stays inside the current week, and the week is made to
                    // start on Sunday. So Sunday and Saturday bracket today in every locale.
                    c.firstDayOfWeek = Calendar.SUNDAY
                    c[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
                    fromDate = c.time.toAny()
                    c[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
                    toDate = c.time.toAny()
                }
                getString(R.string.this_month) -> {
                    val cal = Calendar.getInstance(Locale.getDefault())
                    // The range runs from the first to the last actual day of the current month.
                    // In February of a leap year, for example, that is day 1 to day 29.
                    cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
                    fromDate = cal.time.toAny()
                    cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                    toDate = cal.time.toAny()
                }
                getString(R.string.one_year) -> {
                    val cal = Calendar.getInstance(Locale.getDefault())
                    // toDate is taken before cal changes, so it stays today. Adding zero years and
                    // then setting DAY_OF_YEAR to 1 makes fromDate 1 January of the current year.
                    toDate = cal.time.toAny()
                    val startYear = 0
                    cal.add(Calendar.YEAR, startYear)
                    cal[Calendar.DAY_OF_YEAR] = 1
                    fromDate = cal.time.toAny()
                }


            }
            // Payouts are requested again with the range just computed, and the results refill the
            // statement list through lvGetPayoutInvoices.
            earningViewModel.executeGetPayoutsInvoices(
                myPreferences.getLoggedInUser()?.selected_business?.id.toNonNullString(),
                fromDate,
                toDate,
            )
        }
        viewDataBinding!!.rvFilter.adapter = disputeHeaderOptionAdapter
    }


    private fun initStatementAdapter() {


        // Takes three callbacks. The first ignores clicks. The second opens the statement download
        // URL in the in-app web view, with an empty second argument. The third hands the same URL
        // to another app through ACTION_VIEW. Both URLs are built from the base URL, the selected
        // business id and the statement id.
        earningStatementAdapter =
            EarningStatementAdapter(requireContext(), ArrayList(), { _, _ ->

            }, { payoutData, _ ->

                findNavController().navigate(
                    EarningDirections.actionEarningToCommonWebView(
                        "${ApiEndPoints.UBSIDI_BASE_URL()}merchant/businesses/${myPreferences.getLoggedInUser()?.selected_business?.id}/statements/${payoutData.id}/download", ""
                    )
                )

            },
                { payoutData, _ ->

                    val url =
                        "${ApiEndPoints.UBSIDI_BASE_URL()}merchant/businesses/${myPreferences.getLoggedInUser()?.selected_business?.id}/statements/${payoutData.id}/download"
                    val i = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    startActivity(i)
                })
        viewDataBinding!!.rvStatement.adapter = earningStatementAdapter
    }

    private fun initEarningTransactionAdapter() {
        // Starts empty. Its rows are replaced in setUpEarningData each time a summary succeeds,
        // and row clicks are ignored.
        earningTransactionAdapter =
            EarningTransactionAdapter(requireContext(), ArrayList()) { obj, position ->

            }
        viewDataBinding!!.rvEarningTransaction.adapter = earningTransactionAdapter
    }

    override fun setupObserver() {
        earningViewModel.lvMerchantBusinessesTransaction.observe(this) {

            when (it.status) {
                Status.LOADING -> {}
                else -> {}
            }
        }

        // Every emission first hides the no-report text, the shimmer and the earnings group.
        // Success shows the group again only when data is non-null, error leaves all three hidden,
        // and loading shows only the running shimmer.
        earningViewModel.lvEarningSummary.observe(this) {
            viewDataBinding!!.txtReportNot.visibility = View.GONE
            viewDataBinding!!.shimmerEarning.visibility = View.GONE
            viewDataBinding!!.groupEarning.visibility = View.GONE
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null)
                        setUpEarningData(it.data)
                }
                Status.ERROR -> {
                }
                Status.LOADING -> {
                    viewDataBinding!!.shimmerEarning.startShimmer()
                    viewDataBinding!!.shimmerEarning.visibility = View.VISIBLE
                }
            }
        }

        earningViewModel.lvGetPayoutInvoices.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Null data or a null list gives an empty statement list rather than keeping
                    // the old rows.
                    earningStatementAdapter.statementList = it.data?.statementList ?: listOf()
                    earningStatementAdapter.notifyDataSetChanged()
                }
                // On error the list is emptied and the whole statements section is hidden. It is
                // shown again by the next successful summary in setUpEarningData.
                Status.ERROR -> {
                    earningStatementAdapter.statementList = listOf()
                    earningStatementAdapter.notifyDataSetChanged()
                    viewDataBinding!!.txtStatements.visibility = View.GONE
                    viewDataBinding!!.txtStatementsViewAll.visibility = View.GONE
                    viewDataBinding!!.rvStatement.visibility = View.GONE
                }
                Status.LOADING -> {

                }
            }
        }
    }

    /**
     * Builds up to four summary rows in a fixed order: count of transactions, gross sales, count
     * of refunds and refund amount. Each row is added only when its source field's string form is
     * not empty, so the list can hold zero to four rows.
     */
    private fun setUpEarningData(data: EarningSummaryModel) {
        viewDataBinding!!.groupEarning.visibility = View.VISIBLE
        val currencySymbol = Application.instance.currencySymbol
        val earningList: MutableList<EarningTransactionModel> = ArrayList()
        // This row depends on total_transactions being non-empty.
        if (data.total_transactions.toNonNullString() != "") {
            earningList.add(
                EarningTransactionModel(
                    data.total_transactions ?: "0",
                    "Total Transactions", "+ £120.30 (11.1%)", false,
                    data.previous_gross_sales.toNonNullString(),
                    data.difference_gross_sales.toNonNullString()
                )
            )
        }

        // Gross sales is parsed with toFloat before format. A non-numeric value throws
        // NumberFormatException there, and no rows are shown for that result.
        if (data.gross_sales.toNonNullString() != "") {
            earningList.add(
                EarningTransactionModel(
                    "$currencySymbol" + format(
                        data.gross_sales.toNonNullString().toFloat()
                    ), "Gross sales", "+ £120.30 (11.1%)", true,
                    data.previous_gross_sales.toNonNullString(),
                    data.difference_gross_sales.toNonNullString()
                )
            )
        }

        // The refund count is passed as raw text, with "0" used only when the field is null.
        if (data.total_refund.toNonNullString() != "") {
            earningList.add(
                EarningTransactionModel(
                    data.total_refund ?: "0",
                    "Total Refund", "- £120.30 (11.1%)", false,
                    data.previous_total_refund_amount.toNonNullString(),
                    data.difference_total_refund_amount.toNonNullString()
                )
            )
        }

        // Minus signs are removed before parsing so the refund shows as a positive amount. For
        // example, "-12.5" becomes 12.5 and is then formatted after the currency symbol.
        if (data.total_refund_amount.toNonNullString() != "") {
            earningList.add(
                EarningTransactionModel(
                    "$currencySymbol" + format(
                        data.total_refund_amount.toNonNullString().replace("-", "").toFloat()
                    ), "Total Refund Amount", "- £120.30 (11.1%)", true,
                    data.previous_total_refund_amount.toNonNullString(),
                    data.difference_total_refund_amount.toNonNullString()
                )
            )
        }


        // txtSameLastWeek is hidden in both branches. Only txtSales depends on whether any row was
        // built.
        if (earningList.isEmpty()) {
            viewDataBinding!!.txtSameLastWeek.visibility = View.GONE
            viewDataBinding!!.txtSales.visibility = View.GONE
        } else {
            viewDataBinding!!.txtSameLastWeek.visibility = View.GONE
            viewDataBinding!!.txtSales.visibility = View.VISIBLE
        }

        earningTransactionAdapter.disputeHeaderList = earningList
        earningTransactionAdapter.notifyDataSetChanged()

        // The statements section is shown on every summary success, which undoes the hiding done
        // by a payout error.
        viewDataBinding!!.txtStatementsViewAll.visibility = View.VISIBLE
        viewDataBinding!!.txtStatements.visibility = View.VISIBLE
        viewDataBinding!!.rvStatement.visibility = View.VISIBLE
        Log.e("Statenebrsiz ", "Sizxe is " + data.transactionList.size)

        // The sales card appears only when graph_report has entries. The current and previous
        // reports go to setData together with the period key from the last filter click.
        if (data.graph_report.isEmpty()) {
            viewDataBinding!!.cardSalesOverview.visibility = View.GONE
        } else {
            viewDataBinding!!.cardSalesOverview.visibility = View.VISIBLE
            setData(
                viewDataBinding!!.barChart,
                data.graph_report,
                data.previous_graph_report,
                selectedFilter
            )
        }

    }

    private fun earningAdapter() {
        val earningList: MutableList<EarningModel> = ArrayList()
        earningList.add(
            EarningModel(
                "Solicitud #123",
                "Hace 5 mins",
                "$555,00",
                "COMPLETE", R.drawable.ic_tick_circle
            )
        )

        earningListAdapter = EarningListAdapter(requireContext(), ArrayList()) {

        }

    }

    override fun onSettingButtonClicked() {
        // Called through EarningNavigator and opens the settings screen.
        findNavController().navigate(EarningDirections.actionEarningToSetting())
    }

    override fun onViewAllButtonClicked() {
        // Called through EarningNavigator and opens the full statements list.
        findNavController().navigate(EarningDirections.actionEarningToStatementsList())
    }

}
