/*
 * A bottom-sheet fragment that collects the second counter-dispute step. The email field is
 * prefilled from the dispute model passed in the navigation args. On submit, the fragment checks
 * that name, email and billing address are present, then builds a CounterDispute from the
 * logged-in user's selected business, the args model and the form fields. It attaches the evidence
 * file and passes the result to the view model. The view model's lvCounterDispute then drives the
 * submit button's spinner, navigation to the success screen, or an error toast.
 */
package com.alviria.ui.dispute.counter_dispute_step2

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.CounterDispute
import com.alviria.databinding.FragmentCounterDisputeStep2Binding
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Second counter-dispute step: the customer's details, billing address, refund policy disclosure
 * and any further detail, sent together with the choices and the evidence file of step one. The
 * file goes in the part that matches the document type picked for it.
 */
@AndroidEntryPoint
class CounterDisputeStep2 :
    Hilt_CounterDisputeStep2<FragmentCounterDisputeStep2Binding, CounterDisputeStep2ViewModel>(),
    CounterDisputeStep2Navigator {

    /**
     * Hilt fills this in onAttach, so it cannot be used before the fragment attaches. It supplies
     * the selected business id on submit.
     */
    @Inject
    lateinit var myPreferences: MyPreferences

    private val counterDisputeStep2ViewModel: CounterDisputeStep2ViewModel by viewModels()
    private val args: CounterDisputeStep2Args by navArgs()

    override fun getBindingVariable(): Int = 18

    override fun getLayoutId(): Int = R.layout.fragment_counter_dispute_step2

    override fun getViewModel(): CounterDisputeStep2ViewModel {
        // The navigator is set on every call, so the layout's back and submit clicks land on this
        // fragment.
        counterDisputeStep2ViewModel.setNavigator(this)
        return counterDisputeStep2ViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener fires after each layout pass and re-applies the bottom-sheet setup. With
        // as?, it does nothing when the dialog is missing or is not a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as? BottomSheetDialog)?.let { setAsBottomSheet(it, requireContext()) }
        }
    }

    override fun setupUI() {
        viewDataBinding!!.edtCustomerEmail.setText(args.disputeModel.email.toNonNullString())
    }

    override fun setupObserver() {
        counterDisputeStep2ViewModel.lvCounterDispute.observe(this) {
            // Loading is cleared on every emission and set again only for LOADING. SUCCESS moves
            // to the success screen, and any other status shows the message as a toast.
            viewDataBinding!!.lbSubmit.setLoading(false)
            when (it.status) {
                Status.LOADING -> viewDataBinding!!.lbSubmit.setLoading(true)
                Status.SUCCESS -> findNavController().navigate(
                    CounterDisputeStep2Directions.actionCounterDisputeStep2ToCounterDisputeSuccess()
                )
                else -> showToast(requireContext(), it.message)
            }
        }
    }

    override fun onBackButtonClicked() {
        dismiss()
    }

    /**
     * Clears the field's previous error first. Text is trimmed before the check, so "   " counts
     * as empty: the field gets the message and focus, and the method returns false.
     */
    private fun required(field: EditText, message: Int): Boolean {
        field.error = null
        if (field.text.toString().trim().isEmpty()) {
            field.error = getString(message)
            field.requestFocus()
            return false
        }
        return true
    }

    override fun onSubmitButtonClicked() {
        val binding = viewDataBinding!!
        // Because || short-circuits, checking stops at the first empty field. For example, with
        // the name filled and the email empty, only the email field shows an error, and the
        // billing address is not checked.
        if (!required(binding.edtCustomerName, R.string.s8_enter_customer_name) ||
            !required(binding.edtCustomerEmail, R.string.s8_enter_customer_email) ||
            !required(binding.edtBillingAddress, R.string.s8_enter_billing_address)
        ) return
        val model = args.disputeModel
        val counter = CounterDispute(
            business_id = myPreferences.loggedInUser?.selected_business?.id.toNonNullString(),
            transaction_id = model.id.toNonNullString(),
            product_description = model.product_description.toNonNullString(),
            customer_email_address = binding.edtCustomerEmail.text.toString().trim(),
            customer_name = binding.edtCustomerName.text.toString().trim(),
            billing_address = binding.edtBillingAddress.text.toString().trim(),
            refund_policy_disclosure = binding.edtRefundPolicy.text.toString().trim(),
            additionalDetail = binding.edtAdditionalDetail.text.toString().trim(),
            whyShouldWinSelectedValue = model.winSelectedTitle.toNonNullString(),
            productServiceSelectedValue = model.productSalesSelected.toNonNullString().trim(),
            mimeType = model.mimeTYpe,
        )
        // The file type is matched against localized string resources, so it must hold the same
        // translated text. Any other value, including null, sends the file to uncategorized_file.
        val file = model.selectedFile
        when (model.selectedFileType) {
            getString(R.string.Receipt) -> counter.receipt = file
            getString(R.string.customer_communication) -> counter.customer_communication = file
            else -> counter.uncategorized_file = file
        }
        // Only starts the request; its result arrives through the lvCounterDispute observer set up
        // in setupObserver.
        counterDisputeStep2ViewModel.executeCounterDispute(counter)
    }
}
