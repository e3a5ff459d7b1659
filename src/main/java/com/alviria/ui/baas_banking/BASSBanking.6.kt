package com.alviria.ui.baas_banking

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.alviria.R
import com.alviria.data.model.ApiError
import com.alviria.data.model.BankDetail
import com.alviria.data.model.FeeCalculateModel
import com.alviria.data.model.FinancialAccountBankModel
import com.alviria.data.model.FinancialAccountModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.network.ApiEndPoints
import com.alviria.ui.base.Application
import com.alviria.utils.MoneyTextWatcher1
import com.alviria.utils.ToastUtils
import com.alviria.utils.Validators
import com.alviria.utils.calculateFee
import com.alviria.utils.format
import com.alviria.utils.toNonNullString
import java.net.HttpURLConnection

class BASSBanking : Fragment() {
    private lateinit var myApp: Application
    private var dialog: AlertDialog? = null
    private var progressDialog: AlertDialog? = null
    private var dialogLoadMoney: Dialog? = null
    private var dialogFundTransfer: Dialog? = null
    private var etFess: TextInputEditText? = null
    private var tillFess: TextInputLayout? = null
    private var bassBusiness: SelectedBusiness? = null
    private var tvFeesWarning: TextView? = null

    init {
        myApp = Application.getInstance()
    }

    private fun loadBalance(amount: String, accId: String) {
        try {
            progressDialog?.show()
            val url = ApiEndPoints.BASS_FINANCIAL_ACCOUNT + myApp.myPreferences.loggedInBusiness?.baas_id + "/credit/" + accId
            Log.e("urlurlurlurl", "urlurl $url login id ${myApp.myPreferences.loggedInBusiness?.id}")
            // The amount is sent as the typed string, and currency is always gbp.
            AndroidNetworking.post(url).addBodyParameter("amount", "$amount")
                .addBodyParameter("currency", "gbp").addBodyParameter("id", accId)
                .addBodyParameter(
                    "financial_business_id", myApp.myPreferences.loggedInBusiness?.id
                ).build()
                .getAsObject(FinancialAccountBankModel::class.java, object : ParsedRequestListener<FinancialAccountBankModel> {
                    override fun onResponse(response: FinancialAccountBankModel?) {
                        try {
                            ToastUtils.makeToast(this@BASSBanking.requireContext(), "Money Loaded")
                            dialogLoadMoney?.dismiss()
                            progressDialog?.dismiss()
                            // Refetch the business so the saved preferences reflect the account
                            // after the credit.
                            fetchBusinesses()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    override fun onError(e: ANError) {
                        try {
                            progressDialog?.dismiss()
                            // 401 and 403 are both reported as an expired session.
                            if (e.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED || e.errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                                ToastUtils.makeLongToast(
                                    this@BASSBanking.requireActivity(), "Session expired"
                                )
                            } else if (e.errorCode > 200) {
                                val decoded = e.getErrorAsObject(ApiError::class.java)
                                Log.e("onError", "onError " + e.message)
                                decoded?.let {
                                    ToastUtils.makeSnackToast(
                                        this@BASSBanking.requireActivity(), it.message
                                    )
                                }
                            } else {
                                ToastUtils.makeSnackToast(
                                    this@BASSBanking.requireActivity(), "Something went wrong!!"
                                )
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchBusinesses() {
        try {
            val url = ApiEndPoints.MERCHANT_BUSINESSES + myApp.myPreferences.bassBusiness?.id
            Log.e("urlurlurlurl", "urlurl $url")
            // The request uses the logged-in business id, not the bassBusiness id written to the
            // log above.
            AndroidNetworking.get(ApiEndPoints.MERCHANT_BUSINESSES + myApp.myPreferences.loggedInBusiness?.id).build()
                .getAsObject(SelectedBusiness::class.java, object : ParsedRequestListener<SelectedBusiness> {
                    override fun onResponse(response: SelectedBusiness?) {
                        try {
                            Log.e("TAG", "onResponse: " + Gson().toJson(response))
                            if (response != null && response.baas_transfer
                                && !Validators.isNullOrEmpty(response.default_baas_id.toNonNullString())
                            ) {
                                // Transfers enabled with a default account — use it as baas_id
                                response.baas_id = response.default_baas_id
                                myApp.myPreferences.saveBusiness(response)
                            } else {
                                // Both branches save, including a null response.
                                myApp.myPreferences.saveBusiness(response)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    // On failure the saved business stays as it was; only the progress dialog is
                    // closed.
                    override fun onError(anError: ANError?) {
                        try {
                            progressDialog?.dismiss()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds and shows the fund transfer dialog. An empty list leaves the financial account picker
     * at its layout default visibility, and the id argument becomes the account used.
     */
    private fun showFundTransferDialog(
        id: String, listBank: List<BankDetail>, list: List<FinancialAccountModel> = ArrayList()
    ) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_fund_transfer, null)

        // Captured by the spinner listeners and read by the save handler, so a selection made
        // after opening is what gets submitted.
        var bankAccountId: String = ""
        var financialAccountId: String = ""

        // Find all views manually using findViewById
        val txt_our_Fees_value: TextView = dialogView.findViewById(R.id.txtOurFeesValue)
        val txt_total_amount_value: TextView = dialogView.findViewById(R.id.txtTotalAmountValue)
        val tv_title: TextView = dialogView.findViewById(R.id.tvTitle)
        val spinnerFinancial: AutoCompleteTextView = dialogView.findViewById(R.id.spinnerFinancialAccount)
        val spinnerBank: AutoCompleteTextView = dialogView.findViewById(R.id.spinnerBankAccount)
        val tillFinancialAccount: TextInputLayout = dialogView.findViewById(R.id.tillFinancialAccount)
        val tilBankAccount: TextInputLayout = dialogView.findViewById(R.id.tilBankAccount)
        // Kept in fields rather than locals so the feeCalculate callbacks can update whichever
        // dialog was opened last; opening another dialog repoints them.
        tillFess = dialogView.findViewById(R.id.tillFess)
        val tilAmount: TextInputLayout = dialogView.findViewById(R.id.tilAmount)
        val tilDescription: TextInputLayout = dialogView.findViewById(R.id.tilDescription)
        etFess = dialogView.findViewById(R.id.etFess)
        val etAmount: TextInputEditText = dialogView.findViewById(R.id.etAmount)
        val etDescription: TextInputEditText = dialogView.findViewById(R.id.etDescription)
        tvFeesWarning = dialogView.findViewById(R.id.tvFeesWarning)
        val btnCancel: Button = dialogView.findViewById(R.id.btnCancel)
        val btnSave: Button = dialogView.findViewById(R.id.btnSave)

        var fees: Float = 0f
        txt_total_amount_value.text = myApp.currencySymbol+"0.00"
        txt_our_Fees_value.text = "${myApp.currencySymbol}0.00"

        // This formatting watcher is added before the fee watcher, so the fee watcher sees text
        // that may contain thousands separators; commas are stripped before parsing, e.g.
        // "1,234.50" becomes 1234.5.
        etAmount.addTextChangedListener(MoneyTextWatcher1(etAmount))

        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the server fee warning and fee field, since they describe the
                // previous amount.
                tvFeesWarning?.visibility = View.GONE
                tillFess?.visibility = View.GONE
                // The preview only runs while bassBusiness is set; otherwise both labels keep
                // their last text.
                bassBusiness?.let {
                    val amount: Float = if (!Validators.isNullOrEmpty(s.toString())) {
                        s.toString().replace(",","").toFloat()
                    } else {
                        0F
                    }
                   // The preview fee is computed locally; the total shown is amount plus fee, e.g.
                   // 100 with a fee of 1.5 shows 101.5 before formatting.
                   fees= calculateFee(it,amount)

                    txt_our_Fees_value.text = myApp.currencySymbol + "${fees.format()}"
                    txt_total_amount_value.text = myApp.currencySymbol + "${(amount + fees).format()}"
                }
            }
        })

        tv_title.text = "Fund Transfer"

        val adapter = BankAccountSpinnerAdapter(this.requireContext(), listBank)
        spinnerBank.setAdapter(adapter)
        spinnerBank.setOnItemClickListener { parent, _, position, _ ->
            val selectedAccount = parent.getItemAtPosition(position) as BankDetail

            val id = selectedAccount.id
            val name = selectedAccount.account_holder_name

            bankAccountId = id.toNonNullString()

            Log.d("Selected", "ID: $bankAccountId, Name: $name")
        }

        // Set first item by default
        if (listBank.isNotEmpty()) {
            // The false flag sets the text without filtering, so the dropdown does not pop open on
            // show.
            spinnerBank.setText(
                "${listBank[0].account_holder_name} • XXXX${listBank[0].last4}", false
            )
            bankAccountId = listBank[0].id.toNonNullString()
        }

        if (list.isNotEmpty()) {
            tillFinancialAccount.visibility = View.VISIBLE
            // distinctBy keeps the first entry for each id, so the first-item default below
            // matches what the adapter shows.
            val uniqueAccounts = list.distinctBy { it.id }

            val financialAdapter = FinancialAccountSpinnerAdapter(this.requireContext(), uniqueAccounts)
            spinnerFinancial.setAdapter(financialAdapter)


            spinnerFinancial.setOnItemClickListener { parent, _, position, _ ->
                val selectedAccount = parent.getItemAtPosition(position) as FinancialAccountModel
                financialAccountId = selectedAccount.id.toNonNullString()
            }


            if (uniqueAccounts.isNotEmpty()) {
                val firstItem = uniqueAccounts[0]
                spinnerFinancial.setText(
                    if (!Validators.isNullOrEmpty(firstItem.metadata?.nickname)) {
                        "${firstItem.financial_addresses?.account_holder_name.toNonNullString()} (${firstItem.metadata?.nickname})"
                    } else {
                        firstItem.financial_addresses?.account_holder_name.toNonNullString()
                    }, false
                )

                financialAccountId = firstItem.id.toNonNullString()
            }
        }

        val d = Dialog(this.requireContext())
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(dialogView)
        // Back press and outside taps do nothing; only the cancel button closes the dialog.
        d.setCancelable(false)

        d.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Resizing keeps the buttons above the soft keyboard in this full-screen dialog.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        dialogFundTransfer = d

        btnCancel.setOnClickListener {
            d.dismiss()
        }

        btnSave.setOnClickListener {
            // Validation checks the visible bank text, not bankAccountId, so the preselected first
            // entry counts as a selection.
            val bankAccount = spinnerBank.text.toString().trim()
            val amount = etAmount.text.toString().trim().replace(",","")
            val description = etDescription.text.toString().trim()

            var isValid = true

            // Clear old errors
            tillFinancialAccount.error = null
            tilBankAccount.error = null
            tilAmount.error = null
            tilDescription.error = null

            // A financial account is required only when there are accounts to choose from.
            if (list.isNotEmpty()) {
                if (financialAccountId.isEmpty()) {
                    tillFinancialAccount.error = "Please select a financial account"
                    isValid = false
                }
            }

            // Bank Account
            if (bankAccount.isEmpty()) {
                tilBankAccount.error = "Please select a bank account"
                isValid = false
            }

            // Amount
            if (amount.isEmpty()) {
                tilAmount.error = "Please enter amount"
                isValid = false
            } else if (amount.toDoubleOrNull() == null || amount.toDouble() <= 0) {
                tilAmount.error = "Enter a valid amount"
                isValid = false
            }

            // Description
            if (description.isEmpty()) {
                tilDescription.error = "Please enter description"
                isValid = false
            }

            if (isValid) {
                // The selected financial account wins; when none is set (empty list or nothing
                // picked), the id passed into the dialog is used instead.
                fundTransfer(bankAccountId, amount, description, if(financialAccountId.isNotEmpty()) financialAccountId else id)
            }
        }

         d.show()
    }

    /**
     * Asks the server for the transfer fee and, on success, shows the fee field and a warning
     * stating the fee and total.
     */
    private fun feeCalculate(
        bankAccountId: String, fundTransferAmount: String, fundTransferDescription: String,
        financialAccountId: String,
    ) {
        try {
            progressDialog?.show()
            val url = ApiEndPoints.BASS_BUSINESS_API + myApp.myPreferences.loggedInBusiness?.baas_id + "/fee-calculation"
            Log.e("urlurlurlurl", "urlurl $url")
            AndroidNetworking.post(url).addBodyParameter("bank_account_id", bankAccountId)
                .addBodyParameter("description", fundTransferDescription)
                .addBodyParameter("amount", fundTransferAmount).build()
                .getAsObject(
                    FeeCalculateModel::class.java, object : ParsedRequestListener<FeeCalculateModel> {
                        override fun onResponse(response: FeeCalculateModel?) {
                            try {
                                tvFeesWarning?.let { tv ->
                                    tv.text = buildString {
                                        append("Please note that by clicking the ")
                                        append("**Fund Transfer**", )
                                        append(" button, a fee of ")

                                        append("${myApp.currencySymbol}${(response?.fees?.toFloat() ?: 0F).format()}", )

                                        append(" will be applied, and a total of ")

                                        // The total deducted is the typed amount plus the server
                                        // fee; a null fee counts as 0, and a toFloat failure jumps
                                        // to the catch, skipping the lines below.
                                        append("${myApp.currencySymbol}${fundTransferAmount.toFloat().plus(response?.fees?.toFloat() ?: 0F).format()}", )

                                        append(" will be deducted from your account.")
                                    }
                                }
                                tvFeesWarning?.visibility = View.VISIBLE
                                tillFess?.visibility =View.VISIBLE
                                etFess?.setText((response?.fees?.toFloat() ?: 0F).format())
                                progressDialog?.dismiss()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }

                        override fun onError(e: ANError) {
                            try {
                                progressDialog?.dismiss()
                                if (e.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED || e.errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                                    ToastUtils.makeLongToast(
                                        this@BASSBanking.requireActivity(),
                                        "Session expired"
                                    )
                                } else if (e.errorCode > 200) {
                                    val decoded = e.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError " + e.message)
                                    decoded?.let {
                                        ToastUtils.makeSnackToast(
                                            this@BASSBanking.requireActivity(),
                                            it.message,
                                        )
                                    }
                                } else {
                                    ToastUtils.makeSnackToast(
                                        this@BASSBanking.requireActivity(),
                                        "Something went wrong!!"
                                    )
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
