package com.alviria.ui.baas_banking

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.alviria.data.model.FinancialAccountModel
import com.alviria.data.network.ApiEndPoints
import com.alviria.ui.base.Application
import com.alviria.utils.MoneyTextWatcher1
import com.alviria.utils.ToastUtils
import com.alviria.utils.Validators
import com.alviria.utils.toNonNullString
import java.util.Calendar
import java.util.Locale
import kotlin.text.toDoubleOrNull

class BASSBanking : Fragment() {

    private var dialog: AlertDialog? = null
    private var myApp: Application = Application.getInstance()
    private var progressDialog: AlertDialog? = null

    private var dialogScheduleTransfer: Dialog? = null

    /**
     * Kept as fields and reassigned each time the dialog opens, so the amount watcher always acts
     * on the latest dialog's views.
     */
    private var etFess: TextInputEditText? = null
    private var tillFess: TextInputLayout? = null
    private var tvFeesWarning: TextView? = null

    private fun showSchedulePaymentDialog(
        accountId: String?,
        accountList: List<BankDetail>,
        financialAccountList: List<FinancialAccountModel>
    ) {
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_schedule_payment, null)

        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val spinnerFinancialAccount =
            dialogView.findViewById<AutoCompleteTextView>(R.id.spinnerFinancialAccount)
        val spinnerBankAccount =
            dialogView.findViewById<AutoCompleteTextView>(R.id.spinnerBankAccount)
        val tillFinancialAccount =
            dialogView.findViewById<TextInputLayout>(R.id.tillFinancialAccount)
        val tilBankAccount = dialogView.findViewById<TextInputLayout>(R.id.tilBankAccount)

         tillFess = dialogView.findViewById(R.id.tillFess)
        val tilAmount = dialogView.findViewById<TextInputLayout>(R.id.tilAmount)
        val tilDescription = dialogView.findViewById<TextInputLayout>(R.id.tilDescription)
        val tilDate = dialogView.findViewById<TextInputLayout>(R.id.tilDate)

         etFess = dialogView.findViewById(R.id.etFess)
        val etDate = dialogView.findViewById<TextInputEditText>(R.id.etDate)
        val etAmount = dialogView.findViewById<TextInputEditText>(R.id.etAmount)
        val etDescription = dialogView.findViewById<TextInputEditText>(R.id.etDescription)
         tvFeesWarning = dialogView.findViewById(R.id.tvFeesWarning)

        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnSave = dialogView.findViewById<Button>(R.id.btnSave)

        etAmount.addTextChangedListener(MoneyTextWatcher1(etAmount))
        // Hides the fee info on every change to the amount text, including changes made by the
        // money watcher above.
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Amount changed: hide the fee info
                tvFeesWarning?.visibility = View.GONE
                tillFess?.visibility = View.GONE
            }
        })

        // Captured by the date picker and read on save: the field shows dd-MM-yyyy, but the
        // request needs yyyy-MM-dd, and only the displayed text is validated.
        var selectedIsoDate = ""

        etDate.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { _, selectedYear, selectedMonth, selectedDay ->

                    // UI format
                    val date = String.format(
                        Locale.getDefault(),
                        "%02d-%02d-%04d",
                        selectedDay,
                        selectedMonth + 1,
                        selectedYear
                    )

                    // ISO format for payload
                    selectedIsoDate = String.format(
                        Locale.getDefault(),
                        "%04d-%02d-%02d",
                        selectedYear,
                        selectedMonth + 1,
                        selectedDay
                    )

                    etDate.setText(date)
                },
                year,
                month,
                day
            )


            // The minimum is one day past the current moment, so today and earlier dates cannot be
            // picked.
            val futureDate = Calendar.getInstance()
            futureDate.add(Calendar.DATE, 1)
            datePickerDialog.datePicker.minDate = futureDate.time.time


            datePickerDialog.show()

            // Dialog buttons exist only after show(), so the colours must be set after it.
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.green
                )
            )
            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_
                )
            )


        }

        tvTitle.text = "Schedule Payment"


        val adapter = BankAccountSpinnerAdapter(
            requireContext(),
            accountList
        )

        spinnerBankAccount.setAdapter(adapter)


        var selectedAccountId = ""

        spinnerBankAccount.setOnItemClickListener { parent, _, position, _ ->
            val selectedAccount = parent.getItemAtPosition(position) as BankDetail

            selectedAccountId = selectedAccount.id.toNonNullString()

            Log.d(
                "Selected",
                "ID: $selectedAccountId, Name: ${selectedAccount.account_holder_name}"
            )
        }

        // With an empty list, the id stays empty and the field stays blank, so saving fails unless
        // an account is picked.
        if (accountList.isNotEmpty()) {
            spinnerBankAccount.setText(
                "${accountList[0].account_holder_name} \u2022 XXXX${accountList[0].last4}",
                false
            )
            // Mirrors the text set above so saving without touching the spinner still sends the
            // first account's id.
            selectedAccountId = accountList[0].id.toNonNullString()

        }

        var selectedFinancialAccountId = ""
        if (financialAccountList.isNotEmpty()) {

            tillFinancialAccount.visibility = View.VISIBLE

            // distinctBy keeps the first model for each id; the adapter and the default choice
            // both use this reduced list.
            val uniqueFinancialAccounts = financialAccountList
                .distinctBy { it.id }   // remove duplicates

            val adapter = FinancialAccountSpinnerAdapter(
                requireContext(),
                uniqueFinancialAccounts
            )

            spinnerFinancialAccount.setAdapter(adapter)

            spinnerFinancialAccount.setOnItemClickListener { parent, _, position, _ ->
                val model = parent.getItemAtPosition(position) as FinancialAccountModel
                selectedFinancialAccountId = model.id.toNonNullString()
            }

            // Select the first account by default
            if (uniqueFinancialAccounts.isNotEmpty()) {
                val defaultModel = uniqueFinancialAccounts[0]
                val text = if (!Validators.isNullOrEmpty(defaultModel.metadata?.nickname)) {
                    "${defaultModel.financial_addresses?.account_holder_name.toNonNullString()} (${defaultModel.metadata?.nickname})"
                } else {
                    defaultModel.financial_addresses?.account_holder_name.toNonNullString()
                }

                spinnerFinancialAccount.setText(text, false)
                selectedFinancialAccountId = defaultModel.id.toNonNullString()
            }
        }


        // This local shadows the dialog field; only dialogScheduleTransfer keeps a reference to
        // it.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        // Back and outside taps do not close it; only Cancel or a successful request does.
        dialog.setCancelable(false)

        dialog.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Stored so the async success callback can dismiss it; on error it stays open for another
        // try.
        dialogScheduleTransfer = dialog

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Each field is checked even after an earlier one fails, so every error shows at once; the
        // request is sent only when all pass.
        btnSave.setOnClickListener {

            // Bank account validation checks the displayed text, not selectedAccountId.
            val spinnerBankAccount = spinnerBankAccount.text.toString().trim()

            // Grouping commas are stripped so "1,250.50" becomes "1250.50" and parses as a number.
            val amount = etAmount.text.toString().trim().replace(",", "")
            val date = etDate.text.toString().trim().replace(",", "")
            val description = etDescription.text.toString().trim()

            // Clear previous errors
            tillFinancialAccount.error = null
            tilBankAccount.error = null
            tilAmount.error = null
            tilDescription.error = null
            tilDate.error = null

            var valid = true

            when (financialAccountList.isEmpty()) {
                true -> {

                }

                false -> if (selectedFinancialAccountId.isNullOrEmpty()) {
                    tillFinancialAccount.error = "Please select a financial account"
                    valid = false
                }
            }

            // Bank Account Validation
            if (spinnerBankAccount.isEmpty()) {
                tilBankAccount.error = "Please select a bank account"
                valid = false
            }

            // Amount Validation
            if (amount.isEmpty()) {
                tilAmount.error = "Please enter amount"
                valid = false
            } else if (amount.toDoubleOrNull() == null || amount.toDouble() <= 0) {
                tilAmount.error = "Enter a valid amount"
                valid = false
            }


            // Date Validation
            if (date.isEmpty()) {
                tilDate.error = "Please select date"
                valid = false
            }

            // Description Validation
            if (description.isEmpty()) {
                tilDescription.error = "Please enter description"
                valid = false
            }

            if (valid) {
                schedulePaymentApiCall(
                    bankAccountId = selectedAccountId,
                    amount = amount,
                    description = description,
                    accountId = selectedFinancialAccountId.ifEmpty { accountId },
                    scheduledDate = selectedIsoDate
                )
            }

        }

        dialog.show()
    }

    

    private fun schedulePaymentApiCall(
        bankAccountId: String?,
        amount: String?,
        description: String?,
        accountId: String?,
        scheduledDate: String?
    ) {
        try {
            // Does nothing if progressDialog was never created.
            progressDialog?.show()

            val url = ApiEndPoints.BASS_SCHEDULE_PAYMENT +
                    myApp.myPreferences.loggedInBusiness?.baas_id

            Log.e( "urlurlurlurl", "urlurl $url scheduledDate $scheduledDate || $accountId")
            
            // financial_business_id is set only when baas_transfer is true and default_baas_id is
            // non-empty, and then it carries the business id.
            var financialId = when (myApp.myPreferences.loggedInBusiness?.baas_transfer == true) {
                true -> when (Validators.isNullOrEmpty(myApp.myPreferences.loggedInBusiness?.default_baas_id)) {
                    true -> null
                    false -> myApp.myPreferences.loggedInBusiness?.id.toNonNullString()
                }
                false -> null
            }

            val request = AndroidNetworking.post(url)

                .addBodyParameter("financial_account_id", accountId)
                .addBodyParameter("business_id", myApp.myPreferences.loggedInBusiness?.baas_id)
                .addBodyParameter("bank_account_id", bankAccountId)
                .addBodyParameter("note", description)
                .addBodyParameter("amount", amount)
                .addBodyParameter("scheduled_date", scheduledDate)

            // Omitted from the body entirely when null or empty, rather than sent blank.
            if (!financialId.isNullOrEmpty()) {
                request.addBodyParameter("financial_business_id", financialId)
            }

            request.build()
                .getAsObject(FinancialAccountBankModel::class.java, object :
                    ParsedRequestListener<FinancialAccountBankModel> {
                    override fun onResponse(response: FinancialAccountBankModel?) {
                        // requireContext() throws once the fragment is detached; the catch then
                        // skips the dismiss and refresh calls below.
                        try {
                            ToastUtils.makeToast(
                                requireContext(),
                                "Schedule payment successful"
                            )
                            dialogScheduleTransfer?.dismiss()
                            progressDialog?.dismiss()
                            fetchBankAccounts()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        try {
                            progressDialog?.dismiss()

                            when {
                                // Checked before the general branch, since both codes are also
                                // above 200.
                                anError.errorCode == 401 || anError.errorCode == 403 -> {
                                    ToastUtils.makeLongToast(
                                        requireActivity(),
                                        "Session expired"
                                    )

                                }

                                // Codes of 200 or below, such as 0, fall to the generic message in
                                // the else branch.
                                anError.errorCode > 200 -> {
                                    val error = anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError ${anError.message}")
                                    // If the error body cannot be parsed into ApiError, no message
                                    // is shown.
                                    error?.let {

                                        ToastUtils.makeSnackToast(
                                            requireActivity(),
                                            it.message
                                        )
                                    }
                                }

                                else -> {

                                    ToastUtils.makeSnackToast(
                                        requireActivity(),
                                        "Something went wrong!!"
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
