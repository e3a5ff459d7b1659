/*
 * Shows the selected business's disputes for one status at a time. setupUI builds the status
 * header with All selected, attaches the list, and requests the disputes for the selected header's
 * type. Choosing another header moves the selection and requests again. Every emission of
 * lvDisputeTransaction first hides the progress and empty-state views. It then clears the list
 * while loading, fills the list on success, or shows the empty state and a toast on failure.
 */
package com.alviria.ui.dispute

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.IdentificationModel
import com.alviria.databinding.FragmentDisputeBinding
import com.alviria.ui.base.MainActivity
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The dispute centre: the business's disputed card transactions, filtered by dispute status
 * (all, needing a response, under review, won, lost). A row opens the dispute's detail.
 */
@AndroidEntryPoint
class Dispute : Hilt_Dispute<FragmentDisputeBinding, DisputeViewModel>(), DisputeNavigator {

    /**
     * Supplies the logged-in user whose selected business id goes with every dispute request.
     */
    @Inject
    lateinit var myPreferences: MyPreferences

    private val disputeViewModel: DisputeViewModel by viewModels()
    private lateinit var disputeHeaderOptionAdapter: DisputeHeaderOptionAdapter
    private lateinit var disputeListAdapter: DisputeListAdapter

    override fun getBindingVariable(): Int = 23

    override fun getLayoutId(): Int = R.layout.fragment_dispute

    override fun getViewModel(): DisputeViewModel {
        disputeViewModel.setNavigator(this)
        return disputeViewModel
    }

    override fun setupUI() {
        (requireActivity() as MainActivity).visibleHeader(getString(R.string.disputes), true)
        initHeaderAdapter()
        // A row tap navigates only while the view is resumed, so a second tap during the move to
        // the detail screen is ignored instead of navigating from a screen that is no longer
        // current.
        disputeListAdapter = DisputeListAdapter(requireContext(), ArrayList()) { dispute, _ ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                findNavController().navigate(DisputeDirections.actionDisputeToDisputeDetail(dispute))
            }
        }
        viewDataBinding!!.rvDisputeList.adapter = disputeListAdapter
        // first fails if no header is selected; statusFilters marks All, so the first request uses
        // its type.
        loadDisputes(disputeHeaderOptionAdapter.disputeHeaderList.first { it.isSelected }.disputeType)
    }

    /** The status filters, "All" (an empty status) first and selected. */
    private fun statusFilters(): List<IdentificationModel> = listOf(
        IdentificationModel(title = getString(R.string.s8_all), isSelected = true, filterValue = ""),
        IdentificationModel(title = getString(R.string.s8_needs_response), filterValue = "needs_response"),
        IdentificationModel(title = getString(R.string.s8_under_review), filterValue = "under_review"),
        IdentificationModel(title = getString(R.string.s8_won), filterValue = "won"),
        IdentificationModel(title = getString(R.string.s8_lost), filterValue = "lost"),
    )

    @SuppressLint("NotifyDataSetChanged")
    private fun initHeaderAdapter() {
        // Selection compares by identity, so only the tapped object stays selected even if another
        // entry equals it. The whole list is redrawn because two radio marks change.
        disputeHeaderOptionAdapter = DisputeHeaderOptionAdapter(requireContext(), statusFilters()) { selected, _ ->
            disputeHeaderOptionAdapter.disputeHeaderList.forEach { it.isSelected = it === selected }
            disputeHeaderOptionAdapter.notifyDataSetChanged()
            loadDisputes(selected.disputeType)
        }
        viewDataBinding!!.rvDisputeHeader.adapter = disputeHeaderOptionAdapter
    }

    private fun loadDisputes(status: String) {
        // A missing user or business passes null into toNonNullString for the business id.
        disputeViewModel.executeDisputeTransaction(
            myPreferences.loggedInUser?.selected_business?.id.toNonNullString(), status
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupObserver() {
        disputeViewModel.lvDisputeTransaction.observe(this) {
            viewDataBinding!!.progressDispute.visibility = View.GONE
            viewDataBinding!!.txtReportNot.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.progressDispute.visibility = View.VISIBLE
                    // Old rows are cleared while loading, so a previous status's disputes never
                    // show under the new filter.
                    disputeListAdapter.disputeHeaderList = ArrayList()
                    disputeListAdapter.notifyDataSetChanged()
                }
                Status.SUCCESS -> {
                    val list = it.data ?: ArrayList()
                    disputeListAdapter.disputeHeaderList = list
                    disputeListAdapter.notifyDataSetChanged()
                    // A success with no data is treated as an empty list and shows the empty-state
                    // text.
                    if (list.isEmpty()) viewDataBinding!!.txtReportNot.visibility = View.VISIBLE
                }
                else -> {
                    viewDataBinding!!.txtReportNot.visibility = View.VISIBLE
                    showToast(requireContext(), it.message)
                }
            }
        }
    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }
}
