package com.alviria.ui.baas_banking

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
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
import com.alviria.R
import com.alviria.data.model.ApiError
import com.alviria.data.model.BankDetail
import com.alviria.data.model.FinancialAccountBankModel
import com.alviria.data.model.MyPayeModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.network.ApiEndPoints
import com.alviria.ui.base.Application
import com.alviria.utils.MoneyTextWatcher1
import com.alviria.utils.ToastUtils
import com.alviria.utils.Validators
import com.alviria.utils.calculateFee
import com.alviria.utils.format
import com.alviria.utils.toNonNullString

/**
 * Fragment that hosts the banking dialogs: adding a payee bank account, viewing balances, and
 * loading or transferring money.
 */
class BASSBanking : Fragment() {

    private var myApp: Application = Application.instance
    private lateinit var myPayessListAdapter: MyPayessListAdapter
    private var progressDialog: AlertDialog? = null
    /**
     * Switches showLoadMoneyDialog between a fund transfer (account picker, fee and total shown,
     * transferMoney) and a plain balance load (loadBalance).
     */
    private var isFinancialTransfer = false

    private var showAddBankAccountDialog: AlertDialog? = null
    private var dialog: AlertDialog? = null
    private var dialogLoadMoney: Dialog? = null
    private var bassBusiness: SelectedBusiness? = null
    private var businessNameForViewBalance = ""
    private var tvFeesWarning : TextView?=null
    private var tillFess : TextInputLayout?=null


    fun showBankDetailsDialog(context: Context, selectedPayeeId: String,) {

        var recipient_id = ""
        val dialogInflater = LayoutInflater.from(context)
        val dialogView = dialogInflater.inflate(R.layout.dialog_bank_details, null)
        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        dialog.window?.setBackgroundDrawableResource(R.color.transparent)

        showAddBankAccountDialog = dialog

        // Initialize views
        val tilBankAccount: TextInputLayout = dialogView.findViewById(R.id.tilBankAccount)

        val spinnerBankAccount: AutoCompleteTextView = dialogView.findViewById(R.id.spinnerBankAccount)

        val tilHolderName: TextInputLayout = dialogView.findViewById(R.id.tilHolderName)
        val tilAccountNumber: TextInputLayout = dialogView.findViewById(R.id.tilAccountNumber)
        val tilSortCode: TextInputLayout = dialogView.findViewById(R.id.tilSortCode)
        val etHolderName: TextInputEditText = dialogView.findViewById(R.id.etHolderName)
        val etAccountNumber: TextInputEditText = dialogView.findViewById(R.id.etAccountNumber)
        val etSortCode: TextInputEditText = dialogView.findViewById(R.id.etSortCode)
        val btnCancel: Button = dialogView.findViewById(R.id.btnCancel)
        val btnSave: Button = dialogView.findViewById(R.id.btnSave)

        // myPayessListAdapter is lateinit, so it must be set before this dialog opens or this line
        // throws. The list is read once, so payees added later do not appear until the dialog is
        // reopened.
        val allPayess = myPayessListAdapter.currentList

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Set up AutoCompleteTextView adapter
        val adapter = MyPayeeSpinnerAdapter(requireContext(), allPayess)
        spinnerBankAccount.setAdapter(adapter)

        // A preselected payee skips the beneficiary picker
        if (toNonNullString(selectedPayeeId) != ""){
            // With a preselected payee the picker is hidden and recipient_id is already filled, so
            // the beneficiary check in the save handler always passes.
            recipient_id = selectedPayeeId
            tilBankAccount.visibility = View.GONE
        }
        // Handle item selection
        spinnerBankAccount.setOnItemClickListener { parent, _, position, _ ->
            val selectedPayee = parent.getItemAtPosition(position) as MyPayeModel
            // Picking from the dropdown overwrites any earlier choice. Only the id is kept for the
            // request.
            recipient_id = toNonNullString(selectedPayee.id)


        }
        btnSave.setOnClickListener {
            // Clear previous errors
            tilHolderName.error = null
            tilAccountNumber.error = null
            tilSortCode.error = null
            tilBankAccount.error = null


            // Validate input
            if (recipient_id.isEmpty()) {
                tilBankAccount.error = "Please select a Beneficiary"
                return@setOnClickListener
            }
            if (etHolderName.text.isNullOrBlank()) {
                tilHolderName.error = "Enter account holder name"
                tilHolderName.requestFocus()
                return@setOnClickListener
            }
            if (etAccountNumber.text.isNullOrBlank()) {
                tilAccountNumber.error = "Enter account number"
                tilAccountNumber.requestFocus()
                return@setOnClickListener
            }
            if (etSortCode.text.isNullOrBlank()) {
                tilSortCode.error = "Enter sort code"
                tilSortCode.requestFocus()
                return@setOnClickListener
            }
            // Values are trimmed before sending, so whitespace-only input was already rejected by
            // the isNullOrBlank checks above.
            addBankAccountAPi(recipient_id, etAccountNumber.text.toString().trim(),etSortCode.text.toString().trim(),                etHolderName.text.toString().trim(), selectedPayeeId)
        }

        dialog.show()
    }

    fun showViewBalanceDialog(accountBalance: String, inBoundBalance: String, outBoundBalance: String) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_balance_dialog, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvAvailableBalance = view.findViewById<TextView>(R.id.tvAvailableBalance)
        val tvInboundPending = view.findViewById<TextView>(R.id.tvInboundPending)
        val tvOutboundPending = view.findViewById<TextView>(R.id.tvOutboundPending)
        val btnClose = view.findViewById<Button>(R.id.btnClose)
        // businessNameForViewBalance must be set before this is called, or the title shows empty
        // brackets.
        tvTitle.text = "View Balance" + " (" + businessNameForViewBalance + ")"
        tvAvailableBalance.text = myApp.currencySymbol + accountBalance
        tvInboundPending.text = myApp.currencySymbol + inBoundBalance
        tvOutboundPending.text = myApp.currencySymbol + outBoundBalance
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        builder.setCancelable(true)
        // The shared dialog field is replaced on every call. The close button reads it at click
        // time, so it dismisses the most recently created balance dialog.
        dialog = builder.create()
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        btnClose.setOnClickListener {
            if (dialog != null) {
                dialog?.dismiss()
            }
        }
        dialog?.show()
    }

    private fun showLoadMoneyDialog(accountId: String, accountList: List<BankDetail> = ArrayList()) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_load_money, null)

        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tilDescription: TextInputLayout = view.findViewById(R.id.tilDescription)


        val spinnerBankAccount: AutoCompleteTextView = view.findViewById(R.id.spinnerBankAccount)
        val tilBankAccount: TextInputLayout = view.findViewById(R.id.tilBankAccount)


        val tilAmount: TextInputLayout = view.findViewById(R.id.tilAmount)
        val etAmount: TextInputEditText = view.findViewById(R.id.etAmount)

        val btnCancel: Button = view.findViewById(R.id.btnCancel)
        val btnSave: Button = view.findViewById(R.id.btnSave)

        val txtOurFeesValue: TextView = view.findViewById(R.id.txtOurFeesValue)
        val txtOurFees: TextView = view.findViewById(R.id.txtOurFees)
        val txtTotalAmount: TextView = view.findViewById(R.id.txtTotalAmount)
        val txtTotalAmountValue: TextView = view.findViewById(R.id.txtTotalAmountValue)



        // Registered before the fee watcher, so it runs first on each edit. The fee watcher
        // removes commas before parsing.
        etAmount.addTextChangedListener(MoneyTextWatcher1(etAmount))
        val txtAvailableBalance: TextView = view.findViewById(R.id.txtAvailableBalance)

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(false)

        var selectedId: String = ""

        if (isFinancialTransfer) {
            tvTitle.text = "Fund Transfer Money"
            tilDescription.visibility = View.VISIBLE
            tilBankAccount.visibility = View.VISIBLE
            txtTotalAmountValue.visibility = View.VISIBLE
            txtOurFeesValue.visibility = View.VISIBLE
            txtOurFees.visibility = View.VISIBLE
            txtTotalAmount.visibility = View.VISIBLE
            btnSave.text = "Confirm"
            spinnerBankAccount.setAdapter(BankAccountSpinnerAdapter(requireContext(), accountList))
            spinnerBankAccount.setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position) as BankDetail
                selectedId = toNonNullString(selectedItem.id)
                Log.d("Selected", "ID: $selectedId, Name: ${selectedItem.account_holder_name}")
            }
            // The first account is preselected, so a transfer can go ahead without opening the
            // dropdown. With an empty list, selectedId stays "" and the field stays blank, which
            // the save check rejects.
            if (accountList.isNotEmpty()) {
                spinnerBankAccount.setText("${accountList[0].account_holder_name} • XXXX${accountList[0].last4}", false)
                selectedId = toNonNullString(accountList[0].id)
            }
        }


        // Initialize calculated values to 0.00


        txtTotalAmountValue.text = myApp.currencySymbol + "0.00"
        txtOurFeesValue.text = myApp.currencySymbol + "0.00"
        // Updated by the watcher below. It is only shown on screen, and the request sends the raw
        // amount, not amount plus fee.
        var fees: Float = 0.0f

        // ✅ Update fee and total dynamically as user types
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The fee warning views are fragment fields and may be null, so each edit hides
                // them only if they exist.
                tvFeesWarning?.visibility = View.GONE
                tillFess?.visibility = View.GONE

                // With no bassBusiness, fee and total keep their 0.00 placeholders.
                bassBusiness?.let { business ->
                    val amountInput = if (!Validators.isNullOrEmpty(s.toString())) {
                        // For example, "1,250.50" becomes 1250.5f. If calculateFee returns 2.5f,
                        // the total shows 1253.00 after format.
                        s.toString().replace(",", "").toFloat()
                    } else {
                        0.0f
                    }

                    // ✅ Calculate fee for the entered amount
                    fees = calculateFee(business, amountInput)

                    txtOurFeesValue.text = myApp.currencySymbol + format(fees)
                    txtTotalAmountValue.text = myApp.currencySymbol + format((amountInput + fees))
                }
            }
        })

        // Setup Dialog window
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        txtAvailableBalance.visibility = View.VISIBLE
        txtAvailableBalance.text = myApp.currencySymbol + toNonNullString(myApp.myPreferences.loggedInBusiness?.pouch_weight) + " Available funds"
        // Kept so the transfer success callback can close this dialog.
        this.dialogLoadMoney = dialog

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnSave.setOnClickListener {
            val account = spinnerBankAccount.text.toString().trim()
            // Commas are stripped so "1,250.00" is validated and sent as "1250.00".
            val amount = etAmount.text.toString().trim().replace(",", "")
            tilAmount.error = null

            val amountValue = amount.toDoubleOrNull()
            when {
                amount.isEmpty() -> tilAmount.error = "Please enter amount"
                // Zero and negative amounts are rejected here. An empty field was already handled
                // by the branch above.
                amountValue == null || amountValue <= 0 -> tilAmount.error = "Enter a valid amount"
                // A bank account is only required in transfer mode. A plain load ignores the
                // picker.
                account.isEmpty() && isFinancialTransfer -> tilBankAccount.error = "Please select a bank account"
                else -> {
                    if (isFinancialTransfer) {
                        transferMoney(accountId, amount,selectedId)
                    } else {
                        loadBalance(amount,accountId)
                    }

                }
            }
        }

        dialog.show()
    }



    private fun transferMoney(accountId: String, amount: String, bankAccountId: String) {
        try {
            progressDialog?.show()
            // Path is the financial-account base, then the business baas_id, then /transfer/, then
            // the target accountId.
            var url = ApiEndPoints.BASS_FINANCIAL_ACCOUNT + "${myApp.myPreferences.loggedInBusiness?.baas_id}/transfer/$accountId"
            Log.e("urlurlurlurl", "urlurl " + url + " login id " + myApp.myPreferences.loggedInBusiness?.id+ " bankAccountId "+bankAccountId)
            // The amount goes as the trimmed decimal string, with the currency fixed to gbp.
            AndroidNetworking.post(url)
                .addBodyParameter("amount", amount)
                .addBodyParameter("currency", "gbp")
                .addBodyParameter("id", accountId)
                .addBodyParameter("financial_business_id",  myApp.myPreferences.loggedInBusiness?.id)
                .addBodyParameter("bank_account_id",  bankAccountId)
                .build()
                .getAsObject(
                    FinancialAccountBankModel::class.java,
                    object : ParsedRequestListener<FinancialAccountBankModel> {
                        override fun onResponse(responseBody: FinancialAccountBankModel?) {
                            try {
                                ToastUtils.makeToast(
                                    requireContext(),
                                    "Fund transfer successful"
                                )
                                // On success both dialogs close and the businesses are refetched
                                // so balances reflect the transfer. requireContext throws if the
                                // fragment is detached, and the catch below absorbs it.
                                dialogLoadMoney?.dismiss()
                                progressDialog?.dismiss()
                                fetchBusinesses()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(error: ANError?) {
                            try {
                                progressDialog?.dismiss()
                                // An auth failure wipes all stored preferences, which logs the
                                // user out, instead of showing the server message.
                                if (error?.errorCode == 401 || error?.errorCode == 403) {
                                    myApp.myPreferences.clear()
                                    ToastUtils.makeLongToast(
                                        requireActivity(),
                                        "Session expired")
                                } else if (error!!.errorCode > 200) {
                                    val errorDetailBarrber = error.getErrorAsObject(
                                        ApiError::class.java
                                    )
                                    Log.e("onError", "onError " + error.message)
                                    if (errorDetailBarrber != null) {
                                        ToastUtils.makeSnackToast(requireActivity(), errorDetailBarrber!!.message)
                                    }
                                } else {
                                    ToastUtils.makeSnackToast(
                                        requireActivity(),
                                        "Something went wrong!!")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }


}
