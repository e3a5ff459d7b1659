package com.alviria.ui.baas_banking

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.alviria.R
import com.alviria.data.model.ApiError
import com.alviria.data.model.FinancialAccountBankModel
import com.alviria.data.network.ApiEndPoints
import com.alviria.ui.base.Application
import com.alviria.utils.ToastUtils

/**
 * Fragment that drives payee creation, bank-account linking and fund transfers against the banking
 * endpoints. Every request shows progressDialog first and dismisses it in both onResponse and
 * onError.
 */
class BASSBanking : Fragment() {
    private var showAddBankAccountDialog: AlertDialog? = null
    private var dialog: AlertDialog? = null

    private var txtTitle: TextView? = null

    private var llBankDetails: LinearLayout? = null
    private var constAddPayee: ConstraintLayout? = null
    private var progressDialog: AlertDialog? = null
    private var myApp: Application = Application.instance
    private var dialogFundTransfer: Dialog? = null
    private var addPayeeDialog: Dialog? = null


    /**
     * Posts a transfer to the bank account bankAccountId. Amount and description are sent as the
     * strings given. A logged-in business with a baas_id is expected. For example, baas_id "b1"
     * and accountId "a9" give BASS_FINANCIAL_ACCOUNT + "b1/transfer/a9".
     */
    private fun fundTransfer(
        bankAccountId: String,
        amount: String,
        description: String,
        accountId: String
    ) {


        try {
            this.progressDialog?.show()
            val url =
                ApiEndPoints.BASS_FINANCIAL_ACCOUNT + myApp.myPreferences.getLoggedInBusiness()?.baas_id + "/transfer/" + accountId
            Log.e("urlurlurlurl", "urlurl $url")
            AndroidNetworking.post(url)
                .addBodyParameter("bank_account_id", bankAccountId)
                .addBodyParameter("description", description)
                .addBodyParameter("amount", amount)
                .build()

                .getAsObject(
                    FinancialAccountBankModel::class.java,
                    object :
                        ParsedRequestListener<FinancialAccountBankModel> {
                        override fun onResponse(response: FinancialAccountBankModel?) {
                            // requireContext() throws IllegalStateException if the fragment has
                            // left its activity before the reply arrives. This catch keeps that
                            // from crashing the app.
                            try {
                                ToastUtils.makeToast(
                                    requireContext(),
                                    "Fund transfer successful"
                                )
                                dialogFundTransfer?.let {
                                    it.dismiss()
                                }
                                progressDialog?.let {
                                    it.dismiss()
                                }
                                // Reloads the account list only after the dialogs are closed, so
                                // it reflects the completed transfer.
                                fetchBankAccounts()


                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog?.let { it.dismiss() }
                                // 401 and 403 are both treated as an expired session, and no error
                                // body is read for them.
                                if (anError.errorCode != 401 && anError.errorCode != 403) {
                                    // Codes above 200 are read as an ApiError and its message is
                                    // shown. If that body does not parse to an object, nothing is
                                    // shown. Codes of 200 or below get the generic message.
                                    if (anError.errorCode > 200) {
                                        val errorBody = anError.getErrorAsObject(
                                            ApiError::class.java
                                        )
                                        Log.e("onError", "onError ${anError.message}")
                                        errorBody?.let {
                                            ToastUtils.makeSnackToast(
                                                requireActivity(),
                                                it.message
                                            )
                                        }
                                    } else {
                                        ToastUtils.makeSnackToast(
                                            requireActivity(),
                                            "Something went wrong!!"
                                        )
                                    }
                                } else {
                                    ToastUtils.makeLongToast(
                                        requireActivity(),
                                        "Session expired"
                                    )
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    })
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }


    /**
     * Links a bank account to the recipient recipient_id. On success, payeeId is the id handed to
     * fetchPayeeById. It defaults to an empty string when not given.
     */
    private fun addBankAccountAPi(
        recipient_id: String,
        accountNumber: String,
        sortCode: String,
        accountHolderName: String,
        payeeId: String = ""
    ) {
        try {
            this.progressDialog?.show()
            val url =
                ApiEndPoints.ADD_BANK_ACCOUNT + myApp.myPreferences.getLoggedInBusiness()?.baas_id
            Log.e("urlurlurlurl", "urlurl $url")
            AndroidNetworking.post(url)
                .addBodyParameter("recipient_id", recipient_id)
                .addBodyParameter("account_number", accountNumber)
                .addBodyParameter("sort_code", sortCode)
                .addBodyParameter("account_holder_name", accountHolderName)
                .build()

                .getAsObject(
                    FinancialAccountBankModel::class.java,
                    object :
                        ParsedRequestListener<FinancialAccountBankModel> {
                        override fun onResponse(response: FinancialAccountBankModel?) {
                            try {
                                ToastUtils.makeToast(
                                    requireContext(),
                                    "Bank account added successfully"
                                )
                                // Both the payee dialog and the separate add-account dialog are
                                // closed, so either entry point ends with no form open.
                                addPayeeDialog?.let {
                                    it.dismiss()
                                }
                                showAddBankAccountDialog?.let {
                                    it.dismiss()
                                }
                                progressDialog?.let {
                                    it.dismiss()
                                }
                                // Runs after the dialogs close and refreshes the recipient the
                                // account was just attached to.
                                fetchPayeeById(payeeId)


                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog?.let { it.dismiss() }
                                // The error handling mirrors fundTransfer: 401/403 means session
                                // expired, above 200 shows the server message, and anything else
                                // shows the generic text.
                                if (anError.errorCode != 401 && anError.errorCode != 403) {
                                    if (anError.errorCode > 200) {
                                        val errorBody = anError.getErrorAsObject(
                                            ApiError::class.java
                                        )
                                        Log.e("onError", "onError ${anError.message}")
                                        errorBody?.let {
                                            ToastUtils.makeSnackToast(
                                                requireActivity(),
                                                it.message
                                            )
                                        }
                                    } else {
                                        ToastUtils.makeSnackToast(
                                            requireActivity(),
                                            "Something went wrong!!"
                                        )
                                    }
                                } else {
                                    ToastUtils.makeLongToast(
                                        requireActivity(),
                                        "Session expired"
                                    )
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                    })
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }


    /**
     * Two-step form in one dialog. While constAddPayee is visible, Save creates a recipient.
     * Otherwise Save links a bank account to the recipient already created. The dialog is stored
     * in addPayeeDialog so addBankAccountAPi can close it on success.
     */
    fun showPayeeDialog(context: Context) {
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_payee, null)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        // payeeId lives only in this call. Reopening the dialog starts again with no recipient.
        addPayeeDialog = dialog
        // Set once a recipient has been created
        var payeeId: String = ""

        txtTitle = view.findViewById(R.id.txtTitle)
        llBankDetails = view.findViewById(R.id.llBankDetails)
        constAddPayee = view.findViewById(R.id.constAddPayee)
        val tilBankAccount = view.findViewById<TextInputLayout>(R.id.tilBankAccount)
        val spinnerBankAccount = view.findViewById<AutoCompleteTextView>(R.id.spinnerBankAccount)
        val tilHolderName = view.findViewById<TextInputLayout>(R.id.tilHolderName)
        val tilAccountNumber = view.findViewById<TextInputLayout>(R.id.tilAccountNumber)
        val tilSortCode = view.findViewById<TextInputLayout>(R.id.tilSortCode)
        val etHolderName = view.findViewById<TextInputEditText>(R.id.etHolderName)
        val etAccountNumber = view.findViewById<TextInputEditText>(R.id.etAccountNumber)
        val etSortCode = view.findViewById<TextInputEditText>(R.id.etSortCode)
        val tilDisplayName = view.findViewById<TextInputLayout>(R.id.tilDisplayName)
        val etGivenName = view.findViewById<TextInputEditText>(R.id.etGivenName)
        val etDisplayName = view.findViewById<TextInputEditText>(R.id.etDisplayName)
        val etContactEmail = view.findViewById<TextInputEditText>(R.id.etContactEmail)
        val etCompanyEmail = view.findViewById<TextInputEditText>(R.id.etCompanyEmail)
        val etRegisteredName = view.findViewById<TextInputEditText>(R.id.etRegisteredName)
        val etPhone = view.findViewById<TextInputEditText>(R.id.etPhone)
        val etAddress1 = view.findViewById<TextInputEditText>(R.id.etAddress1)
        val etAddress2 = view.findViewById<TextInputEditText>(R.id.etAddress2)
        val etCity = view.findViewById<TextInputEditText>(R.id.etCity)
        val etState = view.findViewById<TextInputEditText>(R.id.etState)
        val etPostalCode = view.findViewById<TextInputEditText>(R.id.etPostalCode)


        // Radio Group
        val radioEntityType = view.findViewById<RadioGroup>(R.id.radioEntityType)
        val layoutIndividual = view.findViewById<LinearLayout>(R.id.layoutIndividual)
        val layoutCompany = view.findViewById<LinearLayout>(R.id.layoutCompany)
        val radioMale = view.findViewById<RadioButton>(R.id.radioMale)
        // Buttons
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        val btnSave = view.findViewById<Button>(R.id.btnSave)
        // Toggle Layout based on entity type
        radioEntityType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radioIndividual) {
                layoutIndividual.visibility = View.VISIBLE
                layoutCompany.visibility = View.GONE

            } else {
                layoutIndividual.visibility = View.GONE
                layoutCompany.visibility = View.VISIBLE
            }
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        // The bank-account picker stays hidden for this flow. The recipient comes from payeeId,
        // not from a selection.
        tilBankAccount.visibility = View.GONE
        btnSave.setOnClickListener {
            // The visibility of constAddPayee decides which step Save performs, so whatever
            // switches the step must change that view's visibility.
            if (constAddPayee!!.visibility == View.VISIBLE) {
                if (radioEntityType.checkedRadioButtonId == R.id.radioIndividual) {
                    val etGName = etGivenName.text.toString().trim()
                    val etSurName =
                        view.findViewById<TextInputEditText>(R.id.etSurName).text.toString().trim()
                    // Old errors are cleared first, so only the first failing field shows a
                    // message on this press.
                    view.findViewById<TextInputLayout>(R.id.tilGivenName).setError(null)
                    view.findViewById<TextInputLayout>(R.id.tilSurName).setError(null)
                    view.findViewById<TextInputLayout>(R.id.tilContactEmail).setError(null)
                    etContactEmail.setError(null)
                    // The checks run in a fixed order: contact email, then given name, then
                    // surname. The first empty one stops the save.
                    if (etContactEmail.text.toString().trim().length == 0) {
                        view.findViewById<TextInputLayout>(R.id.tilContactEmail)
                            .setError("Contact Email is required")
                        return@setOnClickListener
                    } else if (etGName.isEmpty()) {
                        view.findViewById<TextInputLayout>(R.id.tilGivenName)
                            .setError("Given Name is required")
                        return@setOnClickListener
                    } else if (etSurName.isEmpty()) {
                        view.findViewById<TextInputLayout>(R.id.tilSurName)
                            .setError("Surname is required")
                        return@setOnClickListener
                    } else {

                        // given_name and surname are always sent, having just been checked as
                        // non-blank. Optional fields go in only when non-blank, so the server
                        // never receives empty strings.
                        val hashMapRequest = HashMap<String, String>()
                        hashMapRequest.put("entity_type", "individual")
                        hashMapRequest.put("given_name", etGName)
                        hashMapRequest.put("surname", etSurName)
                        if (!etDisplayName.text.isNullOrBlank()) {
                            hashMapRequest.put("display_name", etDisplayName.text.toString().trim())
                        }
                        if (!etContactEmail.text.isNullOrBlank()) {
                            hashMapRequest.put(
                                "contact_email",
                                etContactEmail.text.toString().trim()
                            )
                        }
                        if (!etGivenName.text.isNullOrBlank()) {
                            hashMapRequest.put("given_name", etGivenName.text.toString().trim())
                        }
                        // The country is fixed to "GB" for every recipient, which matches the
                        // sort-code based account form.
                        hashMapRequest.put("country", "GB")
                        // Gender is binary here. Any state other than radioMale checked, including
                        // neither button checked, sends "female".
                        hashMapRequest.put("legal_gender", if (radioMale.isChecked) "male" else "female")


                        // The callback stores the new recipient id. That id is what unlocks the
                        // bank-account step below.
                        addRecipientsApi(hashMapRequest, { id ->
                            payeeId = id
                        })

                    }
                } else {
                    etCompanyEmail.setError(null)
                    view.findViewById<TextInputLayout>(R.id.tilCompanyEmail).setError(null)
                    view.findViewById<TextInputLayout>(R.id.tilRegisteredName).setError(null)
                    // For a company, the contact email is checked before the registered name, and
                    // both are required.
                    if (etCompanyEmail.text.toString().trim().length == 0) {
                        view.findViewById<TextInputLayout>(R.id.tilCompanyEmail)
                            .setError("Contact Email is required")
                        return@setOnClickListener
                    } else if (etRegisteredName.text.toString().trim().length == 0) {
                        view.findViewById<TextInputLayout>(R.id.tilRegisteredName)
                            .setError("Registered Name is required")
                        return@setOnClickListener
                    } else {
                        // Address and phone keys are added only when filled. entity_type and
                        // country are always present.
                        val hashMapRequest = HashMap<String, String>()
                        hashMapRequest.put("entity_type", "company")



                        if (!etDisplayName.text.isNullOrBlank()) {
                            hashMapRequest.put("display_name", etDisplayName.text.toString().trim())
                        }

                        if (!etCompanyEmail.text.isNullOrBlank()) {
                            hashMapRequest.put(
                                "contact_email",
                                etCompanyEmail.text.toString().trim()
                            )
                        }
                        if (!etRegisteredName.text.isNullOrBlank()) {
                            hashMapRequest.put(
                                "registered_name",
                                etRegisteredName.text.toString().trim()
                            )
                        }
                        if (!etPhone.text.isNullOrBlank()) {
                            hashMapRequest.put("phone", etPhone.text.toString().trim())
                        }
                        if (!etAddress1.text.isNullOrBlank()) {
                            hashMapRequest.put("line1", etAddress1.text.toString().trim())
                        }
                        if (!etAddress2.text.isNullOrBlank()) {
                            hashMapRequest.put("line2", etAddress2.text.toString().trim())
                        }
                        if (!etCity.text.isNullOrBlank()) {
                            hashMapRequest.put("city", etCity.text.toString().trim())
                        }

                        if (!etState.text.isNullOrBlank()) {
                            hashMapRequest.put("state", etState.text.toString().trim())
                        }
                        if (!etPostalCode.text.isNullOrBlank()) {
                            hashMapRequest.put("postal_code", etPostalCode.text.toString().trim())
                        }


                        hashMapRequest.put("country", "GB")


                        addRecipientsApi(hashMapRequest, { id ->
                            payeeId = id
                        })

                    }
                }
            } else {
                // The account-step errors are reset before validation, so a corrected field loses
                // its message.
                tilHolderName.setError(null)
                tilAccountNumber.setError(null)
                tilSortCode.setError(null)

                tilBankAccount.setError(null)
                // An empty payeeId means no recipient was created in this dialog, so no account
                // can be linked yet.
                if (payeeId.length == 0) {
                    tilBankAccount.setError("Please select a Beneficiary")
                } else if (etHolderName.text.isNullOrBlank()) {
                    tilHolderName.setError("Enter account holder name")
                    tilHolderName.requestFocus()
                } else if (etAccountNumber.text.isNullOrBlank()) {
                    tilAccountNumber.setError("Enter account number")
                    tilAccountNumber.requestFocus()
                } else if (etSortCode.text.isNullOrBlank()) {
                    tilSortCode.setError("Enter sort code")
                    tilSortCode.requestFocus()
                } else {
                    // payeeId goes in twice: once as the recipient_id body field, and once as the
                    // id refreshed after success.
                    addBankAccountAPi(
                        payeeId,
                        etAccountNumber.text.toString().trim(),
                        etSortCode.text.toString().trim(),
                        etHolderName.text.toString().trim(),
                        payeeId
                    )

                }

            }

        }

        dialog.show()

        // The window is sized after show(), and is then made to fill the screen both ways.
        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )


    }

}
