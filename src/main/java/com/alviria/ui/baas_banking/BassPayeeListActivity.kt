/*
 * Lists the logged-in business's BaaS payees and runs every action on them through dialogs and
 * network calls. initViews reads the business from preferences and the financial accounts from the
 * "account_list" extra, finds the views and loads the payee list. Each row then opens a details
 * dialog, a transfer dialog or a delete confirmation. Fund transfers and deletes reload the whole
 * payee list, and the BaaS transfer and credit calls refresh the saved business instead.
 * Bank-account verification and new bank accounts reload one payee by id and patch it into the
 * adapter and into the details dialog's two lists. Views that later callbacks must reach (fee
 * fields, beneficiary list, open dialogs) are kept in fields, so each new dialog replaces the
 * previous references.
 */
package com.alviria.ui.baas_banking

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.alviria.R
import com.alviria.data.model.ApiError
import com.alviria.data.model.BankDetail
import com.alviria.data.model.CaxTonTransactionListModel
import com.alviria.data.model.FeeCalculateModel
import com.alviria.data.model.FinancialAccountBankModel
import com.alviria.data.model.FinancialAccountModel
import com.alviria.data.model.MyPayeModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.model.WalletListModel
import com.alviria.data.network.ApiEndPoints
import com.alviria.ui.base.BaseActivity
import com.alviria.utils.CommonFunctions
import com.alviria.utils.MoneyTextWatcher1
import com.alviria.utils.ToastUtils
import com.alviria.utils.Validators
import com.alviria.utils.calculateFee
import com.alviria.utils.format
import com.alviria.utils.toNonNullString

import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

/**
 * Nearly all state lives in nullable view fields and in a few Calendars and strings declared
 * further down. Those Calendars and strings are shared by the main date rows, the export dialog
 * and the payee details dialog, so each of those features can see values the others left behind.
 */
class BassPayeeListActivity : BaseActivity() {

    private var imgExport: ImageView? = null
    var llFromDate: RelativeLayout? = null
    var llToDate: RelativeLayout? = null
    var cvCalender: CardView? = null
    /**
     * Export-filter dialog built by showExportFilterSelection. downloadReport's callbacks dismiss
     * it through this field, and each new export dialog overwrites it.
     */
    var dialog: Dialog? = null
    /**
     * This field, tvNormal, tvArchived and txtNoDataPayeeView are bound to the most recently
     * opened payee-details dialog. filterList and notifyPayeeBankAccountsList work through them,
     * so they affect whichever details dialog was created last.
     */
    private var rvBeneficairesList: RecyclerView? = null
    private var tvNormal: TextView? = null
    private var tvArchived: TextView? = null
    /**
     * tilFess, etFess and tvFeesWarning are taken from the latest fund-transfer dialog. The amount
     * watcher hides them on every edit, and the fee-calculation response fills them in and shows
     * them again.
     */
    private var tilFess: TextInputLayout? = null
    private var etFess: TextInputEditText? = null
    private var tvFeesWarning: TextView? = null
    private var txtNoDataPayeeView: TextView? = null
    var rv_transaction_list: RecyclerView? = null
    var txt_no_card: TextView? = null
    var txtExport: TextView? = null
    var txtTitle: TextView? = null
    private var ivBack: ImageView? = null
    var tvFromDate: TextView? = null
    var tvToDate: TextView? = null
    /**
     * Adapter for the main payee list. It is created empty in initAdapter, filled by
     * fetchWalletTransactionList, and patched one item at a time by fetchPayeeById.
     */
    private var myPayessListAdapter: MyPayessListAdapter? = null
    /**
     * Latest fund-transfer dialog, kept so that fundTransfer's success callback can close it after
     * the request returns.
     */
    private var dialogFundTransfer: Dialog? = null

    /**
     * Adapter of the details dialog's beneficiary list. filterList hands it either normalList or
     * archiavedList, depending on which tab is selected.
     */
    private var payeeBankAdapter: BankAccountsAdapter? = null
    /**
     * Loaded from preferences in initViews and replaced by fetchBusinesses after a BaaS transfer
     * or credit. Its id goes into request bodies and report queries, and its pouch_weight is shown
     * as available funds.
     */
    var merchantBusiness: SelectedBusiness? = null

    /**
     * Add-bank-account dialog, kept so that addBankAccountAPi can dismiss it once the account is
     * created.
     */
    private var showAddBankAccountDialog: AlertDialog? = null

    /**
     * Load-money dialog, dismissed from the success callbacks of both transferMoney and
     * loadBalance.
     */
    private var dialogLoadMoney: Dialog? = null


    private var addPayeeDialog: Dialog? = null
    /**
     * Business whose settings the fund-transfer dialog passes to calculateFee. While it is null,
     * the fee and total labels stay at their initial zero text.
     */
    private var bassBusiness: SelectedBusiness? = null
    /**
     * Financial accounts parsed from the intent. The list is empty when the extra is missing. Its
     * size decides which account id the transfer dialogs preselect.
     */
    private var financialAccountsList: ArrayList<FinancialAccountModel> = ArrayList()
    /**
     * Computed once in initViews from the logged-in business. It selects the dialog that a row's
     * transfer action opens and switches showLoadMoneyDialog between transfer mode and credit
     * mode. fetchBusinesses does not recompute it.
     */
    private var isFinancialTransfer = false

    override fun setXML() {
        super.setXML()
        // The layout supplies the ids initViews looks up: rv_transaction_list, txt_no_card,
        // txtExport, imgExport, the title and the date rows.
        setContentView(R.layout.activity_cax_ton_transaction_list)

    }

    /**
     * The order below matters. All findViewById lookups must finish before initAdapter attaches
     * the adapter to rv_transaction_list and before updateViews writes into tvToDate and
     * tvFromDate. The first fetch runs last, once the adapter can receive its result.
     */
    override fun initViews() {
        super.initViews()
        bassBusiness = myApp.myPreferences.bassBusiness
        // The extra is expected to be a JSON array of financial accounts. Gson parses it into an
        // array, and a missing extra yields null, which the next statement turns into an empty
        // list.
        var financialAccountList =
            intent.getStringExtra("account_list")?.let {
                Gson().fromJson(
                    it,
                    Array<FinancialAccountModel>::class.java
                )
            }

        financialAccountsList = financialAccountList?.toCollection(ArrayList()) ?: ArrayList()
        // minDate moves 21 days into the past and serves as the lower bound of every date picker
        // on this screen. If today is the 30th of a month, the earliest selectable day is the 9th.
        minDate.add(Calendar.DATE, -21)
        merchantBusiness = myApp.myPreferences.loggedInBusiness
        // Both conditions must hold. baas_transfer true with a non-empty default_baas_id gives
        // true, while an empty or null default_baas_id gives false. The !! throws if no logged-in
        // business is stored.
        isFinancialTransfer = merchantBusiness!!.baas_transfer &&
                !Validators.isNullOrEmpty(merchantBusiness!!.default_baas_id)
        rv_transaction_list = findViewById(R.id.rv_transaction_list)
        txt_no_card = findViewById(R.id.txt_no_card)
        txtExport = findViewById(R.id.txtExport)
        txtTitle = findViewById(R.id.txtTitle)
        txtTitle!!.text = getString(R.string.payee_list)
        imgExport = findViewById(R.id.imgExport)

        // The export entry points and the calendar card start hidden. Nothing in this class makes
        // them visible again.
        imgExport!!.visibility = View.GONE
        txtExport!!.visibility = View.GONE
        ivBack = findViewById(R.id.ivBack)
        tvToDate = findViewById(R.id.tvToDate)
        tvFromDate = findViewById(R.id.tvFromDate)
        llToDate = findViewById(R.id.llToDate)
        llFromDate = findViewById(R.id.llFromDate)
        cvCalender = findViewById(R.id.cvCalender)
        cvCalender!!.visibility = View.GONE


        // initAdapter must run first so that the list has an adapter before any response arrives.
        // updateViews sets the default 21-day range, and setListsner wires the buttons and date
        // rows.
        initAdapter()
        updateViews()
        setListsner()
        // wallet_id and isFromUbsidiWallet are read only by downloadReport, where they choose the
        // report endpoints and fill the wallet_id query value.
        wallet_id = intent.getStringExtra("wallet_id")
        isFromUbsidiWallet = intent.getBooleanExtra("isFromUbsidiWallet", false)
        // First load, sent with searchText still "", so the request carries an empty query.
        fetchWalletTransactionList()

    }

    /**
     * Adds the search action. Submitting a query reloads the list filtered by that text. Clearing
     * the field reloads the unfiltered list, and other keystrokes send no request.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_card, menu)
        val mSearchItem = menu.findItem(R.id.action_search)
        var searchManager: SearchManager? = null
        searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        var searchView: SearchView = mSearchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Only an empty field triggers a reload while typing. Typing "ab" does nothing
                // until it is submitted, whereas deleting back to "" resets searchText and fetches
                // again.
                if (newText.length == 0) {
                    searchText = ""
                    fetchWalletTransactionList()
                }
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // The submitted text is stored before the fetch because fetchWalletTransactionList
                // reads searchText when it builds its query map.
                searchText = query
                fetchWalletTransactionList()
                return false
            }
        })
        // Links the SearchView to this activity's searchable configuration. The !! throws if the
        // system returns no SearchManager.
        searchView.setSearchableInfo(searchManager!!.getSearchableInfo(componentName))
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * The adapter receives three callbacks, in this order: tap on a row, transfer action, delete
     * action. Each one casts the item back to MyPayeModel before use.
     */
    private fun initAdapter() {
        myPayessListAdapter =
            MyPayessListAdapter(ArrayList(), { position, item ->
                item as MyPayeModel
                showPayeeDetails(item, this)
            }, { position, item ->
                item as MyPayeModel
                var accountId = ""

                // For a BaaS transfer, the first financial account is taken even when there are
                // several. Only the payee's non-archived bank accounts are passed on.
                if (isFinancialTransfer){
                    if (financialAccountsList.isNotEmpty())
                        accountId = toNonNullString(financialAccountsList[0].id)
                    showLoadMoneyDialog(accountId, (item.bank_accounts ?: ArrayList()).filter { !it.archived })
                }else{
                    // Outside BaaS mode an account is preselected only when exactly one financial
                    // account exists. With zero or several, accountId stays "", and
                    // showFundTransferDialog uses the account chosen in its own spinner instead.
                    if (financialAccountsList.size == 1)
                        accountId = toNonNullString(financialAccountsList[0].id)

                    val accountList = ((item.bank_accounts ?: ArrayList()).filter { !it.archived })
                    showFundTransferDialog(accountId, accountList, financialAccountsList)

                }
            }, { position, item ->
                item as MyPayeModel
                deleteConfirmationDialog(item)
            })
        // The adapter starts with an empty list. The first rows appear when
        // fetchWalletTransactionList calls notifyList.
        rv_transaction_list!!.adapter = myPayessListAdapter

    }
    /**
     * Builds the load-money dialog. When isFinancialTransfer is true, it changes to a transfer
     * form with a bank-account selector and a description field, and Save calls transferMoney.
     * Otherwise only the amount is used, and Save calls loadBalance.
     */
    private fun showLoadMoneyDialog(accountId: String, accountList: List<BankDetail> = ArrayList()) {
        // Inflate the dialog layout
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_load_money, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tilDescription = dialogView.findViewById<TextInputLayout>(R.id.tilDescription)
        if (isFinancialTransfer){
            tvTitle.text = "Fund Transfer Money"
            tilDescription.isVisible = true
        }
        val spinnerBankAccount = dialogView.findViewById<AutoCompleteTextView>(R.id.spinnerBankAccount)
        val tilBankAccount = dialogView.findViewById<TextInputLayout>(R.id.tilBankAccount)
        val tilAmount = dialogView.findViewById<TextInputLayout>(R.id.tilAmount)
        val etAmount = dialogView.findViewById<TextInputEditText>(R.id.etAmount)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnSave = dialogView.findViewById<Button>(R.id.btnSave)
        // The amount field gets MoneyTextWatcher1 for formatting. The Save handler strips commas
        // before parsing, so both formatted and plain input are accepted.
        etAmount.addTextChangedListener(MoneyTextWatcher1(etAmount))
        val txtAvailableBalance = dialogView.findViewById<TextView>(R.id.txtAvailableBalance)

        // Create the dialog
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        // bankId is captured by the spinner listener and by the Save handler. Whatever the user
        // picked last, or the preselected first account, is what transferMoney receives.
        var bankId = ""
        if (isFinancialTransfer){
            tilBankAccount.isVisible = true
            btnSave.text = "Confirm"
            spinnerBankAccount.setAdapter(BankAccountSpinnerAdapter(this, accountList))
            spinnerBankAccount.setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position) as BankDetail
                bankId = toNonNullString(selectedItem.id)
                Log.d("Selected", "ID: $bankId, Name: ${selectedItem.account_holder_name}")
            }

            // Set default selected value if list is not empty
            if (accountList.isNotEmpty()) {
                // The display text follows "holder • XXXX" plus last4, so last4 "1234" shows as "…
                // • XXXX1234". Passing false to setText stops AutoCompleteTextView from filtering
                // and opening its dropdown.
                spinnerBankAccount.setText("${accountList[0].account_holder_name} • XXXX${accountList[0].last4}", false)
                bankId = toNonNullString(accountList[0].id)
            }
        }
        // Set dialog window attributes
        val window = dialog.window
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        txtAvailableBalance.visibility = View.VISIBLE
        // The balance comes from merchantBusiness.pouch_weight as it is at the moment the dialog
        // is built. After fetchBusinesses replaces the business, only dialogs opened later show
        // the new figure.
        txtAvailableBalance.text = "${myApp.currencySymbol}${merchantBusiness?.pouch_weight} Available funds"
        // Stored so that the request callbacks, which run after this method has returned, can
        // dismiss the dialog.
        dialogLoadMoney = dialog
        // Close button
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Save button with validation
        btnSave.setOnClickListener {
            // This holds the selector's displayed text, not an id. It is checked only for
            // emptiness, and the id actually sent is bankId.
            val bank_Account_detail_id = spinnerBankAccount.text.toString().trim()
            val amountText = etAmount.text.toString().trim().replace(",", "")

            // Clear previous errors
            tilAmount.error = null

            // The first matching branch wins, so only one error shows at a time. For example, ""
            // gives "Please enter amount", "abc" or "0" gives "Enter a valid amount", and
            // "1,250.50" becomes "1250.50" and passes. The bank-account check runs only in
            // transfer mode and only after the amount is valid.
            when {
                amountText.isEmpty() -> tilAmount.error = "Please enter amount"
                amountText.toDoubleOrNull() == null || amountText.toDouble() <= 0 ->
                    tilAmount.error = "Enter a valid amount"
                bank_Account_detail_id.isEmpty() && isFinancialTransfer -> {
                    tilBankAccount.error = "Please select a bank account"
                }
                else -> {
                    if (isFinancialTransfer){
                        // Both calls receive the amount as the comma-free string, so the server
                        // gets "1250.50", not the formatted text.
                        transferMoney(accountId, amountText,bankId)
                    }else{
                        loadBalance(amountText,accountId)
                    }

                }
            }
        }

        // Show dialog
        dialog.show()
    }
    /**
     * Posts a BaaS transfer of the amount in "gbp" from the financial account accountId to the
     * payee bank account bankAccountId. The URL takes baas_id from preferences at call time. When
     * accountId is "", the URL ends at "/transfer/". On success it closes the load-money dialog
     * and refreshes the business.
     */
    private fun transferMoney(accountId: String,amount: String,bankAccountId: String){
        try {
            progressDialog.show()
            var url =
                ApiEndPoints.BASS_FINANCIAL_ACCOUNT + myApp.myPreferences.loggedInBusiness?.baas_id+"/transfer/"+accountId
            Log.e("urlurlurlurl", "urlurl " + url + " login id "+merchantBusiness?.id+" bankAccountId "+bankAccountId)

            AndroidNetworking.post(url)
                .addBodyParameter("amount", amount)
                .addBodyParameter("currency", "gbp")
                .addBodyParameter("id", accountId)
                .addBodyParameter("financial_business_id", merchantBusiness?.id)
                .addBodyParameter("bank_account_id", bankAccountId)
                .build()
                .getAsObject(FinancialAccountBankModel::class.java,
                    object : ParsedRequestListener<FinancialAccountBankModel> {
                        override fun onResponse(response: FinancialAccountBankModel?) {
                            try {

                                ToastUtils.makeToast(this@BassPayeeListActivity, "Fund transfer successful")
                                dialogLoadMoney?.dismiss()
                                progressDialog.dismiss()
                                // The business is reloaded after a transfer so that pouch_weight
                                // and baas_id reflect the server's state the next time a dialog
                                // opens.
                                fetchBusinesses()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog.dismiss()
                                // 401 and 403 report an expired session. Any other code above 200
                                // shows the server's ApiError message, and nothing at all when
                                // that body does not parse. A code of 200 or below, 0 for example,
                                // falls through to the generic message.
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        this@BassPayeeListActivity,
                                        "Session expired"
                                    )

                                } else if (anError.errorCode > 200) {
                                    val apiError =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError " + anError.message)
                                    if (apiError != null) {
                                        ToastUtils.makeSnackToast(
                                            this@BassPayeeListActivity,
                                            apiError.message
                                        )
                                    }

                                } else {
                                    ToastUtils.makeSnackToast(
                                        this@BassPayeeListActivity,
                                        "Something went wrong!!"
                                    )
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
    /**
     * Same request pattern as transferMoney, but it posts to the "/credit/" path for accountId and
     * sends no bank account. On success it closes the load-money dialog and refreshes the
     * business.
     */
    private fun loadBalance(amount: String,accountId: String){
        try {
            progressDialog.show()
            var url =
                ApiEndPoints.BASS_FINANCIAL_ACCOUNT + myApp.myPreferences.loggedInBusiness?.baas_id+"/credit/"+accountId
            Log.e("urlurlurlurl", "urlurl " + url + " login id "+merchantBusiness?.id)

            AndroidNetworking.post(url)
                .addBodyParameter("amount", amount)
                .addBodyParameter("currency", "gbp")
                .addBodyParameter("id", accountId)
                .addBodyParameter("financial_business_id", merchantBusiness?.id)
                .build()
                .getAsObject(FinancialAccountBankModel::class.java,
                    object : ParsedRequestListener<FinancialAccountBankModel> {
                        override fun onResponse(response: FinancialAccountBankModel?) {
                            try {

                                ToastUtils.makeToast(this@BassPayeeListActivity, "Money Loaded")
                                dialogLoadMoney?.dismiss()
                                progressDialog.dismiss()
                                fetchBusinesses()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog.dismiss()
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        this@BassPayeeListActivity,
                                        "Session expired"
                                    )

                                } else if (anError.errorCode > 200) {
                                    val apiError =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError " + anError.message)
                                    if (apiError != null) {
                                        ToastUtils.makeSnackToast(
                                            this@BassPayeeListActivity,
                                            apiError.message
                                        )
                                    }

                                } else {
                                    ToastUtils.makeSnackToast(
                                        this@BassPayeeListActivity,
                                        "Something went wrong!!"
                                    )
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

    /**
     * Reloads the logged-in business by id without showing the progress dialog and saves it to
     * preferences. When BaaS transfer is enabled and a default_baas_id exists, that id is copied
     * into baas_id before saving. Request URLs that later read loggedInBusiness?.baas_id use
     * whatever was saved here.
     */
    private fun fetchBusinesses(){
        try {
            var url = ApiEndPoints.MERCHANT_BUSINESSES + merchantBusiness?.id
            Log.e("urlurlurlurl", "urlurl " + url)

            AndroidNetworking.get(ApiEndPoints.MERCHANT_BUSINESSES + merchantBusiness?.id)
                .build()
                .getAsObject(SelectedBusiness::class.java,
                    object : ParsedRequestListener<SelectedBusiness> {
                        override fun onResponse(response: SelectedBusiness?) {
                            try {
                                Log.e("TAG", "onResponse: ${Gson().toJson(response)}", )
                                // The field is replaced even when the response is null, and a null
                                // business is then passed to saveBusiness through the else branch.
                                merchantBusiness = response
                                if (merchantBusiness!=null && merchantBusiness!!.baas_transfer && !Validators.isNullOrEmpty(merchantBusiness!!.default_baas_id))
                                {
                                    if (merchantBusiness != null)merchantBusiness!!.baas_id = merchantBusiness!!.default_baas_id
                                    myApp.myPreferences.saveBusiness(merchantBusiness)
                                }else{
                                    myApp.myPreferences.saveBusiness(merchantBusiness)
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Failures only dismiss the progress dialog. No message is shown, and the
                        // previously loaded business stays in the field.
                        override fun onError(anError: ANError?) {
                            try {
                                progressDialog.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for confirmation before deleting a payee. It reuses the dialog_logout layout, hides the
     * animation, and makes the second info line INVISIBLE so that it keeps its space.
     */
    private fun deleteConfirmationDialog(item: MyPayeModel) {
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this).create()
        // create() has to run first because the dialog's window, whose background is cleared here,
        // exists only after that call.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutInflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val inflatedView =
            layoutInflater.inflate(R.layout.dialog_logout, null)


        val animationView =
            inflatedView.findViewById<LottieAnimationView>(R.id.animation_view)

        animationView?.visibility = View.GONE

        val tvInfo1 = inflatedView.findViewById<TextView>(R.id.tvInfo1)
        val tvInfo = inflatedView.findViewById<TextView>(R.id.tvInfo)

        tvInfo1?.visibility = View.INVISIBLE
        tvInfo?.text = "Are you sure you want to delete?"

        val tvCancel = inflatedView.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = inflatedView.findViewById<TextView>(R.id.tvConfirm)

        // The dialog closes straight away and does not wait for the DELETE to finish. Progress and
        // errors are reported by deletePayeeApiCall.
        tvConfirm?.setOnClickListener {
            deletePayeeApiCall(item)
            alertDialog.dismiss()
        }

        tvCancel?.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.setView(inflatedView)
        // With cancel disabled, back presses do nothing, and only the two buttons close the
        // dialog.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Sends DELETE to BAAS_RECIPIENTS plus the payee id. The parsed body is not read, and a
     * successful response just reloads the payee list.
     */
    private fun deletePayeeApiCall(item: MyPayeModel) {
        try {
            progressDialog.show()
            val url =
                ApiEndPoints.BAAS_RECIPIENTS + item.id

            Log.e("wallet_id", "wallet_id " + url)

            AndroidNetworking.delete(url)
                .build()
                .getAsObject(WalletListModel::class.java,
                    object : ParsedRequestListener<WalletListModel> {
                        override fun onResponse(response: WalletListModel?) {
                            try {

                                progressDialog.dismiss()
                                fetchWalletTransactionList()

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog.dismiss()
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        this@BassPayeeListActivity,
                                        "Session expired"
                                    )

                                } else if (anError.errorCode > 200) {
                                    val apiError: ApiError? =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError " + anError.message)
                                    // Unlike the transfer callbacks, this one falls back to the
                                    // generic text when the error body is not an ApiError, so the
                                    // user always sees a message.
                                    ToastUtils.makeSnackToast(
                                        this@BassPayeeListActivity,
                                        apiError?.message ?: "Something went wrong!!"
                                    )

                                } else {
                                    ToastUtils.makeSnackToast(
                                        this@BassPayeeListActivity,
                                        "Something went wrong!!"
                                    )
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

    /**
     * Wires the main screen's controls. The export icon forwards to the export text, back finishes
     * the activity, and each date row opens a picker limited to minDate through maxDate.
     */
    private fun setListsner() {
        txtExport!!.setOnClickListener {
            showExportFilterSelection()
        }
        imgExport!!.setOnClickListener { txtExport!!.performClick() }
        ivBack!!.setOnClickListener { finish() }
        llFromDate!!.setOnClickListener {
            // Months from DatePickerDialog start at 0, hence month + 1 and two-digit padding.
            // Month index 2 and day 7 become "-03-07" in fromDate.
            val datePickerDialog = DatePickerDialog(
                this,
                { datePicker, year: Int, month: Int, day: Int ->

                    fromDate = year.toString() + "-" +
                            String.format("%02d", (month + 1)) + "-" + String.format("%02d", day)
                    // Sets year, month and day on the shared fromCalendar and keeps its time of
                    // day. The export dialog reads this same Calendar later.
                    fromCalendar[year, month] = day
                    tvFromDate!!.text = "From: ${
                        CommonFunctions.formatMiliToDesireFormat(
                            fromCalendar.timeInMillis,
                            "dd/MM/yyyy"
                        )
                    }"
                    fetchWalletTransactionList()

                },
                fromCalendar[Calendar.YEAR],
                fromCalendar[Calendar.MONTH],
                fromCalendar[Calendar.DAY_OF_MONTH]
            )
            // Both bounds are fixed values. minDate is 21 days before the activity started, and
            // maxDate is the moment the activity was created.
            datePickerDialog.datePicker.minDate = minDate.timeInMillis
            datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
            datePickerDialog.show()
        }

        // Mirrors the from-date row, writing into toDate and the shared toCalendar.
        llToDate!!.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this,
                { datePicker, year: Int, month: Int, day: Int ->

                    toDate = year.toString() + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", day)
                    toCalendar[year, month] = day

                    tvToDate!!.text =
                        "To: ${CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "dd/MM/yyyy")}"
                    fetchWalletTransactionList()
                },
                toCalendar[Calendar.YEAR],
                toCalendar[Calendar.MONTH],
                toCalendar[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.datePicker.minDate = minDate.timeInMillis
            datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
            datePickerDialog.show()
        }
    }
    /**
     * Runs a two-step export. It first asks a count endpoint how many transactions fall in the
     * range, and it opens the export URL only when that count is above zero. isFromUbsidiWallet
     * picks the pouch endpoints, whose export URL has no wallet_id, or the transaction-report
     * endpoints.
     */
    private fun downloadReport(fromDate: String, toDate: String, type: String) {
        progressDialog.show()

        val reportUrl: String
        val map = HashMap<String, String?>()
        map["from_date"] = fromDate
        map["business_id"] = merchantBusiness!!.id
        map["to_date"] = toDate
        // wallet_id may be null here when the intent had no such extra. The map is typed to allow
        // that.
        map["wallet_id"] = wallet_id

        val url = if (isFromUbsidiWallet) {
            ApiEndPoints.POUCH_COUNT
        } else {
            ApiEndPoints.TRANSACTION_REPORT
        }
        if (isFromUbsidiWallet) {
            // type is "excel" or "pdf", as passed by the export dialog's buttons, and it goes into
            // the format query value.
            reportUrl =
                ApiEndPoints.POUCH_REPORT_EXPORT + "?from_date=$fromDate&to_date=$toDate&business_id=${merchantBusiness!!.id}&format=$type"
        } else {
            reportUrl =
                ApiEndPoints.TRANSACTION_REPORT_EXPORT + "?from_date=$fromDate&to_date=$toDate&business_id=${merchantBusiness!!.id}&wallet_id=$wallet_id&format=$type"

        }

        AndroidNetworking.get(url)
            .addQueryParameter(map)
            .build()
            .getAsObject(CaxTonTransactionListModel::class.java,
                object :
                    ParsedRequestListener<CaxTonTransactionListModel> {
                    override fun onResponse(response: CaxTonTransactionListModel) {
                        try {
                            progressDialog.dismiss()
                            Log.e("getUrlgetUrl", "getUrlgetUrl " + reportUrl)
                            // A count of zero keeps the export dialog open and shows a toast, so
                            // the user can pick another range.
                            if (response.no_of_transactions > 0) {
                                // Hands the export URL to whichever installed app handles
                                // ACTION_VIEW for it. If no app can, startActivity throws, and the
                                // surrounding catch only prints the exception.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(reportUrl)))

                                Log.e("onResponse", "Walletlist response is " + response)
                                dialog?.dismiss()
                            } else {
                                ToastUtils.makeLongToast(
                                    this@BassPayeeListActivity,
                                    "Transactions not found"
                                )
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        try {
                            progressDialog.dismiss()
                            // On failure, the export dialog is closed as well as the progress
                            // dialog.
                            dialog?.dismiss()

                            if (anError.errorCode == 401 || anError.errorCode == 403) {
                                ToastUtils.makeLongToast(
                                    this@BassPayeeListActivity,
                                    "Session expired"
                                )

                            } else if (anError.errorCode > 200) {
                                val apiError: ApiError? =
                                    anError.getErrorAsObject(ApiError::class.java)
                                Log.e("onError", "onError " + anError.message)
                                ToastUtils.makeSnackToast(
                                    this@BassPayeeListActivity,
                                    apiError?.message ?: "Something went wrong!!"
                                )

                            } else {
                                ToastUtils.makeSnackToast(
                                    this@BassPayeeListActivity,
                                    "Something went wrong!!"
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })

    }
    /**
     * minDate and maxDate start as the current time. initViews then moves minDate 21 days back,
     * and maxDate stays at creation time.
     */
    var minDate: Calendar = Calendar.getInstance()
    var maxDate: Calendar = Calendar.getInstance()
    /**
     * fromCalendar and toCalendar are shared by the main date rows and the export dialog.
     * showExportFilterSelection resets them to the current week, so main-screen pickers opened
     * afterwards start from those values.
     */
    private val fromCalendar: Calendar = Calendar.getInstance()
    private val toCalendar: Calendar = Calendar.getInstance()
    /**
     * These placeholder strings are replaced in updateViews before any request can read them.
     */
    private var fromDate = "2019-06-01"
    private var toDate = "2020-12-31"
    private var wallet_id: String? = ""
    private var isFromUbsidiWallet = false
    /**
     * Query text sent by fetchWalletTransactionList. The search listeners set it to "" when
     * cleared and to the submitted text, possibly null, on submit.
     */
    private var searchText: String? = ""


    /**
     * Sets the default range to the last 21 days ending now, matching the lower bound placed on
     * minDate. If today is the 30th, fromDate becomes the 9th in yyyy-MM-dd and the label shows
     * dd/MM/yyyy.
     */
    private fun updateViews() {
        try {
            // This mutates the shared fromCalendar. It runs once from initViews, and calling it
            // again would move the start back another 21 days.
            fromCalendar.add(Calendar.DATE, -21)
            fromDate = CommonFunctions.formatMiliToDesireFormat(
                fromCalendar.timeInMillis, "yyyy-MM-dd"
            )
            toDate = CommonFunctions.formatMiliToDesireFormat(
                toCalendar.timeInMillis, "yyyy-MM-dd"
            )
            tvToDate!!.text =
                "To: ${CommonFunctions.formatMiliToDesireFormat(toCalendar.timeInMillis, "dd/MM/yyyy")}"
            tvFromDate!!.text =
                "From: ${CommonFunctions.formatMiliToDesireFormat(fromCalendar.timeInMillis, "dd/MM/yyyy")}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads all payees for the business's baas_id without paging, filtered by searchText. The
     * business is re-read from preferences into a local that shadows the field, so a business
     * saved by fetchBusinesses is used from the next call on.
     */
    private fun fetchWalletTransactionList() {
        try {
            progressDialog.show()

            var map = HashMap<String, String?>()
            var merchantBusiness = myApp.myPreferences.loggedInBusiness
            map["business_id"] = merchantBusiness?.baas_id
            map["nopaginate"] = "1"
            map["query"] = searchText
            Log.e("paramsparamsparams", "params " + map)

            AndroidNetworking.get(ApiEndPoints.BAAS_RECIPIENTS)
                .addQueryParameter(map)
                .build()
                .getAsObjectList(MyPayeModel::class.java,
                    object : ParsedRequestListener<ArrayList<MyPayeModel>> {
                        override fun onResponse(response: ArrayList<MyPayeModel>) {
                            try {
                                progressDialog.dismiss()
                                Log.e("onResponse", "Walletlist response is " + response)
                                // An empty result hides the list and shows "No payee found". The
                                // adapter is left untouched and still holds the old rows behind
                                // the hidden list.
                                if (response.isNullOrEmpty()) {
                                    txt_no_card!!.visibility = View.VISIBLE
                                    txt_no_card!!.text = "No payee found"
                                    rv_transaction_list!!.visibility = View.GONE
                                } else {
                                    txt_no_card!!.visibility = View.GONE
                                    rv_transaction_list!!.visibility = View.VISIBLE
                                    myPayessListAdapter!!.notifyList(response)
                                }


                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                // A failed request also switches to the empty state, so rows
                                // loaded earlier are hidden until a later load succeeds.
                                txt_no_card!!.visibility = View.VISIBLE
                                txt_no_card!!.text = "No payee found"
                                rv_transaction_list!!.visibility = View.GONE
                                progressDialog.dismiss()
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        this@BassPayeeListActivity,
                                        "Session expired"
                                    )

                                } else if (anError.errorCode > 200) {
                                    val apiError: ApiError? =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError " + anError.message)
                                    ToastUtils.makeSnackToast(
                                        this@BassPayeeListActivity,
                                        apiError?.message ?: "Something went wrong!!"
                                    )

                                } else {
                                    ToastUtils.makeSnackToast(
                                        this@BassPayeeListActivity,
                                        "Something went wrong!!"
                                    )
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

    /**
     * Builds the export dialog. Only "this week" and the custom range are visible, with "this
     * week" checked. The chosen range lives in two AtomicReference holders that the radio, picker
     * and button listeners all capture, so each export button sends whichever range was set last.
     */
    private fun showExportFilterSelection() {
        dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_export_filter)
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window
        val param = window!!.attributes
        val imgClose = dialog!!.findViewById<ImageView>(R.id.img_close)
        val btnExportAsExcel = dialog!!.findViewById<MaterialButton>(R.id.btnExportAsExcel)
        val btnExportAsPdf = dialog!!.findViewById<MaterialButton>(R.id.btnExportAsPdf)

        val rdTimePeriods = dialog!!.findViewById<RadioGroup>(R.id.rdTimePeriods)
        val rdLast6Months = dialog!!.findViewById<RadioButton>(R.id.rdLast6Months)
        val rdLast3Months = dialog!!.findViewById<RadioButton>(R.id.rdLast3Months)
        val rdLastMonth = dialog!!.findViewById<RadioButton>(R.id.rdLastMonth)
        val rdThisWeek = dialog!!.findViewById<RadioButton>(R.id.rdThisWeek)
        // The initial strings are overwritten below, before any listener can run, with the current
        // week's bounds.
        var fromDate = AtomicReference("2019-06-01")
        var toDate = AtomicReference("2020-12-31")
        val rdCurrentMonth = dialog!!.findViewById<RadioButton>(R.id.rdCurrentMonth)
        rdCurrentMonth?.visibility = View.GONE
        rdLastMonth?.visibility = View.GONE
        rdLast3Months?.visibility = View.GONE
        rdLast6Months?.visibility = View.GONE
        // The check is set before the listener is attached, so it fires no callback. The week's
        // dates are computed directly below instead.
        rdThisWeek?.isChecked = true

        val cvCalenderDialog = dialog!!.findViewById<CardView>(R.id.cvCalender)
        val tvToDateDialog = dialog!!.findViewById<TextView>(R.id.tvToDate)
        val tvFromDateDialog = dialog!!.findViewById<TextView>(R.id.tvFromDate)
        val llToDateDialog = dialog!!.findViewById<RelativeLayout>(R.id.llToDate11)
        val llFromDateDialog = dialog!!.findViewById<RelativeLayout>(R.id.llFromDate11)
        // With Sunday as the first day of the week, setting DAY_OF_WEEK to 1 (Sunday) and to 7
        // (Saturday) stays within the current week. On a Wednesday, from moves back three days and
        // to moves forward three days.
        fromCalendar.firstDayOfWeek = Calendar.SUNDAY
        toCalendar.firstDayOfWeek = Calendar.SUNDAY
        fromCalendar.time = Calendar.getInstance().time
        fromCalendar[Calendar.DAY_OF_WEEK] = 1
        toCalendar.time = Calendar.getInstance().time
        toCalendar[Calendar.DAY_OF_WEEK] = 7
        fromDate.set(
            CommonFunctions.formatMiliToDesireFormat(
                fromCalendar.timeInMillis,
                "yyyy-MM-dd"
            )
        )
        toDate.set(
            CommonFunctions.formatMiliToDesireFormat(
                toCalendar.timeInMillis,
                "yyyy-MM-dd"
            )
        )

         // Each branch resets the shared Calendars from the current time, computes a range, and
         // stores it as yyyy-MM-dd in the holders. Choosing custom only reveals the calendar card
         // and leaves the range as it was until dates are picked.
         rdTimePeriods?.setOnCheckedChangeListener { radioGroup, i ->
            if (radioGroup.checkedRadioButtonId == R.id.rdThisWeek) {
                cvCalenderDialog?.visibility = View.GONE
                fromCalendar.time = Calendar.getInstance().time
                fromCalendar[Calendar.DAY_OF_WEEK] = 1
                toCalendar.time = Calendar.getInstance().time
                toCalendar[Calendar.DAY_OF_WEEK] = 7
                fromDate.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
                toDate.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
            } else if (radioGroup.checkedRadioButtonId == R.id.rdCurrentMonth) {
                cvCalenderDialog?.visibility = View.GONE
                fromCalendar.time = Calendar.getInstance().time
                // Current month runs from the month's first day, taken from getActualMinimum, up
                // to now.
                fromCalendar[Calendar.DAY_OF_MONTH] =
                    fromCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
                toCalendar.time = Calendar.getInstance().time
                fromDate.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
                toDate.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
            } else if (radioGroup.checkedRadioButtonId == R.id.rdLast3Months) {
                cvCalenderDialog?.visibility = View.GONE
                fromCalendar.time = Calendar.getInstance().time
                // Last three months is counted as exactly 90 days back from now, not as calendar
                // months.
                fromCalendar.add(Calendar.DAY_OF_MONTH, -90)
                toCalendar.time = Calendar.getInstance().time
                fromDate.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
                toDate.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
            } else if (radioGroup.checkedRadioButtonId == R.id.rdLastMonth) {
                cvCalenderDialog?.visibility = View.GONE
                fromCalendar.time = Calendar.getInstance().time
                // Previous month, first to last day. Both Calendars move back one month, so
                // fromCalendar's actual maximum is that month's length. After a 30-day month the
                // range ends on day 30, after February on day 28 or 29.
                fromCalendar.add(Calendar.MONTH, -1)
                fromCalendar[Calendar.DAY_OF_MONTH] = 1
                toCalendar.time = Calendar.getInstance().time
                toCalendar.add(Calendar.MONTH, -1)
                toCalendar[Calendar.DAY_OF_MONTH] = fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                fromDate.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
                toDate.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
            } else if (radioGroup.checkedRadioButtonId == R.id.rdCustom) {
                // Custom shows the picker card. fromDate and toDate keep the previous range until
                // a picker callback replaces them.
                cvCalenderDialog?.visibility = View.VISIBLE
            } else if (radioGroup.checkedRadioButtonId == R.id.rdLast6Months) {
                // Six months is counted as 180 days before now, and the range ends now because
                // toCalendar is set to the current time last.
                fromCalendar.time = Calendar.getInstance().time
                cvCalenderDialog?.visibility = View.GONE
                fromCalendar.add(Calendar.DATE, -180)
                toCalendar.add(
                    Calendar.DATE,
                    fromCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                )
                toCalendar.time = Calendar.getInstance().time
                fromDate.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        fromCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
                toDate.set(
                    CommonFunctions.formatMiliToDesireFormat(
                        toCalendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                )
            }

        }
        // Taken once when the dialog is built. Both pickers open at this day, and it is also their
        // upper bound, so future dates cannot be chosen.
        val calendar: Calendar = Calendar.getInstance()
        // After a pick, both holders are rebuilt from the Calendars. Changing only the start
        // therefore still sends the end held in toCalendar, which is the current week's Saturday
        // unless the to-date picker has changed it.
        llFromDateDialog.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this,
                { datePicker, year: Int, month: Int, day: Int ->

                    fromDate.set(
                        year.toString() + "-" +
                                String.format("%02d", (month + 1)) + "-" + String.format(
                            "%02d",
                            day
                        )
                    )
                    fromCalendar[year, month] = day

                    tvFromDateDialog.text = "From: ${
                        CommonFunctions.formatMiliToDesireFormat(
                            fromCalendar.timeInMillis,
                            "dd/MM/yyyy"
                        )
                    }"
                    fromDate.set(
                        CommonFunctions.formatMiliToDesireFormat(
                            fromCalendar.timeInMillis,
                            "yyyy-MM-dd"
                        )
                    )
                    toDate.set(
                        CommonFunctions.formatMiliToDesireFormat(
                            toCalendar.timeInMillis,
                            "yyyy-MM-dd"
                        )
                    )

                },

                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.datePicker.minDate = minDate.timeInMillis
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()
        }
        // Mirrors the from-date picker. It updates toCalendar and then rebuilds both holders, so
        // the start comes from fromCalendar's current value.
        llToDateDialog.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this,
                { datePicker, year: Int, month: Int, day: Int ->

                    toDate.set(
                        year.toString() + "-" + String.format("%02d", (month + 1)) + "-" + String.format(
                            "%02d",
                            day
                        )
                    )
                    toCalendar[year, month] = day

                    tvToDateDialog.text =
                        "To: ${
                            CommonFunctions.formatMiliToDesireFormat(
                                toCalendar.timeInMillis,
                                "dd/MM/yyyy"
                            )
                        }"
                    fromDate.set(
                        CommonFunctions.formatMiliToDesireFormat(
                            fromCalendar.timeInMillis,
                            "yyyy-MM-dd"
                        )
                    )
                    toDate.set(
                        CommonFunctions.formatMiliToDesireFormat(
                            toCalendar.timeInMillis,
                            "yyyy-MM-dd"
                        )
                    )
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.datePicker.minDate = minDate.timeInMillis
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()
        }
        // Each button reads the holders at click time, so the range exported is the one showing
        // when the button is pressed.
        btnExportAsExcel?.setOnClickListener {

            downloadReport(fromDate.get(), toDate.get(), "excel")
        }
        btnExportAsPdf?.setOnClickListener {

            downloadReport(fromDate.get(), toDate.get(), "pdf")
        }
        imgClose?.setOnClickListener {
            dialog!!.dismiss()
        }
        // Centres a full-width, content-height dialog with the app's dialog animation over a
        // transparent background.
        window.setGravity(Gravity.CENTER)
        param.height = LinearLayout.LayoutParams.WRAP_CONTENT
        param.width = LinearLayout.LayoutParams.MATCH_PARENT
        param.gravity = Gravity.CENTER
        param.windowAnimations = R.style.DialogAnimation
        window.setAttributes(param)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.show()
    }

    /**
     * Opens the full-screen details dialog for one payee. It splits the payee's bank accounts into
     * non-archived and archived lists, starts on the non-archived tab, and wires verification,
     * attaching a beneficiary and fund transfer. The class-level beneficiary fields are rebound to
     * this dialog's views.
     */
    fun showPayeeDetails(myPayee: MyPayeModel, context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_view_payee)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        val param = window!!.attributes
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        rvBeneficairesList = dialog.findViewById<RecyclerView>(R.id.rvBeneficairesList)
        val txtFundTransfer = dialog.findViewById<TextView>(R.id.txtFundTransfer)
        val txtAttachBeneficiary =
            dialog.findViewById<TextView>(R.id.txtAttachBeneficiary)
        tvNormal =
            dialog.findViewById<TextView>(R.id.tv_normal)
        tvArchived =
            dialog.findViewById<TextView>(R.id.tv_archived)
        val txtPayeeMobileValue =
            dialog.findViewById<TextView>(R.id.txtPayeeMobileValue)
        val txtPayeeMobile =
            dialog.findViewById<TextView>(R.id.txtPayeeMobile)
        val txtPayeeNameValue =
            dialog.findViewById<TextView>(R.id.txtPayeeNameValue)
        val txtPayeeEmailValue =
            dialog.findViewById<TextView>(R.id.txtPayeeEmailValue)
        txtNoDataPayeeView = dialog.findViewById<TextView>(R.id.txtNoData)
        // The two lists are cleared and refilled in place because filterList and
        // notifyPayeeBankAccountsList read these same fields. Each new details dialog therefore
        // discards the previous payee's accounts.
        normalList.clear()
        archiavedList.clear()
        normalList.addAll(myPayee.bank_accounts?.filter { !it.archived }.orEmpty())
        archiavedList.addAll(myPayee.bank_accounts?.filter { it.archived }.orEmpty())
        // Passing true selects the tab without calling filterList. The adapter below starts on
        // normalList directly.
        setSelected(tvNormal!!, true)
        // Tapping a beneficiary sends a verify request for that bank account. Its success
        // refreshes this payee through fetchPayeeById.
        payeeBankAdapter = BankAccountsAdapter(normalList, recyclerViewItemClickListener = { position, item ->
            item as BankDetail

            callBeneficiariesVerifyApi(toNonNullString(item.id), toNonNullString(myPayee.id))
        })

        tvNormal!!.setOnClickListener {
            setSelected(tvNormal!!, false)
        }
        tvArchived!!.setOnClickListener {
            setSelected(tvArchived!!, false)
        }
        txtAttachBeneficiary!!.setOnClickListener {
            // Passing the payee id hides the payee selector in the add-account dialog and makes
            // the later refresh target this payee.
            showBankDetailsDialog(this, toNonNullString(myPayee.id))
        }

        txtFundTransfer!!.setOnClickListener {
            var accountId = ""

            // Same preselection rule as the row transfer action: an account is preselected only
            // when there is exactly one financial account.
            if (financialAccountsList.size == 1)
                accountId = toNonNullString(financialAccountsList[0].id)
            val accountList = ((myPayee.bank_accounts ?: ArrayList()).filter { !it.archived })
            showFundTransferDialog(accountId, accountList, financialAccountsList)

        }

        imgClose!!.setOnClickListener {
            dialog.dismiss()
        }

        rvBeneficairesList?.adapter = payeeBankAdapter
        txtPayeeMobileValue.text = toNonNullString(myPayee.phone)
        txtPayeeEmailValue.text = toNonNullString(myPayee.contact_email)
        txtPayeeNameValue.text = toNonNullString(myPayee.display_name)
        // The mobile row is shown only for a non-empty phone. Otherwise it keeps whatever
        // visibility the layout gives it.
        if (toNonNullString(myPayee.phone) != "") {
            txtPayeeMobileValue.visibility = View.VISIBLE
            txtPayeeMobile.visibility = View.VISIBLE
        }

        window.setGravity(Gravity.CENTER)
        param.height = LinearLayout.LayoutParams.MATCH_PARENT
        param.width = LinearLayout.LayoutParams.MATCH_PARENT
        param.gravity = Gravity.CENTER
        param.windowAnimations = R.style.DialogAnimation
        window.setAttributes(param)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Selection is decided by reference, so exactly one of the two tabs ends up selected. The list
     * is refiltered only when the call comes from a user tap, and the choice is announced for
     * accessibility either way.
     */
    private fun setSelected(tv: TextView, isFromFirstTime: Boolean) {

        tvNormal?.isSelected = tv == tvNormal
        tvArchived?.isSelected = tv == tvArchived
        if (!isFromFirstTime)
            filterList()
        tv.announceForAccessibility("${tv.text} selected")
    }

    /**
     * Shows archived accounts when the archived tab is selected and non-archived ones otherwise.
     * An empty list swaps the RecyclerView for a tab-specific "not found" message.
     */
    private fun filterList() {
        try {
            if (tvArchived!!.isSelected) {
                payeeBankAdapter?.notifyList(archiavedList)
                if (archiavedList.isEmpty()) {
                    txtNoDataPayeeView?.visibility = View.VISIBLE
                    txtNoDataPayeeView?.text = "No archived beneficiaries found"
                    rvBeneficairesList?.visibility = View.GONE
                } else {
                    txtNoDataPayeeView?.visibility = View.GONE
                    rvBeneficairesList?.visibility = View.VISIBLE
                }
            } else {
                payeeBankAdapter?.notifyList(normalList)
                if (normalList.isEmpty()) {
                    txtNoDataPayeeView?.visibility = View.VISIBLE
                    txtNoDataPayeeView?.text = "No beneficiaries found"
                    rvBeneficairesList?.visibility = View.GONE
                } else {
                    txtNoDataPayeeView?.visibility = View.GONE
                    rvBeneficairesList?.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bank accounts of the payee in the current details dialog, split on the archived flag.
     * showPayeeDetails and notifyPayeeBankAccountsList rebuild them.
     */
    var normalList: ArrayList<BankDetail> = ArrayList()
    var archiavedList: ArrayList<BankDetail> = ArrayList()


    /**
     * Rebuilds both lists from a freshly fetched payee and reapplies the selected tab. After a
     * verification or a new account, the open details dialog shows current data on the tab the
     * user is already on.
     */
    private fun notifyPayeeBankAccountsList(myPayee: MyPayeModel) {
        normalList.clear()
        archiavedList.clear()
        normalList.addAll((myPayee.bank_accounts ?: ArrayList()).filter { !it.archived })
        archiavedList.addAll((myPayee.bank_accounts ?: ArrayList()).filter { it.archived })
        filterList()
    }

    /**
     * Starts verification of one bank account with a GET under the business's baas_id. On success
     * it shows a toast and re-fetches the payee, so the account's new state reaches both the main
     * list and the details dialog.
     */
    private fun callBeneficiariesVerifyApi(beneficiariesId: String, payeeId: String) {
        try {
            progressDialog.show()
            val url =
                ApiEndPoints.VERIFY_BANK + myApp.myPreferences.loggedInBusiness?.baas_id + "/verify/" + beneficiariesId
            Log.e("urlurlurlurl", "urlurl " + url + " hashMapRequest " + beneficiariesId)
            AndroidNetworking.get(url)
                .build()
                .getAsObject(FinancialAccountBankModel::class.java,
                    object :
                        ParsedRequestListener<FinancialAccountBankModel> {
                        override fun onResponse(response: FinancialAccountBankModel?) {
                            try {

                                progressDialog.dismiss()
                                ToastUtils.makeToast(this@BassPayeeListActivity, "Verification initiated successfully")

                                fetchPayeeById(payeeId)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog.dismiss()
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        this@BassPayeeListActivity,
                                        "Session expired"
                                    )

                                } else if (anError.errorCode > 200) {
                                    val apiError =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError " + anError.message)
                                    if (apiError != null) {
                                        ToastUtils.makeSnackToast(
                                            this@BassPayeeListActivity,
                                            apiError.message
                                        )
                                    }
                                } else {
                                    ToastUtils.makeSnackToast(
                                        this@BassPayeeListActivity,
                                        "Something went wrong!!"
                                    )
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
    /**
     * Fetches one payee under the business's baas_id and merges it into the screen. The matching
     * row, found by id, is replaced and redrawn, and the details dialog's lists are rebuilt from
     * it.
     */
    private fun fetchPayeeById(payId: String) {
        try {
            progressDialog.show()
            val url =
                ApiEndPoints.BAAS_RECIPIENTS + myApp.myPreferences.loggedInBusiness?.baas_id + "/payee/" + payId
            Log.e("urlurlurlurl", "fetchPayeeById " + url + " hashMapRequest " + payId)
            AndroidNetworking.get(url)
                .build()
                .getAsObject(MyPayeModel::class.java,
                    object : ParsedRequestListener<MyPayeModel?> {
                        override fun onResponse(response: MyPayeModel?) {
                            try {

                                progressDialog.dismiss()
                                if (response != null) {
                                    val index =
                                        myPayessListAdapter?.currentList?.indexOfFirst { it.id == response.id }
                                    // When no row has that id, indexOfFirst returns -1 and the
                                    // main list is left unchanged. The details lists are still
                                    // rebuilt from the response.
                                    if (index != null && index != -1) {
                                        myPayessListAdapter!!.currentList[index] = response
                                        myPayessListAdapter!!.notifyItemChanged(index)
                                    }
                                    notifyPayeeBankAccountsList(response)

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog.dismiss()
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        this@BassPayeeListActivity,
                                        "Session expired"
                                    )

                                } else if (anError.errorCode > 200) {
                                    val apiError =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError " + anError.message)
                                    if (apiError != null) {
                                        ToastUtils.makeSnackToast(
                                            this@BassPayeeListActivity,
                                            apiError.message
                                        )
                                    }
                                } else {
                                    ToastUtils.makeSnackToast(
                                        this@BassPayeeListActivity,
                                        "Something went wrong!!"
                                    )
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

    /**
     * Collects holder name, account number and sort code for a payee's new bank account. The payee
     * is either the one passed in, which hides the selector, or one chosen from the main list's
     * current rows.
     */
    fun showBankDetailsDialog(context: Context, selectedPayeeId: String = "") {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_bank_details, null)

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false)  // Prevent closing by tapping outside or pressing back
            .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        showAddBankAccountDialog = dialog

        val tilBankAccount = dialogView.findViewById<TextInputLayout>(R.id.tilBankAccount)
        val spinnerBankAccount = dialogView.findViewById<AutoCompleteTextView>(R.id.spinnerBankAccount)
        val tilHolderName = dialogView.findViewById<TextInputLayout>(R.id.tilHolderName)
        val tilAccountNumber = dialogView.findViewById<TextInputLayout>(R.id.tilAccountNumber)
        val tilSortCode = dialogView.findViewById<TextInputLayout>(R.id.tilSortCode)
        val etHolderName = dialogView.findViewById<TextInputEditText>(R.id.etHolderName)
        val etAccountNumber = dialogView.findViewById<TextInputEditText>(R.id.etAccountNumber)
        val etSortCode = dialogView.findViewById<TextInputEditText>(R.id.etSortCode)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnSave = dialogView.findViewById<Button>(R.id.btnSave)
        val payeeList = myPayessListAdapter?.currentList

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // The selector lists the payees currently in the main adapter. The !! throws if the
        // adapter has no list, which initAdapter prevents by creating it with an empty one.
        spinnerBankAccount.setAdapter(MyPayeeSpinnerAdapter(this, payeeList!!))
        var payeeId = ""
        if (toNonNullString(selectedPayeeId) != "") {
            payeeId = selectedPayeeId
            tilBankAccount.isVisible = false
        }
        // A selection in the spinner overwrites payeeId. While the selector is hidden, the preset
        // id is used.
        spinnerBankAccount.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position) as MyPayeModel
            payeeId = toNonNullString(selectedItem.id)
        }

        // Errors are cleared on every press, and the checks run in order: payee, holder name,
        // account number, sort code. Only the first failure is marked and focused, and all four
        // fields are trimmed before the request.
        btnSave.setOnClickListener {
            // Clear previous errors
            tilHolderName.error = null
            tilAccountNumber.error = null
            tilSortCode.error = null
            tilBankAccount.error = null

            val holderName = etHolderName.text
            val accountNumber = etAccountNumber.text
            val sortCode = etSortCode.text

            if (payeeId.isEmpty()) {
                tilBankAccount.error = "Please select a Beneficiary"
            } else if (holderName.isNullOrBlank()) {
                tilHolderName.error = "Enter account holder name"
                tilHolderName.requestFocus()
            } else if (accountNumber.isNullOrBlank()) {
                tilAccountNumber.error = "Enter account number"
                tilAccountNumber.requestFocus()
            } else if (sortCode.isNullOrBlank()) {
                tilSortCode.error = "Enter sort code"
                tilSortCode.requestFocus()
            } else {
                // All valid
                addBankAccountAPi(
                    payeeId,
                    etAccountNumber.text.toString().trim(),
                    etSortCode.text.toString().trim(),
                    etHolderName.text.toString().trim(),
                    selectedPayeeId
                )
            }
        }

        dialog.show()
    }

    /**
     * Posts the new bank account for recipient_id under the business's baas_id. On success it
     * closes the add dialogs and reloads the payee given as payeeId, which the caller sets to the
     * id of the details dialog that opened the form.
     */
    private fun addBankAccountAPi(
        recipient_id: String,
        account_number: String,
        sort_code: String,
        account_holder_name: String,
        payeeId: String = ""
    ) {
        try {
            progressDialog.show()
            val url =
                ApiEndPoints.ADD_BANK_ACCOUNT + myApp.myPreferences.loggedInBusiness?.baas_id
            Log.e("urlurlurlurl", "urlurl " + url)
            AndroidNetworking.post(url)
                .addBodyParameter("recipient_id", recipient_id)
                .addBodyParameter("account_number", account_number)
                .addBodyParameter("sort_code", sort_code)
                .addBodyParameter("account_holder_name", account_holder_name)
                .build()
                .getAsObject(FinancialAccountBankModel::class.java,
                    object :
                        ParsedRequestListener<FinancialAccountBankModel> {
                        override fun onResponse(response: FinancialAccountBankModel?) {
                            try {

                                ToastUtils.makeToast(
                                    this@BassPayeeListActivity,
                                    "Bank account added successfully"
                                )
                                addPayeeDialog?.dismiss()
                                showAddBankAccountDialog?.dismiss()
                                progressDialog.dismiss()
                                    // The refresh uses payeeId, the fifth argument, not
                                    // recipient_id. A caller that passes "" makes fetchPayeeById
                                    // request an empty payee id.
                                    fetchPayeeById(payeeId)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog.dismiss()
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        this@BassPayeeListActivity,
                                        "Session expired"
                                    )

                                } else if (anError.errorCode > 200) {
                                    val apiError =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError " + anError.message)
                                    if (apiError != null) {
                                        ToastUtils.makeSnackToast(
                                            this@BassPayeeListActivity,
                                            apiError.message
                                        )
                                    }
                                } else {
                                    ToastUtils.makeSnackToast(
                                        this@BassPayeeListActivity,
                                        "Something went wrong!!"
                                    )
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

    /**
     * Builds the full-screen fund-transfer form: a live fee preview, a bank-account selector
     * defaulting to the first account, and a financial-account selector of de-duplicated accounts
     * defaulting to the first. Save checks every field and marks each failure, then calls
     * fundTransfer.
     */
    private fun showFundTransferDialog(
        accountId: String,
        accountList: List<BankDetail>,
        financialAccountList: List<FinancialAccountModel> = ArrayList()
    ) {
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_fund_transfer, null)
        val txtOurFeesValue = dialogView.findViewById<TextView>(R.id.txtOurFeesValue)
        val txtTotalAmountValue = dialogView.findViewById<TextView>(R.id.txtTotalAmountValue)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val spinnerFinancialAccount =
            dialogView.findViewById<AutoCompleteTextView>(R.id.spinnerFinancialAccount)
        val spinnerBankAccount = dialogView.findViewById<AutoCompleteTextView>(R.id.spinnerBankAccount)
        val tillFinancialAccount = dialogView.findViewById<TextInputLayout>(R.id.tillFinancialAccount)
        val tilBankAccount = dialogView.findViewById<TextInputLayout>(R.id.tilBankAccount)
        tilFess = dialogView.findViewById<TextInputLayout>(R.id.tillFess)
        val tilAmount = dialogView.findViewById<TextInputLayout>(R.id.tilAmount)
        val tilDescription = dialogView.findViewById<TextInputLayout>(R.id.tilDescription)
        etFess = dialogView.findViewById<TextInputEditText>(R.id.etFess)
        val etAmount = dialogView.findViewById<TextInputEditText>(R.id.etAmount)
        val etDescription = dialogView.findViewById<TextInputEditText>(R.id.etDescription)
        tvFeesWarning = dialogView.findViewById<TextView>(R.id.tvFeesWarning)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnSave = dialogView.findViewById<Button>(R.id.btnSave)
        var fee = 0.0f
        txtTotalAmountValue.text = myApp.currencySymbol + "0.00"
        txtOurFeesValue.text = myApp.currencySymbol + "0.00"
        etAmount.addTextChangedListener(MoneyTextWatcher1(etAmount))
        // Runs after the formatting watcher added just above, on every edit. It hides any earlier
        // server fee warning and recomputes the local fee preview.
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                tvFeesWarning?.isVisible = false
                tilFess?.isVisible = false
                if (bassBusiness!=null){
                    // Commas are removed before parsing, so "1,250.50" becomes 1250.5. Empty text,
                    // and text that still does not parse after stripping, counts as 0.
                    val enteredAmount = if (!Validators.isNullOrEmpty(text.toString()))text.toString().replace(",","").toFloatOrNull() ?: 0.0f else 0.0f
                    // The total is the entered amount plus the fee. If calculateFee returns 1.5
                    // for 100, the fee label shows 1.5 and the total 101.5, each passed through
                    // format.
                    fee = calculateFee(bassBusiness!!, enteredAmount)
                    txtOurFeesValue.text = myApp.currencySymbol + format(fee)
                    txtTotalAmountValue.text = myApp.currencySymbol + format(enteredAmount + fee)
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        tvTitle.text = "Fund Transfer"
        spinnerBankAccount.setAdapter(BankAccountSpinnerAdapter(this, accountList))
        var bankId = ""
        spinnerBankAccount.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position) as BankDetail
            bankId = toNonNullString(selectedItem.id)
            Log.d("Selected", "ID: $bankId, Name: ${selectedItem.account_holder_name}")
        }

        // Set default selected value if list is not empty
        if (accountList.isNotEmpty()) {
            spinnerBankAccount.setText(
                "${accountList[0].account_holder_name} • XXXX${accountList[0].last4}",
                false
            )
            bankId = toNonNullString(accountList[0].id)
        }
        // Stays "" when no financial accounts were passed. In that case Save falls back to the
        // accountId argument.
        var financialId = ""
        if (financialAccountList.isNotEmpty()) {
            tillFinancialAccount.isVisible = true
            val seenIds = HashSet<String?>()
            // Keeps the first account for each id and drops later repeats, so ids a, b, a leave a
            // and b. Because HashSet accepts null, only the first account with a null id survives.
            val filteredList = financialAccountList.filter { item ->
                val id = item.id
                if (seenIds.contains(id)) {
                    false
                } else {
                    seenIds.add(id)
                    true
                }
            }

            spinnerFinancialAccount.setAdapter(FinancialAccountSpinnerAdapter(this, filteredList))
            spinnerFinancialAccount.setOnItemClickListener { parent, view, position, id ->
                val selectedItem = parent.getItemAtPosition(position) as FinancialAccountModel
                financialId = toNonNullString(selectedItem.id)
            }
            if (filteredList.isNotEmpty()) {
                val account = filteredList[0]
                val nickname = account.metadata?.nickname

                // The default label is the holder name with the nickname in parentheses when there
                // is one, or the holder name alone otherwise.
                val displayText = if (!Validators.isNullOrEmpty(toNonNullString(nickname))) {
                    "${toNonNullString(account.financial_addresses?.account_holder_name)} (${account.metadata?.nickname})"
                } else {
                    toNonNullString(account.financial_addresses?.account_holder_name)
                }

                spinnerFinancialAccount.setText(
                    displayText,
                    false
                )
                financialId = toNonNullString(account.id)
            }

        }
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)

        // Set dialog window attributes for full screen
        val window = dialog.window
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        dialogFundTransfer = dialog
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Save button with validation
        btnSave.setOnClickListener {


            // The bank-account check looks at the selector's text, while the id sent is bankId,
            // which is set by the default or by a selection.
            val bank_Account_detail_id = spinnerBankAccount.text.toString().trim()
            val amountText = etAmount.text.toString().trim().replace(",", "")
            val description = etDescription.text.toString().trim()

            tillFinancialAccount.error = null
            tilBankAccount.error = null
            tilAmount.error = null
            tilDescription.error = null
            // Unlike the load-money dialog, every check here runs, so several fields can show
            // errors at once. The request is sent only when all of them pass.
            var isValid = true
            // A financial account is required only when the list is non-empty. With an empty list,
            // no error is shown and accountId is used.
            if (financialAccountList.isNotEmpty() && financialId.isEmpty()){
                isValid = false
                tillFinancialAccount.error = "Please select a financial account"
            }
            if (bank_Account_detail_id.isEmpty()){
                isValid = false
                tilBankAccount.error = "Please select a bank account"
            }
                if (amountText.isEmpty()) {
                    isValid = false
                    tilAmount.error = "Please enter amount"
                }
                else if (amountText.toDoubleOrNull() == null || amountText.toDouble() <= 0) {
                    isValid = false
                    tilAmount.error = "Enter a valid amount"
                }
            if (description.isEmpty()) {
                isValid = false
                tilDescription.error = "Please enter description"
            }

                if (isValid) {
                    // A financial account chosen in the dialog overrides accountId. With one
                    // passed-in account "f1" and no selection change, financialId is already "f1"
                    // from the default and is the one sent.
                    fundTransfer(bankId, amountText, description,if (financialId.isEmpty()) accountId else financialId)
                }
        }


        // Show dialog
        dialog.show()
    }

    private fun feeCalculate(bank_account_id: String, amount: String, description: String,accountId: String) {
        try {
            progressDialog.show()
            val url =
                ApiEndPoints.BASS_BUSINESS_API + myApp.myPreferences.loggedInBusiness?.baas_id + "/fee-calculation"
            Log.e("urlurlurlurl", "urlurl " + url)
            AndroidNetworking.post(url)
                .addBodyParameter("bank_account_id", bank_account_id)
                .addBodyParameter("description", description)
                .addBodyParameter("amount", amount)
                .build()
                .getAsObject(FeeCalculateModel::class.java,
                    object :
                        ParsedRequestListener<FeeCalculateModel> {
                        override fun onResponse(response: FeeCalculateModel?) {
                            try {
                                tvFeesWarning?.let {
                                    it.text =
                                        "Please note that by clicking the **Fund Transfer** button, a fee of ${myApp.currencySymbol}${
                                            format(
                                                response?.fees?.toFloat() ?: 0f
                                            )
                                        } will be applied, and a total of ${myApp.currencySymbol}${
                                            format(
                                                amount.toFloat() + (response?.fees?.toFloat() ?: 0f)
                                            )
                                        } will be deducted from your account."
                                }

                                tvFeesWarning?.isVisible = true
                                tilFess?.isVisible = true
                                etFess?.setText(format(response?.fees?.toFloat() ?: 0f))

                                progressDialog.dismiss()

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog.dismiss()
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        this@BassPayeeListActivity,
                                        "Session expired"
                                    )

                                } else if (anError.errorCode > 200) {
                                    val apiError =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError " + anError.message)
                                    if (apiError != null) {
                                        ToastUtils.makeSnackToast(
                                            this@BassPayeeListActivity,
                                            apiError.message
                                        )
                                    }
                                } else {
                                    ToastUtils.makeSnackToast(
                                        this@BassPayeeListActivity,
                                        "Something went wrong!!"
                                    )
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

    /**
     * Posts a transfer from the financial account accountId to the payee bank account, with
     * description and amount. On success it closes the fund-transfer dialog and reloads the payee
     * list. Unlike transferMoney, it sends no currency, no id and no business id.
     */
    private fun fundTransfer(bank_account_id: String, amount: String, description: String,accountId: String) {
        try {
            progressDialog.show()
            var url =
                ApiEndPoints.BASS_FINANCIAL_ACCOUNT + myApp.myPreferences.loggedInBusiness?.baas_id+"/transfer/"+accountId
            Log.e("urlurlurlurl", "urlurl " + url)

            AndroidNetworking.post(url)
                .addBodyParameter("bank_account_id", bank_account_id)
                .addBodyParameter("description", description)
                .addBodyParameter("amount", amount)
                .build()
                .getAsObject(FinancialAccountBankModel::class.java,
                    object : ParsedRequestListener<FinancialAccountBankModel> {
                        override fun onResponse(response: FinancialAccountBankModel?) {
                            try {

                                ToastUtils.makeToast(this@BassPayeeListActivity, "Fund transfer successful")
                                dialogFundTransfer?.dismiss()
                                progressDialog.dismiss()
                                fetchWalletTransactionList()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog.dismiss()
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        this@BassPayeeListActivity,
                                        "Session expired"
                                    )

                                } else if (anError.errorCode > 200) {
                                    val apiError =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError " + anError.message)
                                    if (apiError != null) {
                                        ToastUtils.makeSnackToast(
                                            this@BassPayeeListActivity,
                                            apiError.message
                                        )
                                    }
                                } else {
                                    ToastUtils.makeSnackToast(
                                        this@BassPayeeListActivity,
                                        "Something went wrong!!"
                                    )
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
