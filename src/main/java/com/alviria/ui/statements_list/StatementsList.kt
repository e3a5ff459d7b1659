/*
 * Lists the selected business's statements for a date range and lets the user open each one. On
 * setup it fills the range with today and three months back, shows both ends and asks the view
 * model for the statements. Its observer then switches between shimmer, list and empty text as the
 * Resource status changes. Picking either date overwrites that end of the range and refetches at
 * once. The statement callbacks build a download URL from the base URL, the business id and the
 * statement id.
 */
package com.alviria.ui.statements_list

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.network.ApiEndPoints
import com.alviria.databinding.FragmentStatementsListBinding
import com.alviria.ui.base.BaseFragment
import com.alviria.ui.earnings.EarningStatementAdapter
import com.alviria.utils.dd_MM_yyyy
import com.alviria.utils.showDatePicker
import com.alviria.utils.toAny
import com.alviria.utils.toCal
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class StatementsList :
    Hilt_StatementsList<FragmentStatementsListBinding, StatementsListViewModel>(),
    StatementsListNavigator {
    private val statementsListViewModel: StatementsListViewModel by viewModels()
    private lateinit var earningStatementAdapter: EarningStatementAdapter

    @Inject
    lateinit var myPreferences: MyPreferences

    override fun getBindingVariable(): Int = 49

    override fun getLayoutId(): Int = R.layout.fragment_statements_list

    override fun getViewModel(): StatementsListViewModel {
        // Registers this fragment as navigator on every call, so navigator callbacks reach this
        // fragment.
        statementsListViewModel.setNavigator(this)
        return statementsListViewModel
    }

    override fun setupUI() {
        initStatementAdapter()
        val calendar = Calendar.getInstance(Locale.getDefault())
        toDate = calendar.time.toAny()
        // Calendar.add rolls the year back and clamps the day, so a January date becomes October
        // of the previous year, and day 31 of May becomes the last day of February.
        calendar.add(Calendar.MONTH, -3)
        fromDate = calendar.time.toAny()
        viewDataBinding!!.txtDateForm.text = fromDate.toString()
        viewDataBinding!!.txtDateTo.text = toDate.toString()
        statementsListViewModel.executeMerchantBusinessesStatement(
            fromDate,
            toDate,
            myPreferences.loggedInUser?.selected_business?.id.toNonNullString()
        )
    }

    /**
     * These hold the current range as strings passed unchanged to the view model; the date pickers
     * overwrite them with the picked string.
     */
    private var toDate = ""
    private var fromDate = ""

    private fun initStatementAdapter() {
        // Of the three callbacks, the first does nothing. The second opens the statement's
        // download URL in the common web view with an empty title. The third hands the same URL to
        // another app through ACTION_VIEW. Position is never used.
        earningStatementAdapter =
            EarningStatementAdapter(requireContext(), ArrayList(),
                { _, _ -> }, { statement, position ->
                    findNavController().navigate(
                        StatementsListDirections.actionStatementsListToCommonWebView(
                            "${ApiEndPoints.UBSIDI_BASE_URL()}merchant/businesses/${myPreferences.loggedInUser?.selected_business?.id}/statements/${statement.id}/download",
                            ""
                        )
                    )
                }, { statement, position ->
                    val i = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("${ApiEndPoints.UBSIDI_BASE_URL()}merchant/businesses/${myPreferences.loggedInUser?.selected_business?.id}/statements/${statement.id}/download")
                    )
                    startActivity(i)
                })
        viewDataBinding!!.rvStatement.adapter = earningStatementAdapter
    }

    override fun setupObserver() {
        // Every result first hides the list, the empty text and the shimmer, so exactly one is
        // shown afterwards: the shimmer while loading, the list for a non-empty success, and the
        // empty text for an empty or null success or any other status.
        statementsListViewModel.lvMerchantBusinessesStatement.observe(this) { res ->
            viewDataBinding!!.rvStatement.visibility = View.GONE
            viewDataBinding!!.txtReportNot.visibility = View.GONE
            viewDataBinding!!.shimmerStatement.visibility = View.GONE
            when (res.status) {
                Status.LOADING -> {
                    viewDataBinding!!.shimmerStatement.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    res.data.let {
                        if (!it.isNullOrEmpty()) {
                            viewDataBinding!!.rvStatement.visibility = View.VISIBLE
                            earningStatementAdapter.statementList = it
                            // The whole list was replaced, so a full refresh is needed.
                            earningStatementAdapter.notifyDataSetChanged()
                        } else {
                            viewDataBinding!!.txtReportNot.visibility = View.VISIBLE
                        }
                    }
                }

                else -> {
                    viewDataBinding!!.txtReportNot.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    override fun onToDateClicked() {
        // The picked string is shown reformatted as dd_MM_yyyy but stored raw, and every pick
        // sends a new request, so changing both ends fetches twice.
        showDatePicker("", datePicker = { selectedDate ->
            viewDataBinding!!.txtDateTo.text = selectedDate.toCal()?.toAny(dd_MM_yyyy)
            toDate = selectedDate
            fetchStatements()
        })
    }

    override fun onFromDateClicked() {
        showDatePicker(maxDate = "", datePicker = { selectedDate ->
            viewDataBinding!!.txtDateForm.text = selectedDate.toCal()?.toAny(dd_MM_yyyy)
            fromDate = selectedDate
            fetchStatements()
        })
    }

    /** The statements of the range now chosen (a date not picked keeps its default). */
    private fun fetchStatements() = statementsListViewModel.executeMerchantBusinessesStatement(
        fromDate, toDate, myPreferences.loggedInUser?.selected_business?.id.toNonNullString()
    )
}
