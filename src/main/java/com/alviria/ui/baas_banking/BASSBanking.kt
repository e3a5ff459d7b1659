/*
 * Runs a banking screen and its dialogs against BaaS REST endpoints through AndroidNetworking.
 * fetchBankAccounts sends one GET whose response fills the financial-account pager, the payee
 * list, the transaction list and the scheduled-payout list. Deletes, fund transfers, payee
 * creation and scheduled payments call it again on success so the screen is redrawn. Payees are
 * created in a two-stage dialog (recipient, then bank account), and a payee-detail dialog splits
 * that payee's bank accounts into normal and archived lists held in fields, which fetchPayeeById
 * refreshes after an account is added or verified. Money moves through three dialogs (load or
 * transfer, fund transfer, schedule payment) that preselect the first account, show a fee from
 * calculateFee as the amount is typed and validate input before posting. Most requests show the
 * one shared progressDialog and dismiss it in their callbacks, and several dialog views sit in
 * fields that point at whichever dialog assigned them last.
 */
package com.alviria.ui.baas_banking

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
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
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.alviria.R
import com.alviria.data.model.ApiError
import com.alviria.data.model.BankDetail
import com.alviria.data.model.CaxTonTransactionListModel
import com.alviria.data.model.FeeCalculateModel
import com.alviria.data.model.FinancialAccountBankModel
import com.alviria.data.model.FinancialAccountModel
import com.alviria.data.model.MyPayeModel
import com.alviria.data.model.SchedulePaymentModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.model.WalletListModel
import com.alviria.data.network.ApiEndPoints
import com.alviria.ui.base.Application
import com.alviria.utils.CommonFunctions
import com.alviria.utils.MoneyTextWatcher1
import com.alviria.utils.ToastUtils
import com.alviria.utils.Validators
import com.alviria.utils.calculateFee
import com.alviria.utils.format
import com.alviria.utils.showViewTransactions
import com.alviria.utils.toNonNullString
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.text.toDoubleOrNull
import me.relex.circleindicator.CircleIndicator2
import org.json.JSONObject

/**
 * Fragment for the banking screen: one request fills the financial-account pager, payees,
 * transactions and scheduled payouts, and a second call fetches one account's balances for a
 * dialog.
 *
 * Fragment that hosts the banking dialogs: adding a payee bank account, viewing balances, and
 * loading or transferring money.
 *
 * Fragment that drives payee creation, bank-account linking and fund transfers against the banking
 * endpoints. Every request shows progressDialog first and dismisses it in both onResponse and
 * onError.
 *
 * This screen manages payees and their bank accounts. Each payee's accounts are split into normal
 * and archived lists, and the schedule and payee deletions go through the BaaS endpoints.
 */
// Network calls that add and verify payees, fetch a payee and load bank accounts,
// with the response handling that updates the lists and opens the related dialogs.
class BASSBanking : Fragment() {

    /**
     * This starts false for every new instance and is not restored from savedInstanceState.
     * Switches showLoadMoneyDialog between a fund transfer (account picker, fee and total shown,
     * transferMoney) and a plain balance load (loadBalance).
     */
    private var isFinancialTransfer: Boolean = false
    /**
     * Non-archived bank accounts of the payee whose detail dialog was opened last.
     * showPayeeDetails and notifyPayeeBankAccountsList clear and refill this same instance rather
     * than assigning a new list, and filterList hands it to payeeBankAdapter when the Normal tab
     * is selected.
     */
    var normalList = ArrayList<BankDetail>()
    /**
     * Archived counterpart of normalList, filled from the same bank_accounts by the archived flag;
     * filterList shows it when the Archived tab is selected, and its emptiness decides whether the
     * "No archived beneficiaries found" text appears.
     */
    var archiavedList = ArrayList<BankDetail>()
    /**
     * Title suffix for the balance dialog. A view-balance click only overwrites it when the
     * account has a non-empty nickname, so an account without one keeps the previous name; a
     * fund-transfer click always overwrites it, possibly with an empty string, giving a title such
     * as "View Balance ()".
     */
    var businessNameForViewBalance: String = ""

    /**
     * This runs at construction, including each time the system recreates the fragment, so
     * Application.instance must already be usable by then.
     */
    private val myApp: Application = Application.instance

    /**
     * The pull-to-refresh listener set in initViews calls fetchBankAccounts, and both callbacks of
     * that request reset isRefreshing to false so the spinner stops on success and on error alike.
     */
    private lateinit var swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    /**
     * One loading dialog shared by every request method in the class. Each call shows it and its
     * callbacks dismiss it, so when two requests overlap, the first one to finish hides the dialog
     * while the other is still running.
     */
    private var progressDialog: android.app.AlertDialog?=null
    /**
     * This view and the lateinit views below are bound in initViews from requireView(); reading
     * any of them before onViewCreated has run throws UninitializedPropertyAccessException.
     */
    private lateinit var rvFinancialAccounts: RecyclerView
    private lateinit var rvBankAccountNumber: RecyclerView
    private lateinit var rvTransactions: RecyclerView
    private lateinit var rvSchedulePayments: RecyclerView
    private lateinit var rvMyPayess: RecyclerView
    private lateinit var txtNoData: TextView
    private lateinit var txtNoDataSchedulePayments: TextView
    private lateinit var txtViewAllTransactions: TextView
    private lateinit var txtViewAllBeneficiary: TextView
    private lateinit var txtViewAllSchedulePayments: TextView
    private lateinit var txtViewAllPayee: TextView
    private lateinit var txtAddBankAccount: TextView
    private lateinit var txtAddPayee: TextView
    private lateinit var txtAddSchedulePayments: TextView
    /**
     * Made visible after a successful fetchBankAccounts or balance response; nothing in this class
     * hides it again.
     */
    private lateinit var constMain: ConstraintLayout
    private lateinit var cardBankAccount: CardView
    private lateinit var cardSchedulePayments: CardView
    private lateinit var cardTransactions: CardView
    private lateinit var cardViewTransactions: CardView
    private lateinit var cardPayee: CardView

    /**
     * Shown by fetchBankAccounts only when the response has financial accounts and
     * isFinancialTransfer is false; no code path here sets it back to GONE.
     */
    private lateinit var cardFinancialAccounts: CardView
    /**
     * The dialogs, the dialog views and the payee's bank adapter are nullable rather than
     * lateinit, so they stay null until first built. Callers must handle the null case.
     */
    private var dialog: android.app.AlertDialog? = null
    /**
     * Holds the latest dialog built by showBankDetailsDialog, so addBankAccountAPi can dismiss it
     * once the bank account has been saved, whichever dialog started the request.
     */
    private var showAddBankAccountDialog: android.app.AlertDialog? = null
    /**
     * Rebuilt each time showPayeeDetails runs, over the normalList instance; filterList swaps its
     * contents between the normal and archived lists, and fetchPayeeById reaches it through
     * notifyPayeeBankAccountsList after an asynchronous refresh.
     */
    private var payeeBankAdapter: BankAccountsAdapter? = null
    /**
     * This view and the three after it belong to the payee-detail dialog and are stored in fields
     * so filterList can toggle the list and the empty-state text after a network callback; they
     * refer to the detail dialog opened most recently.
     */
    private var rvBeneficairesList: RecyclerView? = null
    private var txtNoDataPayeeView: TextView? = null
    private var tvNormal: TextView? = null
    private var tvArchived: TextView? = null
    /**
     * txtTitle, llBankDetails and constAddPayee belong to the add-payee dialog; addRecipientsApi
     * uses them on success to swap the recipient form for the bank-details form and retitle the
     * dialog.
     */
    private var txtTitle: TextView? = null
    private var llBankDetails: LinearLayout? = null
    private var constAddPayee: ConstraintLayout? = null
    /**
     * Set by showLoadMoneyDialog; transferMoney and loadBalance dismiss it after a successful
     * response.
     */
    private var dialogLoadMoney: Dialog? = null
    /**
     * Set by showFundTransferDialog and dismissed by fundTransfer on success.
     */
    private var dialogFundTransfer: Dialog? = null
    /**
     * Set by showSchedulePaymentDialog and dismissed by schedulePaymentApiCall on success.
     */
    private var dialogScheduleTransfer: Dialog? = null
    /**
     * Set by showPayeeDialog; addBankAccountAPi dismisses it after the bank account for the new
     * payee is saved.
     */
    private var addPayeeDialog: Dialog? = null

    /**
     * The list adapters are built in initViews, before the first load, and read without null
     * checks from then on.
     */
    private lateinit var myPayessListAdapter: MyPayessListAdapter
    /**
     * Items come from payout_requests in the fetchBankAccounts response; its delete callback opens
     * deleteSchedulePaymentDialog.
     */
    private lateinit var schedulePaymentListAdapter: SchedulePaymentListAdapter
    private lateinit var bankAccountsAdapter: BankAccountsAdapter
    /**
     * Its currentList supplies the financial account ids used by every transfer dialog, the JSON
     * extra passed to the payee list screen, and the financial account picker in the schedule
     * dialog.
     */
    private lateinit var financialAccountsAdapter: FinancialAccountsAdapter
    private lateinit var bassTransactionAdapter: BassTransactionAdapter

    /**
     * Attached to rvFinancialAccounts once, together with the PagerSnapHelper, and visible only
     * while more than one financial account is listed.
     */
    private lateinit var indicator: CircleIndicator2

    /**
     * tvFeesWarning, etFess and tillFess point at the fee views of the fund-transfer or schedule
     * dialog built last. The amount watchers hide them on every keystroke, and feeCalculate fills
     * and shows them; they stay null until one of those dialogs has been opened.
     */
    private var tvFeesWarning: TextView? = null
    private var etFess: TextInputEditText?=null
    private var tillFess: TextInputLayout?=null
    /**
     * Business object from the latest fetchBankAccounts response. The amount watchers only compute
     * fees while it is non-null, so before the first response arrives the fee and total rows keep
     * showing 0.00.
     */
    private var bassBusiness: SelectedBusiness?=null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to the container here; the fragment manager attaches it, and
        // the views are bound later in onViewCreated.
        return inflater.inflate(R.layout.fragment_b_a_s_s_banking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews looks everything up through requireView(), which only returns a view once
        // onCreateView has returned, so the binding has to run here rather than in onCreateView.
        initViews(view)
    }

    // Binds the views, sets up the adapters and their click handling, then starts the first data load.
    fun initViews(view: View) {
        // Created anew every time initViews runs, replacing any earlier dialog instance stored in
        // the field.
        progressDialog = CommonFunctions.customProgressDialog(activity, "Loading...")
        swipeRefreshLayout = requireView().findViewById(R.id.swipeRefreshLayout)
        txtAddSchedulePayments = requireView().findViewById(R.id.txtAddSchedulePayments)
        indicator = requireView().findViewById(R.id.indicator)
        cardBankAccount = requireView().findViewById(R.id.cardBankAccount)
        cardTransactions = requireView().findViewById(R.id.cardTransactions)
        cardSchedulePayments = requireView().findViewById(R.id.cardSchedulePayments)
        cardPayee = requireView().findViewById(R.id.cardPayee)
        cardFinancialAccounts = requireView().findViewById(R.id.cardFinancialAccounts)
        rvFinancialAccounts = requireView().findViewById(R.id.rvFinancialAccounts)
        rvSchedulePayments = requireView().findViewById(R.id.rvSchedulePayments)
        rvBankAccountNumber = requireView().findViewById(R.id.rvBankAccountNumber)
        rvMyPayess = requireView().findViewById(R.id.rvPayee)
        txtNoDataSchedulePayments = requireView().findViewById(R.id.txtNoDataSchedulePayments)
        txtViewAllSchedulePayments = requireView().findViewById(R.id.txtViewAllSchedulePayments)
        rvTransactions = requireView().findViewById(R.id.rvTransactions)
        cardViewTransactions = requireView().findViewById(R.id.cardViewTransactions)

        // Opens the same transaction list activity as txtViewAllTransactions further down.
        cardViewTransactions.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    BassTransctionListActivity::class.java
                )
            )
        }
        txtAddPayee = requireView().findViewById(R.id.txtAddPayee)
        txtNoData = requireView().findViewById(R.id.txtNoData)
        txtViewAllTransactions = requireView().findViewById(R.id.txtViewAllTransactions)
        txtViewAllBeneficiary = requireView().findViewById(R.id.txtViewAllBeneficiary)
        txtViewAllPayee = requireView().findViewById(R.id.txtViewAllPayee)
        txtAddBankAccount = requireView().findViewById(R.id.txtAddBankAccount)
        constMain = requireView().findViewById(R.id.constMain)

        // Financial transfer needs BaaS transfers enabled and a default BaaS account set.
        isFinancialTransfer = myApp.myPreferences.loggedInBusiness?.baas_transfer ?: false && (!Validators.isNullOrEmpty(
            myApp.myPreferences.loggedInBusiness?.default_baas_id.toNonNullString()
        ))

        // Opens the two-stage add-payee dialog: the recipient form first, then the bank-details
        // form once the recipient has been created.
        txtAddPayee.setOnClickListener {
            showPayeeDialog(this@BASSBanking.requireContext())
        }
        txtViewAllBeneficiary.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    BassBeneficiaryListActivity::class.java
                )
            )
        }
        // Fetches the business's bank accounts first and opens the schedule dialog from that
        // response; the empty account id is only used if the schedule dialog ends up with no
        // financial account selected.
        txtAddSchedulePayments.setOnClickListener {
            fetchWalletTransactionList("", true)

        }
        txtViewAllSchedulePayments.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    BassSchedulePaymentListActivity::class.java
                )
            )
        }
        // The payee list activity receives the currently shown financial accounts as a JSON string
        // under the "account_list" extra.
        txtViewAllPayee.setOnClickListener {
            val intent = Intent(
                requireContext(),
                BassPayeeListActivity::class.java
            )

            val gson = Gson()
            val accountList = gson.toJson(financialAccountsAdapter.currentList)
            intent.putExtra(
                "account_list",
                accountList
            )
            startActivity(
                intent
            )
        }
        txtViewAllTransactions.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    BassTransctionListActivity::class.java
                )
            )
        }
        txtAddBankAccount.setOnClickListener {
        }

        // The adapter reports four kinds of click; a plain item click does nothing, while the
        // load-money, view-balance and fund-transfer buttons each lead to a dialog or request.
        financialAccountsAdapter = FinancialAccountsAdapter(
            ArrayList(), object : BassClickListener {
                override fun onItemClick(position: Int, data: FinancialAccountModel?) {
                }

                override fun onLoadMoneyItemClick(
                    position: Int,
                    data: FinancialAccountModel?
                ) {
                    // The cast throws when data is null, and otherwise smart-casts data to
                    // non-null for the call below.
                    data as FinancialAccountModel
                    showLoadMoneyDialog(
                        data.id.toNonNullString()
                    )
                }

                override fun onViewBalanceItemClick(
                    position: Int,
                    data: FinancialAccountModel?,
                ) {
                    data as FinancialAccountModel
                    // The nickname replaces the dialog title suffix only when metadata exists and
                    // the nickname is non-empty; otherwise the previous suffix is kept.
                    val businessName = data.metadata?.nickname
                    if (data.metadata != null && !Validators.isNullOrEmpty(businessName.toNonNullString())) {
                        this@BASSBanking.businessNameForViewBalance = businessName!!
                    }
                    // A null id throws here, and the listener does not catch it.
                    viewFinancialAccountsBalance(
                        data.id!!
                    )
                }

                override fun onFundTransferItemClick(
                    position: Int,
                    data: FinancialAccountModel?,
                ) {
                    // Fetches the non-archived bank accounts and then opens showFundTransferDialog
                    // without a financial account list, so the financial picker stays as the
                    // layout defines it and this account's id is the one transferred from.
                    val businessName = data?.metadata?.nickname
                    this@BASSBanking.businessNameForViewBalance = businessName.toNonNullString()
                    fetchWalletTransactionList(
                        data?.id.toNonNullString()
                    )
                }
            })
        // Horizontal scrolling here combines with the PagerSnapHelper attached in
        // fetchBankAccounts, so the account cards page one at a time.
        rvFinancialAccounts.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvFinancialAccounts.adapter = financialAccountsAdapter

        bankAccountsAdapter = BankAccountsAdapter(ArrayList()) { _, _ ->
        }
        rvBankAccountNumber.layoutManager = LinearLayoutManager(requireActivity())
        rvBankAccountNumber.adapter = bankAccountsAdapter


        // Three callbacks in order: open the payee details, start a transfer to that payee, and
        // confirm a delete.
        myPayessListAdapter = MyPayessListAdapter(
            ArrayList(), { _, item ->
                showPayeeDetails(

                    (item as MyPayeModel),
                    requireContext()
                )
            }, { _, item ->
                val data = item as MyPayeModel
                // In financial-transfer mode the first financial account (or "" when none) is the
                // source and every bank account of the payee, archived ones included, is offered;
                // otherwise the archived accounts are filtered out and a source id is passed only
                // when exactly one financial account exists.
                if (isFinancialTransfer)
                    showLoadMoneyDialog(
                        accountId = if (financialAccountsAdapter.currentList.isNotEmpty()) {
                            financialAccountsAdapter.currentList[0].id.toNonNullString()
                        } else "",
                        data.bank_accounts ?: arrayListOf()
                    )
                else
                    showFundTransferDialog(
                        id = if (financialAccountsAdapter.currentList.size == 1) {
                            // With two or more accounts the id stays "" and the dialog's own
                            // picker decides; it preselects the first unique account, so the ""
                            // fallback is only used when that account's id is null.
                            financialAccountsAdapter.currentList[0].id.toNonNullString()
                        } else {
                            ""
                        },
                        listBank = (data.bank_accounts ?: arrayListOf()).filter {!it.archived},
                        list = financialAccountsAdapter.currentList
                    )
            }, { _, item ->
                val data = item as MyPayeModel
                // Only opens a confirmation; the DELETE request starts from the dialog's confirm
                // button.
                deleteConfirmationDialog(
                    data
                )
            })
        rvMyPayess.layoutManager = LinearLayoutManager(requireActivity())
        rvMyPayess.adapter = myPayessListAdapter

        // Tapping a transaction opens its detail view, passing the logged-in business's baas_id
        // along with the item.
        bassTransactionAdapter =
            BassTransactionAdapter(ArrayList<CaxTonTransactionListModel>()) { _, item ->
                val data = item as CaxTonTransactionListModel
                showViewTransactions(
                    data,
                    this@BASSBanking.requireContext(),
                    myApp.myPreferences.loggedInBusiness?.baas_id.toNonNullString()
                )
            }
        rvTransactions.layoutManager = LinearLayoutManager(requireActivity())
        rvTransactions.adapter = bassTransactionAdapter

        // Row clicks do nothing; the second callback handles the delete action.
        schedulePaymentListAdapter = SchedulePaymentListAdapter(arrayListOf(),{_,_->
        },{_,item->
            val data = item as SchedulePaymentModel
            deleteSchedulePaymentDialog(data)
        })
        rvSchedulePayments.layoutManager = LinearLayoutManager(requireActivity())
        rvSchedulePayments.adapter = schedulePaymentListAdapter

        // A pull only reloads the main response, not the business stored in preferences.
        swipeRefreshLayout?.setOnRefreshListener {
            fetchBankAccounts()
        }

        // First load of the screen data; the refreshing flag and progressDialog are both cleared
        // in its callbacks.
        fetchBankAccounts()
    }

    /**
     * Reuses the logout dialog layout as a generic yes/no prompt by hiding its animation and
     * second text line and replacing the message. It cannot be cancelled, so only the two buttons
     * close it.
     */
    private fun deleteSchedulePaymentDialog(obj: SchedulePaymentModel) {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireContext()).create()
        dialogBuilder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_logout, null)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        val animationView = dialogView.findViewById<LottieAnimationView>(R.id.animation_view)
        animationView.visibility = View.GONE
        val tvInfo1 = dialogView.findViewById<TextView>(R.id.tvInfo1)
        val tvInfo = dialogView.findViewById<TextView>(R.id.tvInfo)
        tvInfo1.visibility = View.INVISIBLE
        tvInfo.text = "Are you sure you want to delete?"

        val tvConfirm = dialogView.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.setOnClickListener { _ ->
            deleteBassSchedulePaymentApiCall(obj)
            // The dialog closes right after the request is started, without waiting for the
            // result; progress and errors come from the request callbacks.
            dialogBuilder.dismiss()
        }
        tvCancel.setOnClickListener { _ ->
            dialogBuilder.dismiss()
        }
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)
        dialogBuilder.show()

    }

    /**
     * Sends DELETE to BASS_SCHEDULE_PAYMENT followed by the payout id. The parsed WalletListModel
     * body is ignored; success only triggers a full reload so the deleted payout disappears from
     * the list.
     */
    private fun deleteBassSchedulePaymentApiCall(bassPayment:SchedulePaymentModel) {
        try {
            progressDialog?.show()
            val wallet_id = ApiEndPoints.BASS_SCHEDULE_PAYMENT + bassPayment.id
            Log.e("wallet_id", "wallet_id " + wallet_id)
            AndroidNetworking.delete(wallet_id)
                .build().getAsObject(
                    WalletListModel::class.java,
                    object : ParsedRequestListener<WalletListModel> {
                        override fun onResponse(model: WalletListModel) {
                            try {
                                progressDialog?.dismiss()
                                // fetchBankAccounts shows progressDialog again immediately, so the
                                // spinner stays up until the reload finishes.
                                fetchBankAccounts()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog?.dismiss()
                                // Error handling used throughout this class: 401 or 403 gives a
                                // long "Session expired" toast; any other code above 200 parses
                                // the body as ApiError and shows its message or a fallback; codes
                                // of 200 or below get the generic message.
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        requireActivity(),
                                        "Session expired"
                                    )
                                } else {
                                    // Here an unparsable error body still shows the fallback text,
                                    // unlike fetchBankAccounts, which shows nothing in that case.
                                    if (anError.errorCode > 200) {
                                        val apiError: ApiError? = anError.getErrorAsObject(
                                            ApiError::class.java
                                        )
                                        Log.e(
                                            "onError",
                                            "onError " + anError.message.toString()
                                        )
                                        ToastUtils.makeSnackToast(
                                            requireActivity(),
                                            apiError?.message ?: "Something went wrong!!"
                                        )
                                    } else {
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

    /**
     * Builds a new full-screen dialog on each call and stores its list, tab and empty-state views
     * in fields, so filterList and fetchPayeeById can update it later. Bank-account row clicks
     * start verification of that account, and the attach and fund-transfer buttons open the
     * related dialogs preset to this payee.
     */
    fun showPayeeDetails(myPayee: MyPayeModel, context: Context) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_view_payee)
        dialog.setCanceledOnTouchOutside(false)
        val win: Window = dialog.window!!
        val winlp: WindowManager.LayoutParams = win.attributes
        rvBeneficairesList = dialog.findViewById(R.id.rvBeneficairesList);
        val txtFundTransfer = dialog.findViewById<TextView>(R.id.txtFundTransfer)
        tvNormal = dialog.findViewById(R.id.tv_normal)
        tvArchived = dialog.findViewById(R.id.tv_archived)
        txtNoDataPayeeView = dialog.findViewById(R.id.txtNoData)
        val txtAttachBeneficiary = dialog.findViewById<TextView>(R.id.txtAttachBeneficiary)
        val txtPayeeMobileValue = dialog.findViewById<TextView>(R.id.txtPayeeMobileValue)
        val txtPayeeMobile = dialog.findViewById<TextView>(R.id.txtPayeeMobile)
        val txtPayeeNameValue = dialog.findViewById<TextView>(R.id.txtPayeeNameValue)
        val txtPayeeEmailValue = dialog.findViewById<TextView>(R.id.txtPayeeEmailValue)
        val ivClose = dialog.findViewById<ImageView>(R.id.img_close)
        ivClose.setOnClickListener { dialog.dismiss() }
        // Each account lands in exactly one list: for accounts A (archived false), B (true) and C
        // (false), normalList becomes [A, C] and archiavedList becomes [B]. orEmpty treats a null
        // bank_accounts as no accounts.
        normalList.clear()
        archiavedList.clear()
        normalList.addAll(myPayee.bank_accounts.orEmpty().filter { !it.archived })
        archiavedList.addAll(myPayee.bank_accounts.orEmpty().filter { it.archived })
        // Passing true marks the Normal tab without calling filterList, so the empty-state text
        // and list visibility start as the layout defines them until a tab is tapped or
        // fetchPayeeById refreshes.
        setSelected(tvNormal!!, true)
        // Tapping a row starts verification of that bank account; on success the payee is fetched
        // again, so both lists are rebuilt with the updated account.
        payeeBankAdapter = BankAccountsAdapter(normalList) { pos, obj ->
            callBeneficiariesVerifyApi(
                (obj as BankDetail).id.toNonNullString(),
                myPayee.id.toNonNullString()
            )
        }

        tvNormal!!.setOnClickListener {
            setSelected(tvNormal!!)
        }
        tvArchived!!.setOnClickListener {
            setSelected(tvArchived!!)
        }
        // Opens the add-bank-account dialog with this payee preselected, which hides the
        // beneficiary picker there.
        txtAttachBeneficiary.setOnClickListener { v: View? ->
            showBankDetailsDialog(
                requireContext(),
                myPayee.id.toNonNullString()
            )
        }
        // Same branching as the list's transfer callback: in financial-transfer mode the source is
        // the first account and all bank accounts are offered; otherwise only non-archived
        // accounts are offered and a source id is passed only when exactly one account exists.
        txtFundTransfer.setOnClickListener { v1: View? ->
            if (isFinancialTransfer) {
                val fromId = when {
                    financialAccountsAdapter.currentList.isNotEmpty() -> {
                        financialAccountsAdapter.currentList[0].id.toNonNullString()
                    }

                    else -> ""
                }
                showLoadMoneyDialog(
                    accountId = fromId,
                    accountList = myPayee.bank_accounts ?: ArrayList()
                )
            } else {
                val fromId =  when {
                    financialAccountsAdapter.currentList.size == 1 -> financialAccountsAdapter.currentList[0].id.toNonNullString()
                    else -> ""
                }

                showFundTransferDialog(
                    fromId,
                    myPayee.bank_accounts.orEmpty().filter { !it.archived },
                    financialAccountsAdapter.currentList
                )

            }
        }
        rvBeneficairesList?.adapter = payeeBankAdapter
        txtPayeeMobileValue.text = myPayee.phone.toNonNullString()
        txtPayeeEmailValue.text = myPayee.contact_email.toNonNullString()
        txtPayeeNameValue.text = myPayee.display_name.toNonNullString()

        // The phone label and value are only switched to visible when a phone number is present;
        // otherwise they keep the visibility the layout gives them.
        if(myPayee.phone.toNonNullString() != ""){
            txtPayeeMobileValue.visibility = View.VISIBLE
            txtPayeeMobile.visibility = View.VISIBLE
        }
        // The window is stretched to full screen with a transparent background, so the layout
        // draws its own card and margins.
        win.setGravity(Gravity.CENTER)
        winlp.height = ViewGroup.LayoutParams.MATCH_PARENT
        winlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        winlp.gravity = Gravity.CENTER
        winlp.windowAnimations = R.style.DialogAnimation
        win.setAttributes(winlp)
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Marks exactly one of the two tabs as selected by comparing each against the view passed in.
     * Every call except the first one from showPayeeDetails then reloads the adapter with the
     * matching list, and the selection is announced for accessibility services.
     */
    private fun setSelected(selected: TextView, isFromFirstTime: Boolean = false) {
        tvNormal?.run {
            isSelected = selected == this
        }
        tvArchived?.run {
            isSelected = selected == this
        }

        if (!isFromFirstTime)
            filterList()
        selected.announceForAccessibility("${selected.text} selected")
    }


    /**
     * Chooses the list from the Archived tab's selected state; when that view is null or not
     * selected, the normal list is shown. An empty list hides the RecyclerView and shows a message
     * naming which kind of beneficiary is missing.
     */
    private fun filterList() {
        try {
            if (tvArchived?.isSelected == true) {
                payeeBankAdapter?.notifyList(this.archiavedList)
                if(archiavedList.isEmpty()){
                    txtNoDataPayeeView?.visibility = View.VISIBLE
                    txtNoDataPayeeView?.text = "No archived beneficiaries found"
                    rvBeneficairesList?.visibility = View.GONE
                } else {
                    txtNoDataPayeeView?.visibility = View.GONE
                    rvBeneficairesList?.visibility = View.VISIBLE
                }
            } else {
                payeeBankAdapter?.notifyList(this.normalList)
                if(normalList.isEmpty()){
                    txtNoDataPayeeView?.visibility = View.VISIBLE
                    txtNoDataPayeeView?.text = "No beneficiaries found"
                    rvBeneficairesList?.visibility = View.GONE
                } else {
                    txtNoDataPayeeView?.visibility = View.GONE
                    rvBeneficairesList?.visibility = View.VISIBLE
                }

            }

        } catch (e: java.lang.Exception) {
            // Failures are logged and the dialog keeps showing its previous state.
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds both lists from a freshly fetched payee and redraws whichever tab is currently
     * selected, so the tab the user picked is kept.
     */
    private fun notifyPayeeBankAccountsList(myPayee: MyPayeModel) {
        normalList.clear()
        archiavedList.clear()
        normalList.addAll(myPayee.bank_accounts.orEmpty().filter { !it.archived })
        archiavedList.addAll(myPayee.bank_accounts.orEmpty().filter { it.archived })
        filterList()
    }

    /**
     * Same yes/no layout as deleteSchedulePaymentDialog; confirming starts the payee DELETE and
     * closes the prompt immediately.
     */
    private fun deleteConfirmationDialog(myPayeModel: MyPayeModel) {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireContext()).create()
        dialogBuilder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_logout, null)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        val animationView = dialogView.findViewById<LottieAnimationView>(R.id.animation_view)
        animationView.visibility = View.GONE
        val tvInfo1 = dialogView.findViewById<TextView>(R.id.tvInfo1)
        val tvInfo = dialogView.findViewById<TextView>(R.id.tvInfo)
        tvInfo1.visibility = View.INVISIBLE
        tvInfo.text = "Are you sure you want to delete?"

        val tvConfirm = dialogView.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.setOnClickListener { _ ->
            deletePayeeApiCall(myPayeModel)
            dialogBuilder.dismiss()
        }
        tvCancel.setOnClickListener { _ ->
            dialogBuilder.dismiss()
        }
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)
        dialogBuilder.show()
    }

    /**
     * Sends DELETE to BAAS_RECIPIENTS followed by the payee id; the body is ignored and success
     * reloads the whole screen so the payee row disappears.
     */
    private fun deletePayeeApiCall(myPayeModel: MyPayeModel) {
        try {
            progressDialog?.show()
            val wallet_id = ApiEndPoints.BAAS_RECIPIENTS + myPayeModel.id
            Log.e("wallet_id", "wallet_id " + wallet_id)
            AndroidNetworking.delete(wallet_id)
                .build().getAsObject(
                    WalletListModel::class.java,
                    object : ParsedRequestListener<WalletListModel> {
                        override fun onResponse(model: WalletListModel) {
                            try {
                                progressDialog?.dismiss()
                                fetchBankAccounts()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog?.dismiss()
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        requireActivity(),
                                        "Session expired"
                                    )
                                } else {
                                    if (anError.errorCode > 200) {
                                        val apiError: ApiError? = anError.getErrorAsObject(
                                            ApiError::class.java
                                        )
                                        Log.e(
                                            "onError",
                                            "onError " + anError.message.toString()
                                        )
                                        ToastUtils.makeSnackToast(
                                            requireActivity(),
                                            apiError?.message ?: "Something went wrong!!"
                                        )
                                    } else {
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

    /**
     * Loads the banking screen in one request and spreads the response over the pager, payee,
     * transaction and scheduled-payout sections. It is called on first view, on pull-to-refresh
     * and after most successful changes.
     */
    private fun fetchBankAccounts() {
        try {
            progressDialog?.show()
            val url = ApiEndPoints.BASS_FINANCIAL_ACCOUNT
            Log.e("urlurlurlurl", "urlurl $url")

            var financialBusinessId: String? = null

            // financial_business_id is only sent with a value when transfers are enabled and a
            // default BaaS id is stored; in that case it carries the business's own id.
            val shouldUseFinancialBusinessId = myApp.myPreferences.loggedInBusiness?.baas_transfer == true &&
                    !Validators.isNullOrEmpty(myApp.myPreferences.loggedInBusiness?.default_baas_id.toNonNullString())

            if (shouldUseFinancialBusinessId) {
                financialBusinessId = myApp.myPreferences.loggedInBusiness?.id.toNonNullString()
            }

            AndroidNetworking.get(url)
                .addQueryParameter("business_id", myApp.myPreferences.loggedInBusiness?.baas_id)
                .addQueryParameter("financial_business_id", financialBusinessId)
                .build()
                .getAsObject(
                    FinancialAccountBankModel::class.java,
                    object : ParsedRequestListener<FinancialAccountBankModel> {
                        override fun onResponse(response: FinancialAccountBankModel?) {
                            try {
                                // The business object is saved to preferences only when present,
                                // and it is also kept in bassBusiness for the fee watchers in the
                                // transfer dialogs.
                                bassBusiness = response?.business
                                if (bassBusiness != null) {
                                    myApp.myPreferences.saveBassBusiness(bassBusiness)
                                }
                                myApp.myPreferences.loggedInBusiness
                                swipeRefreshLayout?.isRefreshing = false
                                // A null financial_accounts field leaves the pager's previous
                                // items untouched and skips the indicator setup.
                                response?.financial_accounts?.let {
                                    financialAccountsAdapter.notifyList(it)
                                    // The dots only help when there is something to page through:
                                    // with 2 or more accounts the indicator shows, and with 0 or 1
                                    // it is hidden.
                                    if (it.size > 1) {
                                        indicator.visibility = View.VISIBLE
                                    } else {
                                        indicator.visibility = View.GONE
                                    }
                                    // SnapHelper.attachToRecyclerView throws IllegalStateException
                                    // when the RecyclerView already has an OnFlingListener, so
                                    // checking for null attaches the snap helper, the indicator
                                    // and its data observer only on the first successful load.
                                    if (rvFinancialAccounts.onFlingListener == null) {
                                        val pagerSnapHelper = PagerSnapHelper()
                                        pagerSnapHelper.attachToRecyclerView(rvFinancialAccounts)
                                        indicator.attachToRecyclerView(
                                            rvFinancialAccounts,
                                            pagerSnapHelper
                                        )
                                        financialAccountsAdapter.registerAdapterDataObserver(indicator.adapterDataObserver)
                                    }
                                }

                                if (!response?.financial_accounts.isNullOrEmpty() && !isFinancialTransfer) {
                                    cardFinancialAccounts.visibility = View.VISIBLE
                                }

                                cardPayee.visibility = View.VISIBLE
                                // A null recipients field keeps the adapter's old items, but the
                                // visibility block below still switches to the no-data text,
                                // because null counts as empty there.
                                response?.recipients?.let {
                                    myPayessListAdapter.notifyList(it)
                                }

                                if (!response?.recipients.isNullOrEmpty()) {
                                    txtNoData.visibility = View.GONE
                                    rvMyPayess.visibility = View.VISIBLE
                                    txtViewAllPayee.visibility = View.VISIBLE
                                } else {
                                    txtViewAllPayee.visibility = View.GONE
                                    txtNoData.visibility = View.VISIBLE
                                    rvMyPayess.visibility = View.GONE
                                }

                                response?.transactions?.let {
                                    bassTransactionAdapter.notifyList(it)
                                }

                                // The transactions card is only ever made visible; an empty later
                                // response leaves it showing with the previous contents.
                                if (!response?.transactions.isNullOrEmpty()) {
                                    cardTransactions.visibility = View.VISIBLE
                                }

                                response?.payout_requests?.let {
                                    schedulePaymentListAdapter.notifyList(it)
                                }

                                // Same empty-or-not switch as for payees: with no payouts the
                                // no-data text replaces the list and the "view all" link is
                                // hidden.
                                if (!response?.payout_requests.isNullOrEmpty()) {
                                    txtNoDataSchedulePayments.visibility = View.GONE
                                    rvSchedulePayments.visibility = View.VISIBLE
                                    txtViewAllSchedulePayments.visibility = View.VISIBLE
                                } else {
                                    txtViewAllSchedulePayments.visibility = View.GONE
                                    txtNoDataSchedulePayments.visibility = View.VISIBLE
                                    rvSchedulePayments.visibility = View.GONE
                                }
                                Log.e(
                                    "bank_accounts",
                                    "bank_accounts ${Gson().toJson(response?.bank_accounts)}"
                                )
                                // The main layout and progress dismissal come last, so the screen
                                // appears only after every section has been filled.
                                constMain.visibility = View.VISIBLE
                                progressDialog?.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                swipeRefreshLayout?.isRefreshing = false
                                progressDialog?.dismiss()
                                if (anError.errorCode == 401 || anError.errorCode == 403)
                                    ToastUtils.makeLongToast(
                                        requireActivity(),
                                        "Session expired"
                                    )
                                else if (anError.errorCode > 200) {
                                    // When the error body cannot be parsed as ApiError, this
                                    // branch shows no message at all.
                                    val apiError =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError ${anError.message}")
                                    if (apiError != null)
                                        ToastUtils.makeSnackToast(
                                            requireActivity(),
                                            apiError.message
                                        )
                                } else
                                    ToastUtils.makeSnackToast(
                                        requireActivity(),
                                        "Something went wrong!!"
                                    )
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
     * Requests GET FETCH_BALANCE_BAAS + baas_id + "/balance/" + account id and reads
     * stripe_financial_account.balance. Three GBP figures are taken from it, each defaulting to
     * "0.00" when any level of the path is missing, and they are passed to showViewBalanceDialog.
     */
    private fun viewFinancialAccountsBalance(id: String) {
        try {
            progressDialog?.show()
            val url =
                ApiEndPoints.FETCH_BALANCE_BAAS + "${myApp.myPreferences.loggedInBusiness?.baas_id}/balance/${id}"
            Log.e("urlurlurlurl", "urlurl $url")
            AndroidNetworking.get(url)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    override fun onResponse(response: JSONObject?) {
                        try {
                            constMain.visibility = View.VISIBLE
                            // Dismissed before parsing, so a JSONException below, such as a key
                            // holding a non-object or a gbp entry without "value", is caught and
                            // the spinner still goes away, though no dialog is shown.
                            progressDialog?.dismiss()
                            // No balance dialog without a response body
                            if (response == null) return
                            // Get available balance in GBP formatted to 2 decimal places
                            var gbpAvailable = "0.00"
                            // Inbound and outbound pending start at "0.00" too, so each missing
                            // section shows as zero rather than blank.
                            var gbpInboundPending = "0.00"
                            var gbpOutboundPending = "0.00"

                            val stripeFinancialAccount = if (response.has("stripe_financial_account")) {
                                response.getJSONObject("stripe_financial_account")
                            } else {
                                null
                            }

                            if (stripeFinancialAccount != null && stripeFinancialAccount.has("balance")) {
                                val balance = stripeFinancialAccount.getJSONObject("balance")

                                // Fetch available balance in GBP
                                val available = if (balance.has("available")) {
                                    // has() is checked first because getJSONObject throws on a
                                    // missing key; a present key whose value is not an object
                                    // still throws and ends parsing.
                                    balance.getJSONObject("available")
                                } else {
                                    null
                                }

                                if (available != null && available.has("gbp")) {
                                    val gbpAvailableJson = available.getJSONObject("gbp")

                                    // The value is divided by 100 and printed with two decimals:
                                    // 12345 becomes "123.45". Zero and negative values both show
                                    // as "0.00", for example -500.
                                    gbpAvailable = if (gbpAvailableJson.getDouble("value") > 0) {
                                        String.format(
                                            "%.2f",
                                            gbpAvailableJson.getDouble("value") / 100
                                        )
                                    } else {
                                        String.format(
                                            "%.2f",
                                            0.00
                                        )
                                    }
                                }

                                // Fetch inbound pending balance in GBP
                                val inboundPending = if (balance.has("inbound_pending")) {
                                    // Same pattern as the available balance: a missing
                                    // inbound_pending section or gbp entry keeps the "0.00"
                                    // default.
                                    balance.getJSONObject("inbound_pending")
                                } else {
                                    null
                                }

                                if (inboundPending != null && inboundPending.has("gbp")) {
                                    val gbpInboundPendingJson = inboundPending.getJSONObject("gbp")

                                    gbpInboundPending = if (gbpInboundPendingJson.getDouble("value") > 0) {
                                        String.format(
                                            "%.2f",
                                            gbpInboundPendingJson.getDouble("value") / 100
                                        )
                                    } else {
                                        String.format(
                                            "%.2f",
                                            0.00
                                        )
                                    }
                                }

                                // Fetch outbound pending balance in GBP
                                if (balance.has("outbound_pending")) {
                                    // Outbound pending follows the same rules; only the "has"
                                    // checks decide whether the default is replaced.
                                    val outboundPending = balance.getJSONObject("outbound_pending")

                                    if (outboundPending != null && outboundPending.has("gbp")) {
                                        val gbpOutboundPendingJson = outboundPending.getJSONObject("gbp")

                                        gbpOutboundPending = if (gbpOutboundPendingJson.getDouble("value") > 0) {
                                            String.format(
                                                "%.2f",
                                                gbpOutboundPendingJson.getDouble("value") / 100
                                            )
                                        } else {
                                            String.format(
                                                "%.2f",
                                                0.00
                                            )
                                        }
                                    }
                                }
                            }

                            // The dialog opens only after the whole parse has succeeded; any
                            // exception above skips it.
                            showViewBalanceDialog(
                                gbpAvailable,
                                gbpInboundPending,
                                gbpOutboundPending
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        try {
                            progressDialog?.dismiss()
                            if (anError.errorCode == 401 || anError.errorCode == 403)
                                ToastUtils.makeLongToast(
                                    requireActivity(),
                                    "Session expired"
                                )
                            else if (anError.errorCode > 200) {
                                val apiError =
                                    anError.getErrorAsObject(ApiError::class.java)
                                Log.e("onError", "onError ${anError.message}")
                                if (apiError != null)
                                    ToastUtils.makeSnackToast(
                                        requireActivity(),
                                        apiError.message
                                    )
                            } else
                                ToastUtils.makeSnackToast(
                                    requireActivity(),
                                    "Something went wrong!!"
                                )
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
     * Collects holder name, account number and sort code for a payee and posts them through
     * addBankAccountAPi. A non-empty selectedPayeeId fixes the recipient and hides the picker;
     * otherwise the user picks from the payees currently listed on the screen.
     */
    fun showBankDetailsDialog(context: Context, selectedPayeeId: String,) {

        var recipient_id = ""
        val dialogInflater = LayoutInflater.from(context)
        val dialogView = dialogInflater.inflate(R.layout.dialog_bank_details, null)
        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        dialog.window?.setBackgroundDrawableResource(R.color.transparent)

        // Stored so addBankAccountAPi can close this dialog on success; the dialog stays open when
        // the request fails, so the user can correct the input.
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

        // The picker offers exactly the payees currently held by the screen's adapter, so a payee
        // added since the last reload is only offered after fetchBankAccounts has run.
        val allPayess = myPayessListAdapter.currentList

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Set up AutoCompleteTextView adapter
        val adapter = MyPayeeSpinnerAdapter(requireContext(), allPayess)
        spinnerBankAccount.setAdapter(adapter)

        // A preselected payee skips the beneficiary picker
        if (toNonNullString(selectedPayeeId) != ""){
            // The preset id wins here, and the hidden picker cannot change it afterwards.
            recipient_id = selectedPayeeId
            tilBankAccount.visibility = View.GONE
        }
        // Handle item selection
        spinnerBankAccount.setOnItemClickListener { parent, _, position, _ ->
            val selectedPayee = parent.getItemAtPosition(position) as MyPayeModel
            // A payee with a null id yields "", which the save check below reports as no
            // beneficiary selected.
            recipient_id = toNonNullString(selectedPayee.id)


        }
        btnSave.setOnClickListener {
            // Clear previous errors
            tilHolderName.error = null
            // All errors are cleared first, and validation stops at the first failure, so only one
            // error shows at a time, in the order beneficiary, holder name, account number, sort
            // code.
            tilAccountNumber.error = null
            tilSortCode.error = null
            tilBankAccount.error = null


            // Validate input
            if (recipient_id.isEmpty()) {
                // No focus is requested here, unlike the text fields, because the picker row may
                // be hidden.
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
            // Values are trimmed before sending; selectedPayeeId (possibly "") is forwarded so the
            // success handler refetches that payee.
            addBankAccountAPi(recipient_id, etAccountNumber.text.toString().trim(),etSortCode.text.toString().trim(),                etHolderName.text.toString().trim(), selectedPayeeId)
        }

        dialog.show()
    }

    /**
     * Builds a cancellable dialog showing the three balance strings with the app currency symbol
     * in front. The title appends businessNameForViewBalance in brackets, so a nickname of Main
     * gives "View Balance (Main)".
     */
    fun showViewBalanceDialog(accountBalance: String, inBoundBalance: String, outBoundBalance: String) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_balance_dialog, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvAvailableBalance = view.findViewById<TextView>(R.id.tvAvailableBalance)
        val tvInboundPending = view.findViewById<TextView>(R.id.tvInboundPending)
        val tvOutboundPending = view.findViewById<TextView>(R.id.tvOutboundPending)
        val btnClose = view.findViewById<Button>(R.id.btnClose)
        tvTitle.text = "View Balance" + " (" + businessNameForViewBalance + ")"
        tvAvailableBalance.text = myApp.currencySymbol + accountBalance
        tvInboundPending.text = myApp.currencySymbol + inBoundBalance
        tvOutboundPending.text = myApp.currencySymbol + outBoundBalance
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        builder.setCancelable(true)
        // Stored in the shared dialog field, which the close button reads back to dismiss it.
        dialog = builder.create()
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        btnClose.setOnClickListener {
            if (dialog != null) {
                dialog?.dismiss()
            }
        }
        dialog?.show()
    }

    /**
     * Shows a money dialog in one of two modes chosen by isFinancialTransfer: a transfer to one of
     * the given bank accounts, with description, bank picker, fee and total, or a plain balance
     * load onto accountId. Confirm runs transferMoney or loadBalance respectively.
     */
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



        // Registered before the fee watcher below; the fee watcher strips commas before parsing,
        // so formatted input such as 1,234.50 is read as 1234.5.
        etAmount.addTextChangedListener(MoneyTextWatcher1(etAmount))
        val txtAvailableBalance: TextView = view.findViewById(R.id.txtAvailableBalance)

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(false)

        // Holds the chosen bank account id for a transfer; it starts as the first account in the
        // list and changes when the user picks another.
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
            // The picker lists exactly the accountList passed in, which in financial-transfer mode
            // may include archived accounts.
            spinnerBankAccount.setAdapter(BankAccountSpinnerAdapter(requireContext(), accountList))
            spinnerBankAccount.setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position) as BankDetail
                selectedId = toNonNullString(selectedItem.id)
                Log.d("Selected", "ID: $selectedId, Name: ${selectedItem.account_holder_name}")
            }
            if (accountList.isNotEmpty()) {
                // The first account is shown as holder name, a bullet and its last four digits,
                // for example "A • XXXX1234", and its id is preselected without the user touching
                // the picker.
                spinnerBankAccount.setText("${accountList[0].account_holder_name} • XXXX${accountList[0].last4}", false)
                selectedId = toNonNullString(accountList[0].id)
            }
        }


        // Initialize calculated values to 0.00


        txtTotalAmountValue.text = myApp.currencySymbol + "0.00"
        txtOurFeesValue.text = myApp.currencySymbol + "0.00"
        var fees: Float = 0.0f

        // ✅ Update fee and total dynamically as user types
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // These fee views belong to the last fund-transfer or schedule dialog rather than this
            // one, and are null if neither has been opened.
            override fun afterTextChanged(s: Editable?) {
                tvFeesWarning?.visibility = View.GONE
                tillFess?.visibility = View.GONE

                // Nothing is recalculated while bassBusiness is null; otherwise an empty or
                // unparsable amount counts as 0, and the fee is worked out from that number.
                bassBusiness?.let { business ->
                    val amountInput = if (!Validators.isNullOrEmpty(s.toString())) {
                        s.toString().replace(",", "").toFloatOrNull() ?: 0.0f
                    } else {
                        0.0f
                    }

                    // ✅ Calculate fee for the entered amount
                    fees = calculateFee(business, amountInput)

                    // The total is amount plus fee, so 100 with a fee of 1.50 shows as the symbol
                    // followed by 101.50, assuming format prints two decimals.
                    txtOurFeesValue.text = myApp.currencySymbol + format(fees)
                    txtTotalAmountValue.text = myApp.currencySymbol + format((amountInput + fees))
                }
            }
        })

        // Setup Dialog window
        dialog.window?.apply {
            // SOFT_INPUT_ADJUST_RESIZE lets the dialog shrink when the keyboard opens, so the
            // buttons stay reachable.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        txtAvailableBalance.visibility = View.VISIBLE
        // The available funds come from pouch_weight in the stored business, not from the balance
        // endpoint.
        txtAvailableBalance.text = myApp.currencySymbol + toNonNullString(myApp.myPreferences.loggedInBusiness?.pouch_weight) + " Available funds"
        // Stored so the transfer and load callbacks can close this dialog on success.
        this.dialogLoadMoney = dialog

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnSave.setOnClickListener {
            // The checks stop at the first failure: an empty amount, then a non-numeric or
            // non-positive amount, then, in transfer mode only, an empty bank selection.
            val account = spinnerBankAccount.text.toString().trim()
            // Commas are removed before sending, so "1,250.00" is posted as "1250.00".
            val amount = etAmount.text.toString().trim().replace(",", "")
            tilAmount.error = null

            val amountValue = amount.toDoubleOrNull()
            when {
                amount.isEmpty() -> tilAmount.error = "Please enter amount"
                amountValue == null || amountValue <= 0 -> tilAmount.error = "Enter a valid amount"
                account.isEmpty() && isFinancialTransfer -> tilBankAccount.error = "Please select a bank account"
                else -> {
                    if (isFinancialTransfer) {
                        // Note the argument order: transferMoney takes the account id first, while
                        // loadBalance below takes the amount first.
                        transferMoney(accountId, amount,selectedId)
                    } else {
                        loadBalance(amount,accountId)
                    }

                }
            }
        }

        dialog.show()
    }



    /**
     * Posts to BASS_FINANCIAL_ACCOUNT + baas_id + "/transfer/" + accountId with the amount,
     * currency gbp, the account id, the business id and the chosen bank account. Success closes
     * the load dialog and refreshes the stored business through fetchBusinesses; the on-screen
     * lists are not reloaded.
     */
    private fun transferMoney(accountId: String, amount: String, bankAccountId: String) {
        try {
            progressDialog?.show()
            var url = ApiEndPoints.BASS_FINANCIAL_ACCOUNT + "${myApp.myPreferences.loggedInBusiness?.baas_id}/transfer/$accountId"
            Log.e("urlurlurlurl", "urlurl " + url + " login id " + myApp.myPreferences.loggedInBusiness?.id+ " bankAccountId "+bankAccountId)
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
                                // Unlike the other handlers, a 401 or 403 here also clears all
                                // stored preferences before the toast.
                                if (error?.errorCode == 401 || error?.errorCode == 403) {
                                    myApp.myPreferences.clear()
                                    ToastUtils.makeLongToast(
                                        requireActivity(),
                                        "Session expired")
                                } else if (error!!.errorCode > 200) {
                                    val apiError = error.getErrorAsObject(
                                        ApiError::class.java
                                    )
                                    Log.e("onError", "onError " + error.message)
                                    if (apiError != null) {
                                        ToastUtils.makeSnackToast(requireActivity(), apiError.message)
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

    /**
     * Posts to BASS_FINANCIAL_ACCOUNT + baas_id + "/credit/" + accId with the amount in gbp and
     * the business id; success mirrors transferMoney, closing the dialog and refreshing the stored
     * business.
     */
    private fun loadBalance(amount: String, accId: String) {
        try {
            progressDialog?.show()
            val url = ApiEndPoints.BASS_FINANCIAL_ACCOUNT + myApp.myPreferences.loggedInBusiness?.baas_id + "/credit/" + accId
            Log.e("urlurlurlurl", "urlurl $url login id ${myApp.myPreferences.loggedInBusiness?.id}")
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
                            fetchBusinesses()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    override fun onError(e: ANError) {
                        try {
                            progressDialog?.dismiss()
                            // HTTP_UNAUTHORIZED and HTTP_FORBIDDEN are 401 and 403, so this
                            // matches the session check used elsewhere.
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

    /**
     * Reloads the logged-in business by its id and saves it to preferences without showing
     * progressDialog; its error callback only dismisses the dialog.
     */
    private fun fetchBusinesses() {
        try {
            val url = ApiEndPoints.MERCHANT_BUSINESSES + myApp.myPreferences.bassBusiness?.id
            Log.e("urlurlurlurl", "urlurl $url")
            AndroidNetworking.get(ApiEndPoints.MERCHANT_BUSINESSES + myApp.myPreferences.loggedInBusiness?.id).build()
                .getAsObject(SelectedBusiness::class.java, object : ParsedRequestListener<SelectedBusiness> {
                    override fun onResponse(response: SelectedBusiness?) {
                        try {
                            Log.e("TAG", "onResponse: " + Gson().toJson(response))
                            // When transfers are enabled and a default BaaS id exists, baas_id is
                            // replaced by default_baas_id before saving, so every later URL built
                            // from loggedInBusiness.baas_id targets the default account. Both
                            // branches save the business.
                            if (response != null && response.baas_transfer
                                && !Validators.isNullOrEmpty(response.default_baas_id.toNonNullString())
                            ) {
                                // Transfers enabled with a default account — use it as baas_id
                                response.baas_id = response.default_baas_id
                                myApp.myPreferences.saveBusiness(response)
                            } else {
                                myApp.myPreferences.saveBusiness(response)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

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
     * Builds the fund-transfer dialog with a bank-account picker and, when list is non-empty, a
     * financial-account picker, each preselecting its first entry. A valid form calls
     * fundTransfer; the id argument is only used as the source when no financial account id was
     * selected.
     */
    private fun showFundTransferDialog(
        id: String, listBank: List<BankDetail>, list: List<FinancialAccountModel> = ArrayList()
    ) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_fund_transfer, null)

        // Both ids start empty and are set either by the default selection below or by a picker
        // click.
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
        // Assigned to fields so feeCalculate and the amount watchers can reach this dialog's fee
        // views.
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

        etAmount.addTextChangedListener(MoneyTextWatcher1(etAmount))

        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                tvFeesWarning?.visibility = View.GONE
                tillFess?.visibility = View.GONE
                bassBusiness?.let {
                    // Empty or unparsable input counts as 0, so the fee shown is calculateFee for
                    // 0 and the total equals that fee.
                    val amount: Float = if (!Validators.isNullOrEmpty(s.toString())) {
                        s.toString().replace(",","").toFloatOrNull() ?: 0F
                    } else {
                        0F
                    }
                   // Written into the local fees on each keystroke; the total shown is amount plus
                   // fees.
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
            // The first bank account is shown and selected by default, so a user who never opens
            // the picker still sends listBank[0]'s id.
            spinnerBank.setText(
                "${listBank[0].account_holder_name} • XXXX${listBank[0].last4}", false
            )
            bankAccountId = listBank[0].id.toNonNullString()
        }

        if (list.isNotEmpty()) {
            tillFinancialAccount.visibility = View.VISIBLE
            // Duplicate ids are dropped with the first occurrence kept: accounts [X, Y, X] become
            // [X, Y].
            val uniqueAccounts = list.distinctBy { it.id }

            val financialAdapter = FinancialAccountSpinnerAdapter(this.requireContext(), uniqueAccounts)
            spinnerFinancial.setAdapter(financialAdapter)


            spinnerFinancial.setOnItemClickListener { parent, _, position, _ ->
                val selectedAccount = parent.getItemAtPosition(position) as FinancialAccountModel
                financialAccountId = selectedAccount.id.toNonNullString()
            }


            if (uniqueAccounts.isNotEmpty()) {
                val firstItem = uniqueAccounts[0]
                // The label is the account holder's name, with the nickname in brackets when one
                // exists, for example "Holder (Main)".
                spinnerFinancial.setText(
                    if (!Validators.isNullOrEmpty(firstItem.metadata?.nickname)) {
                        "${firstItem.financial_addresses?.account_holder_name.toNonNullString()} (${firstItem.metadata?.nickname})"
                    } else {
                        firstItem.financial_addresses?.account_holder_name.toNonNullString()
                    }, false
                )

                // Preselecting the first unique account means financialAccountId is only empty
                // when that account's id is null.
                financialAccountId = firstItem.id.toNonNullString()
            }
        }

        val d = Dialog(this.requireContext())
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(dialogView)
        d.setCancelable(false)

        d.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Stored so fundTransfer can close this dialog after a successful transfer.
        dialogFundTransfer = d

        btnCancel.setOnClickListener {
            d.dismiss()
        }

        btnSave.setOnClickListener {
            // The bank check uses the picker's visible text, while the id sent comes from
            // bankAccountId.
            val bankAccount = spinnerBank.text.toString().trim()
            val amount = etAmount.text.toString().trim().replace(",","")
            val description = etDescription.text.toString().trim()

            // Every check runs and sets its own error, so all problems appear at once; the request
            // is sent only if none failed.
            var isValid = true

            // Clear old errors
            tillFinancialAccount.error = null
            // All four errors are cleared first so messages from an earlier attempt do not stay on
            // screen.
            tilBankAccount.error = null
            tilAmount.error = null
            tilDescription.error = null

            // The financial account is only required when a financial account list was passed in.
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
                // Both the parse failure and zero or negative amounts get the same message; for
                // example "abc" and "0" are both rejected.
                tilAmount.error = "Enter a valid amount"
                isValid = false
            }

            // Description
            if (description.isEmpty()) {
                tilDescription.error = "Please enter description"
                isValid = false
            }

            if (isValid) {
                // The picked financial account wins; id is the fallback, which is why callers pass
                // "" when the picker should decide.
                fundTransfer(bankAccountId, amount, description, if(financialAccountId.isNotEmpty()) financialAccountId else id)
            }
        }

         d.show()
    }

    /**
     * Posts bank account, description and amount to BASS_BUSINESS_API + baas_id +
     * "/fee-calculation". The fee returned is written into the shared fee views and shown in a
     * warning that states the fee and the total deducted.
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

                                        // A missing fees value is shown as 0.
                                        append("${myApp.currencySymbol}${(response?.fees?.toFloat() ?: 0F).format()}", )

                                        append(" will be applied, and a total of ")

                                        // The total is the typed amount plus the fee: "100" with
                                        // fees 2.5 gives 102.5 before formatting. A non-numeric
                                        // amount throws here, so the warning is not shown and the
                                        // progress dialog stays open.
                                        append("${myApp.currencySymbol}${fundTransferAmount.toFloat().plus(response?.fees?.toFloat() ?: 0F).format()}", )

                                        append(" will be deducted from your account.")
                                    }
                                }
                                // Made visible here; the amount watchers hide them again as soon
                                // as the amount is edited.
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

    /**
     * Posts bank_account_id, description and amount to BASS_FINANCIAL_ACCOUNT + baas_id +
     * "/transfer/" + accountId. Success closes the fund-transfer dialog and reloads the whole
     * screen so the balances and transactions shown are current.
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
                                fetchBankAccounts()


                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog?.let { it.dismiss() }
                                // The same error rules as the other handlers, with the session
                                // check written as the negated case first.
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
     * Posts the bank details to ADD_BANK_ACCOUNT + baas_id with recipient_id naming the payee. On
     * success both dialogs that can start it, add payee and add bank account, are dismissed if
     * set, and fetchPayeeById(payeeId) refreshes that payee's row and the detail lists.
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
                                addPayeeDialog?.let {
                                    it.dismiss()
                                }
                                showAddBankAccountDialog?.let {
                                    it.dismiss()
                                }
                                progressDialog?.let {
                                    it.dismiss()
                                }
                                // With payeeId empty the fetch still runs, and its URL then ends
                                // in "/payee/".
                                fetchPayeeById(payeeId)


                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog?.let { it.dismiss() }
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
     * Runs both payee steps in one dialog. While constAddPayee is visible, Save validates and
     * posts the recipient form; once addRecipientsApi succeeds it swaps in llBankDetails, and the
     * same Save button then posts bank details for the payee id captured from the response.
     */
    fun showPayeeDialog(context: Context) {
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_payee, null)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        // Stored so addBankAccountAPi can close this dialog after the second step succeeds.
        addPayeeDialog = dialog
        // Set once a recipient has been created
        var payeeId: String = ""

        // These three views are kept in fields because addRecipientsApi switches between the two
        // forms from inside its network callback.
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
        // Only one of the individual and company sections is visible at a time, switched by the
        // entity-type radio group.
        val layoutIndividual = view.findViewById<LinearLayout>(R.id.layoutIndividual)
        val layoutCompany = view.findViewById<LinearLayout>(R.id.layoutCompany)
        val radioMale = view.findViewById<RadioButton>(R.id.radioMale)
        // Buttons
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        val btnSave = view.findViewById<Button>(R.id.btnSave)
        // Toggle Layout based on entity type
        radioEntityType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radioIndividual) {
                // Selecting Individual shows the given name and surname fields; any other choice
                // shows the company fields.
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
        // The beneficiary picker is hidden because the payee is always the recipient just created
        // in this dialog.
        tilBankAccount.visibility = View.GONE
        btnSave.setOnClickListener {
            // The visible form decides the step: recipient details while constAddPayee shows, bank
            // details after addRecipientsApi has hidden it.
            if (constAddPayee!!.visibility == View.VISIBLE) {
                if (radioEntityType.checkedRadioButtonId == R.id.radioIndividual) {
                    val etGName = etGivenName.text.toString().trim()
                    val etSurName =
                        view.findViewById<TextInputEditText>(R.id.etSurName).text.toString().trim()
                    view.findViewById<TextInputLayout>(R.id.tilGivenName).setError(null)
                    view.findViewById<TextInputLayout>(R.id.tilSurName).setError(null)
                    view.findViewById<TextInputLayout>(R.id.tilContactEmail).setError(null)
                    etContactEmail.setError(null)
                    // Checked in the order contact email, given name, surname; the first empty one
                    // gets an error and Save stops.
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
                        // Country is fixed to GB, and gender is male when the male radio is
                        // checked and female otherwise, including when neither is checked.
                        hashMapRequest.put("country", "GB")
                        hashMapRequest.put("legal_gender", if (radioMale.isChecked) "male" else "female")


                        // The callback captures the new id into payeeId, which the bank-details
                        // step reads on the next Save.
                        addRecipientsApi(hashMapRequest, { id ->
                            payeeId = id
                        })

                    }
                } else {
                    etCompanyEmail.setError(null)
                    view.findViewById<TextInputLayout>(R.id.tilCompanyEmail).setError(null)
                    view.findViewById<TextInputLayout>(R.id.tilRegisteredName).setError(null)
                    // Company validation requires a contact email and then a registered name;
                    // optional fields below are only added when non-blank.
                    if (etCompanyEmail.text.toString().trim().length == 0) {
                        view.findViewById<TextInputLayout>(R.id.tilCompanyEmail)
                            .setError("Contact Email is required")
                        return@setOnClickListener
                    } else if (etRegisteredName.text.toString().trim().length == 0) {
                        view.findViewById<TextInputLayout>(R.id.tilRegisteredName)
                            .setError("Registered Name is required")
                        return@setOnClickListener
                    } else {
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


                        // Country is sent as GB for companies as well, after all the optional
                        // fields.
                        hashMapRequest.put("country", "GB")


                        addRecipientsApi(hashMapRequest, { id ->
                            payeeId = id
                        })

                    }
                }
            } else {
                tilHolderName.setError(null)
                tilAccountNumber.setError(null)
                tilSortCode.setError(null)

                tilBankAccount.setError(null)
                // payeeId stays empty until a recipient response arrives with an id; a null id
                // becomes "" and triggers this error.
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
                    // The same id is passed as both recipient_id and payeeId, so the success
                    // handler refetches the payee just created.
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

        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )


    }

    /**
     * Posts the collected form fields as body parameters to BAAS_RECIPIENTS + baas_id. On success
     * it reports the new id, switches the add-payee dialog to its bank-details form and reloads
     * the screen so the new payee appears in the list.
     */
    private fun addRecipientsApi(
        hashMapRequest: HashMap<String, String>,
        onAddPayee: (payeeId: String) -> Unit
    ) {
        try {
            progressDialog?.show()
            var url = ApiEndPoints.BAAS_RECIPIENTS + myApp.myPreferences.loggedInBusiness?.baas_id

            if (myApp.myPreferences.loggedInBusiness?.baas_transfer == true && !Validators.isNullOrEmpty(
                    myApp.myPreferences.loggedInBusiness?.default_baas_id
                )
            ) {
                // Added to the caller's map in place only when transfers are enabled and a default
                // BaaS id is stored.
                hashMapRequest["financial_business_id"] =
                    myApp.myPreferences.loggedInBusiness?.id.toNonNullString()
            }

            Log.e("urlurlurlurl", "urlurl $url hashMapRequest $hashMapRequest")

            AndroidNetworking.post(url)
                .addBodyParameter(hashMapRequest)
                .build()
                .getAsObject(MyPayeModel::class.java, object : ParsedRequestListener<MyPayeModel> {

                    override fun onResponse(myPayee: MyPayeModel?) {
                        try {
                            ToastUtils.makeToast(requireContext(),"Payee added successfully")
                            progressDialog?.dismiss()
                            // The id is handed back before the forms swap, so payeeId is already
                            // set when the bank-details Save becomes reachable.
                            onAddPayee(myPayee?.id.toNonNullString())
                            llBankDetails?.visibility = View.VISIBLE
                            constAddPayee?.visibility = View.GONE
                            // These views belong to the add-payee dialog created last; they are
                            // null if showPayeeDialog has never run.
                            txtTitle?.text = getString(R.string.add_beneficiary__)
                            fetchBankAccounts()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        try {
                            progressDialog?.dismiss()
                            if (anError.errorCode == 401 || anError.errorCode == 403) {
                                ToastUtils.makeLongToast(
                                    requireActivity(),
                                    "Session expired"
                                )
                            } else {
                                if (anError.errorCode > 200) {
                                    val error: ApiError? = anError.getErrorAsObject(
                                        ApiError::class.java
                                    )
                                    Log.e("onError", "onError ${anError.message}")
                                    error?.let {
                                        ToastUtils.makeSnackToast(requireActivity(),
                                            it.message)
                                    }
                                } else {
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

    /** Verify Beneficiaries API Call **/
    private fun callBeneficiariesVerifyApi(
        accountId: String,
        myPayeeId: String
    ) {
        // Sends GET VERIFY_BANK + baas_id + "/verify/" + bank account id to start verification of
        // a payee's bank account, then refetches the payee on success so the detail lists show the
        // updated account.
        try {
            progressDialog?.show()

            var url = ApiEndPoints.VERIFY_BANK + myApp.myPreferences.loggedInBusiness?.baas_id + "/verify/$accountId"

            Log.e("urlurlurlurl", "urlurl $url hashMapRequest $accountId")


            AndroidNetworking.get(url)
                .build()
                .getAsObject(FinancialAccountBankModel::class.java, object : ParsedRequestListener<FinancialAccountBankModel> {
                    override fun onResponse(response: FinancialAccountBankModel?) {
                        try {
                            progressDialog?.dismiss()
                            ToastUtils.makeToast(requireContext(),"Verification initiated successfully")
                            // The refresh runs through fetchPayeeById, which replaces the payee
                            // row and rebuilds the normal and archived lists of the open detail
                            // dialog.
                            fetchPayeeById(myPayeeId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        try {
                            progressDialog?.dismiss()
                            if (anError.errorCode == 401 || anError.errorCode == 403) {
                                ToastUtils.makeLongToast(
                                    requireActivity(),
                                    "Session expired"
                                )
                            } else {
                                if (anError.errorCode > 200) {
                                    val error: ApiError? = anError.getErrorAsObject(
                                        ApiError::class.java
                                    )
                                    Log.e("onError", "onError ${anError.message}")
                                    error?.let {
                                        ToastUtils.makeSnackToast(requireActivity(),
                                            it.message)
                                    }
                                } else {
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

    private fun fetchPayeeById(
        payId: String
    ) {
        try {
            // Fetches one payee from BAAS_RECIPIENTS + baas_id + "/payee/" + id and swaps it into
            // the payee list and the detail dialog's account lists.
            progressDialog?.show()

            var url = ApiEndPoints.BAAS_RECIPIENTS + myApp.myPreferences.loggedInBusiness?.baas_id + "/payee/$payId"

            Log.e("urlurlurlurl", "fetchPayeeById $url hashMapRequest $payId")


            AndroidNetworking.get(url)
                .build()
                .getAsObject(MyPayeModel::class.java, object : ParsedRequestListener<MyPayeModel> {
                    override fun onResponse(myPayee: MyPayeModel?) {
                        try {
                            progressDialog?.dismiss()


                            myPayee?.let {
                                val currentList = myPayessListAdapter.currentList as MutableList<MyPayeModel>
                                // The row is matched by id; when no row matches, the list is left
                                // as is and only the detail dialog's account lists are rebuilt.
                                val index = currentList.indexOfFirst { pay -> pay.id == it.id }
                                if (index != -1) {
                                    currentList[index] = it
                                    // Only the changed row is redrawn instead of the whole list.
                                    myPayessListAdapter.notifyItemChanged(index)
                                }
                                // Runs even when no row matched, so a payee-detail dialog still
                                // gets the fresh bank accounts.
                                notifyPayeeBankAccountsList(it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        try {
                            progressDialog?.dismiss()
                            if (anError.errorCode == 401 || anError.errorCode == 403) {
                                ToastUtils.makeLongToast(
                                    requireActivity(),
                                    "Session expired"
                                )
                            } else {
                                if (anError.errorCode > 200) {
                                    val error: ApiError? = anError.getErrorAsObject(
                                        ApiError::class.java
                                    )
                                    Log.e("onError", "onError ${anError.message}")
                                    error?.let {
                                        ToastUtils.makeSnackToast(requireActivity(),
                                            it.message)
                                    }
                                } else {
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


    /**
     * Fetches every bank account of the business in one page (nopaginate=1) from
     * BASS_BANK_ACCOUNTS as a JSON array, drops archived accounts, and opens either the schedule
     * dialog or the fund-transfer dialog with what remains.
     */
    private fun fetchWalletTransactionList(
        accountId: String,
        isFromSchedulePayment: Boolean = false
    ) {
        try {
            progressDialog?.show()

            val params = HashMap<String, String?>()
            params["business_id"] = myApp.myPreferences.loggedInBusiness?.baas_id
            params["nopaginate"] = "1"
            Log.e("paramsparamsparams", "params $params")


            AndroidNetworking.get(ApiEndPoints.BASS_BANK_ACCOUNTS)
                .addQueryParameter(params)
                .build()
                .getAsObjectList(
                    BankDetail::class.java,
                    object : ParsedRequestListener<ArrayList<BankDetail>> {

                        override fun onResponse(response: ArrayList<BankDetail>) {
                            try {
                                progressDialog?.dismiss()

                                // Only the schedule dialog gets the financial account list; the
                                // fund-transfer dialog opened here gets none, so its source is
                                // always accountId.
                                if (isFromSchedulePayment) {
                                    showSchedulePaymentDialog(
                                        accountId,
                                        response.filter { !it.archived },
                                        financialAccountsAdapter.currentList
                                    )
                                } else {
                                    showFundTransferDialog(
                                        accountId,
                                        response.filter { !it.archived }
                                    )
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog?.dismiss()
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        requireContext(),
                                        "Session expired"
                                    )
                                } else {
                                    if (anError.errorCode > 200) {
                                        val error: ApiError? = anError.getErrorAsObject(
                                            ApiError::class.java
                                        )
                                        Log.e("onError", "onError ${anError.message}")
                                        ToastUtils.makeSnackToast(requireActivity(),
                                            error?.message ?: "Something went wrong!!")
                                    } else {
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

    /**
     * Builds the schedule-payment dialog with bank and financial account pickers, an amount, a
     * description and a date that must be after today. A valid form calls schedulePaymentApiCall
     * with the ISO date; unlike the fund-transfer dialog, no fee is worked out while typing.
     */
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

         // Assigned to the shared fee fields, so feeCalculate and the other amount watchers now
         // act on this dialog's fee views.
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
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Amount changed: hide the fee info
                tvFeesWarning?.visibility = View.GONE
                // This watcher only hides the fee views; fees are not calculated while typing in
                // this dialog.
                tillFess?.visibility = View.GONE
            }
        })

        // Holds the yyyy-MM-dd form of the chosen date for the request; the text field shows
        // dd-MM-yyyy instead.
        var selectedIsoDate = ""

        etDate.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // The picker opens on today, and the listener stores two strings: the month index
            // starts at 0, so adding 1 turns day 5 of index 2 into 05-03-yyyy on screen and
            // yyyy-03-05 in the payload. Locale.US keeps the payload digits ASCII.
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
                        Locale.US,
                        "%04d-%02d-%02d",
                        selectedYear,
                        selectedMonth + 1,
                        selectedDay
                    )

                    // The shown text is what the date check on Save reads, while the value sent is
                    // selectedIsoDate.
                    etDate.setText(date)
                },
                year,
                month,
                day
            )


            val futureDate = Calendar.getInstance()
            futureDate.add(Calendar.DATE, 1)
            // minDate is now plus one day, so today and every earlier day cannot be picked.
            datePickerDialog.datePicker.minDate = futureDate.time.time


            datePickerDialog.show()

            // getButton returns null until the dialog has been shown, so the colours are set after
            // show() and behind a null-safe call.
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


        // Set to the first bank account below, so a user who never opens the picker still
        // schedules to accountList[0].
        var selectedAccountId = ""

        spinnerBankAccount.setOnItemClickListener { parent, _, position, _ ->
            val selectedAccount = parent.getItemAtPosition(position) as BankDetail

            selectedAccountId = selectedAccount.id.toNonNullString()

            Log.d(
                "Selected",
                "ID: $selectedAccountId, Name: ${selectedAccount.account_holder_name}"
            )
        }

        if (accountList.isNotEmpty()) {
            spinnerBankAccount.setText(
                "${accountList[0].account_holder_name} \u2022 XXXX${accountList[0].last4}",
                false
            )
            selectedAccountId = accountList[0].id.toNonNullString()

        }

        var selectedFinancialAccountId = ""
        if (financialAccountList.isNotEmpty()) {

            tillFinancialAccount.visibility = View.VISIBLE

            // Duplicate ids are dropped, keeping the first: [X, Y, X] becomes [X, Y].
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
                // The first account is preselected with the holder's name plus the nickname in
                // brackets when one exists, and its id becomes the default source.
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


        // Not cancelable, so only Cancel or a successful request closes it.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)

        dialog.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // Stored so schedulePaymentApiCall can close it on success.
        dialogScheduleTransfer = dialog

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnSave.setOnClickListener {

            val spinnerBankAccount = spinnerBankAccount.text.toString().trim()

            val amount = etAmount.text.toString().trim().replace(",", "")
            val date = etDate.text.toString().trim().replace(",", "")
            val description = etDescription.text.toString().trim()

            // Clear previous errors
            tillFinancialAccount.error = null
            // Every error is cleared before the checks, and each check sets its own error, so all
            // problems show at once.
            tilBankAccount.error = null
            tilAmount.error = null
            tilDescription.error = null
            tilDate.error = null

            var valid = true

            when (financialAccountList.isEmpty()) {
                true -> {

                }

                // A financial account is only required when the list passed in was non-empty.
                false -> if (selectedFinancialAccountId.isNullOrEmpty()) {
                    tillFinancialAccount.error = "Please select a financial account"
                    valid = false
                }
            }

            // Bank Account Validation
            if (spinnerBankAccount.isEmpty()) {
                // Checks the picker's visible text; the id sent is selectedAccountId.
                tilBankAccount.error = "Please select a bank account"
                valid = false
            }

            // Amount Validation
            if (amount.isEmpty()) {
                tilAmount.error = "Please enter amount"
                valid = false
            } else if (amount.toDoubleOrNull() == null || amount.toDouble() <= 0) {
                // Non-numeric, zero and negative amounts are all rejected with the same message.
                tilAmount.error = "Enter a valid amount"
                valid = false
            }


            // Date Validation
            if (date.isEmpty()) {
                // Only the shown date text is checked, so any date picked through the picker
                // passes.
                tilDate.error = "Please select date"
                valid = false
            }

            // Description Validation
            if (description.isEmpty()) {
                tilDescription.error = "Please enter description"
                valid = false
            }

            if (valid) {
                // The chosen financial account wins; accountId is the fallback, which is "" when
                // the dialog was opened from the schedule button.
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

    

    /**
     * Posts a scheduled payout to BASS_SCHEDULE_PAYMENT + baas_id with the source financial
     * account, target bank account, note, amount and ISO date. Success closes the schedule dialog
     * and reloads the screen so the new payout shows in the list.
     */
    private fun schedulePaymentApiCall(
        bankAccountId: String?,
        amount: String?,
        description: String?,
        accountId: String?,
        scheduledDate: String?
    ) {
        try {
            progressDialog?.show()

            val url = ApiEndPoints.BASS_SCHEDULE_PAYMENT +
                    myApp.myPreferences.loggedInBusiness?.baas_id

            Log.e( "urlurlurlurl", "urlurl $url scheduledDate $scheduledDate || $accountId")
            
            // financial_business_id is the business's own id only when transfers are enabled and a
            // default BaaS id exists; for example transfers on with an empty default gives null,
            // and the parameter is then left out.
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

            // The optional parameter is added to the builder before build(), so it travels in the
            // same form body as the fields above.
            if (!financialId.isNullOrEmpty()) {
                request.addBodyParameter("financial_business_id", financialId)
            }

            request.build()
                .getAsObject(FinancialAccountBankModel::class.java, object :
                    ParsedRequestListener<FinancialAccountBankModel> {
                    override fun onResponse(response: FinancialAccountBankModel?) {
                        try {
                            ToastUtils.makeToast(
                                requireContext(),
                                "Schedule payment successful"
                            )
                            // The dialog is closed before the reload so the refreshed list is
                            // visible straight away.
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
                                anError.errorCode == 401 || anError.errorCode == 403 -> {
                                    ToastUtils.makeLongToast(
                                        requireActivity(),
                                        "Session expired"
                                    )

                                }

                                // As in the other handlers, an error body that cannot be parsed
                                // shows nothing in this branch.
                                anError.errorCode > 200 -> {
                                    val error = anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError ${anError.message}")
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
