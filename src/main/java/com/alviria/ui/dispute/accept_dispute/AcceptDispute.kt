/*
 * Shows the disputed amount and asks the user to confirm accepting the dispute. The accept click
 * sends the selected business id and the dispute id to the view model, and its result emissions
 * switch the button's loading state. Success shows a toast and moves to the dispute list through a
 * navigation action; any other result shows the message.
 */
package com.alviria.ui.dispute.accept_dispute

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentAcceptDisputeBinding
import com.alviria.ui.base.MainActivity
import com.alviria.utils.format
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Confirms accepting a dispute: the disputed amount is given up for good. On success the dispute
 * list is shown again.
 */
@AndroidEntryPoint
class AcceptDispute : Hilt_AcceptDispute<FragmentAcceptDisputeBinding, AcceptDisputeViewModel>(),
    AcceptDisputeNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val acceptDisputeViewModel: AcceptDisputeViewModel by viewModels()
    private val args: AcceptDisputeArgs by navArgs()

    override fun getBindingVariable(): Int = 1

    override fun getLayoutId(): Int = R.layout.fragment_accept_dispute

    override fun getViewModel(): AcceptDisputeViewModel {
        acceptDisputeViewModel.setNavigator(this)
        return acceptDisputeViewModel
    }

    override fun setupUI() {
        // The amount is divided by 100 and any minus sign is dropped from its text before format
        // is applied; for example, -2500 gives 25.
        val amount = MainActivity.currencySymbol +
            format(args.disputeModel.amount.div(100).toString().replace("-", "").toFloat())
        viewDataBinding!!.txtAmount.text = amount
        // The same formatted text is inserted into the info sentence, so both places show the same
        // amount.
        viewDataBinding!!.txtInfo.text = getString(R.string.s8_accept_dispute_info, amount)
    }

    override fun setupObserver() {
        acceptDisputeViewModel.lvDisputeTransaction.observe(this) {
            // Loading is cleared on each result and set again only for LOADING.
            viewDataBinding!!.lbAccept.setLoading(false)
            when (it.status) {
                Status.LOADING -> viewDataBinding!!.lbAccept.setLoading(true)
                Status.SUCCESS -> {
                    showToast(requireContext(), getString(R.string.s8_dispute_accepted))
                    findNavController().navigate(AcceptDisputeDirections.actionAcceptDisputeToDispute())
                }
                else -> showToast(requireContext(), it.message)
            }
        }
    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    override fun onAcceptButtonClicked() {
        // Without a logged-in user or business, null goes through toNonNullString as the business
        // id.
        acceptDisputeViewModel.executeDisputeTransaction(
            myPreferences.loggedInUser?.selected_business?.id.toNonNullString(),
            args.disputeModel.id.toNonNullString()
        )
    }
}
