/*
 * Lets the user send the receipt of one card transaction to an e-mail address or a phone number.
 * getInstance stores the transaction in the fragment arguments, and it is read back from there on
 * demand. onViewCreated finds the views, starts in e-mail mode and binds the clicks. Sending first
 * checks the typed value against the active mode and then asks the view model; the observer turns
 * its result into a spinner, a toast, or dismissal on success.
 */
package com.alviria.ui.send_receipt

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.ui.base.Application
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * Bottom sheet that sends the receipt of one card transaction to the customer, by e-mail or by
 * text message to a mobile number.
 */
@AndroidEntryPoint
class SendReceiptFragment : Hilt_SendReceiptFragment() {

    private val sendReceiptViewModel: SendReceiptViewModel by viewModels()

    private var txtEmail: TextView? = null
    private var txtMobile: TextView? = null
    private var edtReceipt: EditText? = null
    private var txtSend: TextView? = null
    private var progressSend: ProgressBar? = null

    companion object {
        private const val KEY_MERCHANT_TRANSACTION = "merchantTransaction"

        /**
         * The transaction travels in the arguments, so the sheet keeps it when it is recreated.
         */
        fun getInstance(merchantTransaction: MerchantCardTransaction): SendReceiptFragment {
            return SendReceiptFragment().apply {
                arguments = Bundle().apply {
                    // The branch depends on the runtime type; a type that is neither Parcelable
                    // nor Serializable fails here, when the sheet is created, not later when it is
                    // read.
                    when (merchantTransaction) {
                        is Parcelable -> putParcelable(KEY_MERCHANT_TRANSACTION, merchantTransaction)
                        is Serializable -> putSerializable(KEY_MERCHANT_TRANSACTION, merchantTransaction)
                        else -> throw UnsupportedOperationException(
                            MerchantCardTransaction::class.java.name + " must implement Parcelable or Serializable."
                        )
                    }
                }
            }
        }
    }

    /**
     * The untyped get reads both the parcelable and the serializable form; with no arguments
     * requireArguments() throws, and a missing key gives null.
     */
    @Suppress("DEPRECATION")
    private fun merchantTransaction(): MerchantCardTransaction? =
        requireArguments().get(KEY_MERCHANT_TRANSACTION) as MerchantCardTransaction?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_send_receipt, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        txtEmail = view.findViewById(R.id.txt_receipt_email)
        txtMobile = view.findViewById(R.id.txt_receipt_mobile)
        edtReceipt = view.findViewById(R.id.edt_receipt)
        txtSend = view.findViewById(R.id.txt_send_receipt)
        progressSend = view.findViewById(R.id.progress_send_receipt)

        // E-mail is the starting choice, filled with the transaction's e-mail when it has one.
        selectEmail(true)
        edtReceipt!!.setText(merchantTransaction()?.email.toNonNullString())
        txtEmail!!.setOnClickListener { selectEmail(true) }
        txtMobile!!.setOnClickListener { selectEmail(false) }
        view.findViewById<View>(R.id.img_close_receipt)?.setOnClickListener { dismiss() }
        txtSend!!.setOnClickListener { sendReceipt() }
        setupObserver()
    }

    /**
     * Switches the input between e-mail and mobile number. The field is cleared whenever the
     * choice changes, since an address is no number.
     */
    private fun selectEmail(isEmail: Boolean) {
        // Clears only on a real switch between two set states. Fresh views are both inactive, so
        // the first call keeps the text. With e-mail active, tapping mobile gives true != false
        // twice and clears the field. Tapping e-mail again gives true == true and keeps the text.
        if (txtEmail!!.isActivated != isEmail && txtEmail!!.isActivated != txtMobile!!.isActivated) {
            edtReceipt!!.setText("")
        }
        // Exactly one of the two is active afterwards, and sendReceipt reads the mode from
        // txtEmail.
        txtEmail!!.isActivated = isEmail
        txtMobile!!.isActivated = !isEmail
        edtReceipt!!.error = null
        edtReceipt!!.hint = if (isEmail) getString(R.string.enter_email) else getString(R.string.enter_mobile_number)
        edtReceipt!!.inputType = if (isEmail)
            android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        else android.text.InputType.TYPE_CLASS_PHONE
    }

    /**
     * Type 1 sends by e-mail, type 2 by text message (see sendReceiptCallResponse).
     */
    private fun sendReceipt() {
        // Trimmed, so spaces around an address do not fail the pattern check.
        val value = edtReceipt!!.text.toString().trim()
        val isEmail = txtEmail!!.isActivated
        edtReceipt!!.error = null
        // Each failure puts the error on the field and returns before any request, so nothing is
        // sent until the value fits the chosen mode.
        if (isEmail && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            edtReceipt!!.error = getString(R.string.enter_valid_email)
            return
        }
        if (!isEmail && !Patterns.PHONE.matcher(value).matches()) {
            edtReceipt!!.error = getString(R.string.enter_mobile_number)
            return
        }
        val businessId = Application.instance.myPreferences.getLoggedInUser()?.selected_business?.id.toNonNullString()
        sendReceiptViewModel.executeSendReceiptCall(
            businessId,
            merchantTransaction()?.id.toNonNullString(),
            value,
            if (isEmail) 1 else 2
        )
    }

    private fun setupObserver() {
        // Tied to the view lifecycle, so a recreated view gets a new observer and the old one is
        // removed along with its view.
        sendReceiptViewModel.lvCashPayment.observe(viewLifecycleOwner) {
            // Reset first; only LOADING turns the spinner on and disables Send, which blocks a
            // second tap while a request runs.
            progressSend!!.visibility = View.GONE
            txtSend!!.isEnabled = true
            // For any status other than LOADING or SUCCESS, the server message is shown, or a
            // fixed text when that message is empty.
            when (it.status) {
                Status.LOADING -> {
                    progressSend!!.visibility = View.VISIBLE
                    txtSend!!.isEnabled = false
                }
                Status.SUCCESS -> {
                    requireContext().showToast("Receipt sent successfully")
                    // Success closes the sheet; failures keep it open with the typed value, ready
                    // for another try.
                    dismiss()
                }
                else -> requireContext().showToast(
                    if (it.message.toNonNullString() == "") "Something went wrong!" else it.message
                )
            }
        }
    }
}
