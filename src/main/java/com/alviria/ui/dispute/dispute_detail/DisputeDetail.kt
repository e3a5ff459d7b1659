/*
 * Draws one disputed transaction from the navigation arguments and turns the layout's three clicks
 * into navigation. setupUI reads only args.disputeModel and formats its amount, reason and date
 * for display. getViewModel registers this fragment as the view model's navigator before returning
 * it, so clicks routed through the view model land in the click handlers below. Both respond
 * actions pass the same transaction on to the next destination.
 */
package com.alviria.ui.dispute.dispute_detail

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alviria.R
import com.alviria.databinding.FragmentDisputeDetailBinding
import com.alviria.ui.base.MainActivity
import com.alviria.utils.changeBackgroundAccrodingToDisputeStatus
import com.alviria.utils.ddEEEyyyy
import com.alviria.utils.format
import com.alviria.utils.toAny
import com.alviria.utils.toCal
import com.alviria.utils.toNonNullString
import com.alviria.utils.yyyyMMddHHMMSS
import dagger.hilt.android.AndroidEntryPoint

/**
 * One disputed transaction: amount, card, customer, reason, dispute date and status. While the
 * dispute still needs a response the merchant can accept it or counter it with evidence.
 */
@AndroidEntryPoint
class DisputeDetail : Hilt_DisputeDetail<FragmentDisputeDetailBinding, DisputeDetailViewModel>(),
    DisputeDetailNavigator {

    /**
     * Built through the factory that Hilt_DisputeDetail returns from
     * getDefaultViewModelProviderFactory, and scoped to this fragment.
     */
    private val disputeDetailViewModel: DisputeDetailViewModel by viewModels()
    private val args: DisputeDetailArgs by navArgs()

    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int = R.layout.fragment_dispute_detail

    override fun getViewModel(): DisputeDetailViewModel {
        // The navigator is set again on every call, so any caller of getViewModel leaves this
        // fragment registered.
        disputeDetailViewModel.setNavigator(this)
        return disputeDetailViewModel
    }

    override fun setupUI() {
        val dispute = args.disputeModel
        val binding = viewDataBinding!!
        // The value is divided by 100 and any minus sign is removed from its text, then a single
        // minus is put in front, so a stored -2550 and a stored 2550 both show as a debit.
        binding.txtAmount.text = "-" + MainActivity.currencySymbol +
            format(dispute.amount.div(100).toString().replace("-", "").toFloat())
        binding.txtCardNumber.text = "**** " + dispute.card_number.toNonNullString()
        binding.txtUserName.text = dispute.descriptor.toNonNullString()
        binding.txtEmail.text = dispute.email.toNonNullString()
        binding.txtEmail.visibility = if (dispute.email.toNonNullString() == "") View.GONE else View.VISIBLE
        // Underscores become spaces and the first character is upper-cased, so
        // "product_not_received" shows as "Product not received".
        binding.txtReason.text = dispute.direct_stripe_transaction?.reason.toNonNullString()
            .replace("_", " ").replaceFirstChar { it.uppercase() }
        binding.txtTransactionId.text = dispute.txn_id.toNonNullString()
        // An empty string skips parsing and leaves null, so the field shows what toNonNullString
        // gives for null instead of the result of parsing an empty date.
        binding.txtDate.text = dispute.transaction_date_time.toNonNullString()
            .takeIf { it.isNotEmpty() }?.toCal(yyyyMMddHHMMSS)?.toAny(ddEEEyyyy).toNonNullString()
        val status = dispute.direct_stripe_transaction?.status.toNonNullString()
        binding.constDays.changeBackgroundAccrodingToDisputeStatus(
            status, binding.txtDispute, binding.imgDays,
            dispute.direct_stripe_transaction?.days_to_response.toNonNullString()
        )
        // only an open dispute can still be accepted or countered
        val canRespond = status == "needs_response" || status == "warning_needs_response"
        binding.groupRespond.visibility = if (canRespond) View.VISIBLE else View.GONE
    }

    /**
     * Nothing to observe: the screen is filled once from the arguments.
     */
    override fun setupObserver() {
    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    override fun onAcceptDisputeClicked() {
        // Both respond paths hand on args.disputeModel unchanged, so the next screens work on the
        // dispute shown here.
        findNavController().navigate(
            DisputeDetailDirections.actionDisputeDetailToAcceptDispute(args.disputeModel)
        )
    }

    override fun onCounterDisputeClicked() {
        findNavController().navigate(
            DisputeDetailDirections.actionDisputeDetailToCounterDisputeStep1(args.disputeModel)
        )
    }
}
