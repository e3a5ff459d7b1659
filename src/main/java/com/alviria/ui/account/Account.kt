/*
 * Shows the merchant account screen: the available balance at the top and a list of withdrawal
 * reports below, or a maintenance panel when banking is off. setupUI picks the panel, builds the
 * list adapter, then asks the view model for the balance and the payout list for the logged-in
 * user's selected business. setupObserver turns each LiveData result (loading, success, other)
 * into shimmer, text and list visibility. The loaded balance is kept in a field and later passed
 * to the withdraw screen. Button callbacks come back through AccountNavigator.
 */
package com.alviria.ui.account

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentAccountBinding
import com.alviria.ui.base.MainActivity
import com.alviria.ui.report.view_report.ReportListAdapter
import com.alviria.utils.format
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class Account : Hilt_Account<FragmentAccountBinding, AccountViewModel>(), AccountNavigator {

    private val accountViewModel: AccountViewModel by viewModels()

    override fun getViewModel(): AccountViewModel
        {
            // The navigator is attached here, before the view model is handed out, so its button
            // events can reach this fragment's on…Clicked methods.
            accountViewModel.navigator = this
            return accountViewModel
        }
    override fun getBindingVariable(): Int
        = 2
    override fun getLayoutId(): Int
        = R.layout.fragment_account

    @Inject
    lateinit var myPreferences: MyPreferences
    /**
     * Holds the last loaded available balance. It stays 0f until a balance response arrives, and
     * that is the amount onWithdrawButtonClicked passes on.
     */
    private var accountBalace: Float = 0f

    private lateinit var reportListAdapter: ReportListAdapter

    override fun setupUI() {
        (requireActivity() as MainActivity).accountPageSelect()
        if (myPreferences.isBankingEnable()) {
            viewDataBinding!!.layoutContent.visibility = View.VISIBLE
            viewDataBinding!!.constMaintenance.visibility = View.GONE
        } else {
            viewDataBinding!!.constMaintenance.visibility = View.VISIBLE
            viewDataBinding!!.layoutContent.visibility = View.GONE
        }
        // The adapter is created before the requests start, so the lateinit reportListAdapter is
        // assigned before any SUCCESS observer calls updateData on it.
        initAdapter()
        myPreferences.loggedInUser.also { loggedInUser ->
            accountViewModel.executeGetAccountBalance(toNonNullString(loggedInUser?.selected_business?.id))
            accountViewModel.executeGetPayOutList(toNonNullString(myPreferences.loggedInUser?.selected_business?.id),)
        }
    }

    override fun setupObserver() {

        // This observer and the lvGetPayOutList observer fill the same withdraw list, empty-state
        // text and shimmer. Whichever delivers last decides what is shown.
        accountViewModel.lvMerchantBusinessesTransaction.observe(this) {
            viewDataBinding!!.txtReportNot.visibility = View.GONE
            viewDataBinding!!.shimmerWithdraw.visibility = View.GONE

            // INVISIBLE, not GONE, keeps the list's space in the layout while the other states are
            // shown.
            viewDataBinding!!.rvWithdrawList.visibility = View.INVISIBLE
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.shimmerWithdraw.startShimmer()
                    viewDataBinding!!.shimmerWithdraw.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    // Only the second part of the pair is used as the report list.
                    val report = it.data?.second
                    if (report.isNullOrEmpty()) {
                        viewDataBinding!!.txtReportNot.visibility = View.VISIBLE
                    } else {
                        reportListAdapter.updateData(report)
                        viewDataBinding!!.rvWithdrawList.visibility = View.VISIBLE
                    }
                }

                else -> {
                    viewDataBinding!!.txtReportNot.visibility = View.VISIBLE
                }
            }
        }

        accountViewModel.lvGetAccountBalance.observe(this) {
            // Each state starts with the shimmer hidden, and only LOADING turns it back on.
            viewDataBinding!!.shimmerAccount.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.shimmerAccount.startShimmer()
                    viewDataBinding!!.shimmerAccount.visibility = View.VISIBLE
                    viewDataBinding!!.txtTotalBalance.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    // Only the first balance entry is shown. If the list is null or empty,
                    // accountBalace keeps its previous value and the total stays hidden as LOADING
                    // left it.
                    it.data?.account_balace?.availableBalance.also { availableBalance ->
                        if (!availableBalance.isNullOrEmpty()) {
                            // Going through toInt makes the stored balance a whole number, for
                            // example an amount of 250 becomes 250.0f and is shown as the currency
                            // symbol plus format(250).
                            accountBalace = availableBalance[0].amount.toInt().toFloat()
                            viewDataBinding!!.txtTotalBalance.visibility = View.VISIBLE
                            viewDataBinding!!.txtTotalBalance.text =
                                MainActivity.currencySymbol + format(availableBalance[0].amount.toInt())
                        }
                    }
                }

                else -> {
                    // A failure leaves the last balance and its visibility as they were and only
                    // shows the message, or an empty toast when there is none.
                    showToast(
                        requireContext(),
                        it.message ?: ""
                    )
                }
            }
        }

        accountViewModel.lvGetPayOutList.observe(this) {
            viewDataBinding!!.txtReportNot.visibility = View.GONE
            viewDataBinding!!.shimmerWithdraw.visibility = View.GONE

            viewDataBinding!!.txtReportNot.visibility = View.GONE
            viewDataBinding!!.rvWithdrawList.visibility = View.INVISIBLE

            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.shimmerWithdraw.startShimmer()
                    viewDataBinding!!.shimmerWithdraw.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    it.data.also { report ->
                        if (report.isNullOrEmpty()) {
                            viewDataBinding!!.txtReportNot.visibility = View.VISIBLE
                        } else {
                            reportListAdapter.updateData(report)
                            viewDataBinding!!.rvWithdrawList.visibility = View.VISIBLE
                        }
                    }
                }

                else -> {
                    showToast(
                        requireContext(),
                        it.message ?: "",
                    )
                    viewDataBinding!!.txtReportNot.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initAdapter() {
        // The list starts empty and is filled by updateData from either observer. The row click
        // callbacks given here take no action.
        reportListAdapter = ReportListAdapter(
            context = requireContext(),
            reportList = ArrayList(),
            isStuck = true,
            item = onClickPaidSwitch@{

            },
            onClickReport = onClickReport@{

            }
        )
        viewDataBinding!!.rvWithdrawList.adapter = reportListAdapter

    }

    override fun onSettingButtonClicked() {
        findNavController().navigate(AccountDirections.actionAccountToSetting())
    }

    override fun onWithdrawButtonClicked() {
        // The two cards' activated states are set as an exclusive pair, so one card appears
        // selected.
        viewDataBinding!!.cardMakePayment.isActivated = false
        viewDataBinding!!.cardWithdraw.isActivated = true
        // The amount argument is accountBalace, so a tap before the balance has loaded sends 0f.
        findNavController().navigate(
            AccountDirections.actionAccountToWithdrawAmountSelection(
             accountBalace
            )
        )
    }

    override fun onMakePaymentButtonClicked() {
        viewDataBinding!!.cardMakePayment.isActivated = true
        viewDataBinding!!.cardWithdraw.isActivated = false
    }

}
