package com.alviria.ui.baas_banking

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.alviria.R
import com.alviria.data.model.CaxTonTransactionListModel
import com.alviria.data.model.FinancialAccountModel
import com.alviria.data.model.MyPayeModel
import com.alviria.data.model.SchedulePaymentModel
import com.alviria.ui.base.Application
import com.alviria.utils.CommonFunctions
import com.alviria.utils.Validators
import com.alviria.utils.showViewTransactions
import com.alviria.utils.toNonNullString
import me.relex.circleindicator.CircleIndicator2

class BASSBanking : Fragment() {
    private lateinit var cardBankAccount: CardView
    private lateinit var cardTransactions: CardView
    private lateinit var cardSchedulePayments: CardView
    private lateinit var cardFinancialAccounts: CardView
    private lateinit var rvFinancialAccounts: RecyclerView
    private lateinit var txtNoData: TextView
    private lateinit var txtNoDataSchedulePayments: TextView
    private lateinit var txtViewAllSchedulePayments: TextView
    private lateinit var rvBankAccountNumber: RecyclerView
    private lateinit var txtViewAllPayee: TextView
    private lateinit var rvMyPayess: RecyclerView
    private lateinit var rvTransactions: RecyclerView
    private lateinit var cardViewTransactions: CardView
    private lateinit var rvSchedulePayments: RecyclerView
    private lateinit var txtViewAllBeneficiary: TextView
    private lateinit var txtAddBankAccount: TextView
    private lateinit var txtAddSchedulePayments: TextView
    private lateinit var txtViewAllTransactions: TextView
    private lateinit var indicator: CircleIndicator2
    private lateinit var cardPayee: CardView
    private lateinit var constMain: ConstraintLayout
    private lateinit var txtAddPayee: TextView
    private lateinit var financialAccountsAdapter: FinancialAccountsAdapter
    private lateinit var bankAccountsAdapter: BankAccountsAdapter
    private lateinit var bassTransactionAdapter: BassTransactionAdapter
    private lateinit var myPayessListAdapter: MyPayessListAdapter
    private lateinit var schedulePaymentListAdapter: SchedulePaymentListAdapter
    private var progressDialog: AlertDialog? = null


    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private val myApp = Application.getInstance()
    private var isFinancialTransfer: Boolean = false

    // Binds the views, sets up the adapters and their click handling, then starts the first data load.
    fun initViews(view: View) {
        progressDialog = CommonFunctions.customProgressDialog(activity, "Loading...")
        // Views are looked up through requireView(), not the passed view, so this must run only
        // after the fragment's view exists; requireView() throws IllegalStateException before
        // that.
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
        txtAddSchedulePayments.setOnClickListener {
            // The empty account id and the true flag set this apart from the fund-transfer tap,
            // which passes the tapped account's id.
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
        txtViewAllPayee.setOnClickListener {
            val intent = Intent(
                requireContext(),
                BassPayeeListActivity::class.java
            )

            val gson = Gson()
            // The accounts currently shown are sent as a JSON array under "account_list"; if
            // nothing has loaded yet, the extra is "[]".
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

        financialAccountsAdapter = FinancialAccountsAdapter(
            ArrayList(), object : BassClickListener {
                override fun onItemClick(position: Int, data: FinancialAccountModel?) {
                }

                override fun onLoadMoneyItemClick(
                    position: Int,
                    data: FinancialAccountModel?
                ) {
                    // A null item makes this cast throw; past it, data is known to be non-null.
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
                    val businessName = data.metadata?.nickname
                    // The nickname is applied only when non-empty, so an account without one
                    // leaves any previously set name unchanged.
                    if (data.metadata != null && !Validators.isNullOrEmpty(businessName.toNonNullString())) {
                        this@BASSBanking.setBusinessNameForViewBalance(
                            businessName!!
                        )
                    }
                    // Throws if the account has no id, since the balance lookup needs one.
                    viewFinancialAccountsBalance(
                        data.id!!
                    )
                }

                override fun onFundTransferItemClick(
                    position: Int,
                    data: FinancialAccountModel?,
                ) {
                    val businessName = data?.metadata?.nickname
                    // Unlike the view-balance path, the name is always overwritten, with an empty
                    // string when no nickname exists.
                    this@BASSBanking.setBusinessNameForViewBalance(businessName.toNonNullString())
                    fetchWalletTransactionList(
                        data?.id.toNonNullString()
                    )
                }
            })
        // Accounts scroll horizontally, one card after another.
        rvFinancialAccounts.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvFinancialAccounts.adapter = financialAccountsAdapter

        bankAccountsAdapter = BankAccountsAdapter(ArrayList()) { _, _ ->
        }
        rvBankAccountNumber.layoutManager = LinearLayoutManager(requireActivity())
        rvBankAccountNumber.adapter = bankAccountsAdapter


        myPayessListAdapter = MyPayessListAdapter(
            ArrayList(), { _, item ->
                showPayeeDetails(

                    (item as MyPayeModel),
                    requireContext()
                )
            }, { _, item ->
                val data = item as MyPayeModel
                // With financial transfer enabled, money goes through the load dialog against the
                // first listed account, or an empty id when no accounts are loaded.
                if (isFinancialTransfer)
                    showLoadMoneyDialog(
                        accountId = if (financialAccountsAdapter.currentList.isNotEmpty()) {
                            financialAccountsAdapter.currentList[0].id.toNonNullString()
                        } else "",
                        data.bank_accounts ?: arrayListOf()
                    )
                else
                    showFundTransferDialog(
                        accountId = if (financialAccountsAdapter.currentList.size == 1) {
                            financialAccountsAdapter.currentList[0].id.toNonNullString()
                        } else {
                            ""
                        },
                        accountList = (data.bank_accounts ?: arrayListOf()).filter {!it.archived},
                        financialAccountList = financialAccountsAdapter.currentList
                    )
            }, { _, item ->
                val data = item as MyPayeModel
                deleteConfirmationDialog(
                    data
                )
            })
        rvMyPayess.layoutManager = LinearLayoutManager(requireActivity())
        rvMyPayess.adapter = myPayessListAdapter

        bassTransactionAdapter =
            BassTransactionAdapter(ArrayList<CaxTonTransactionListModel>()) { _, item ->
                val data = item as CaxTonTransactionListModel
                // The logged-in business's BaaS id goes with the transaction, as an empty string
                // when none is stored.
                showViewTransactions(
                    data,
                    this@BASSBanking.requireContext(),
                    myApp.myPreferences.loggedInBusiness?.baas_id.toNonNullString()
                )
            }
        rvTransactions.layoutManager = LinearLayoutManager(requireActivity())
        rvTransactions.adapter = bassTransactionAdapter

        schedulePaymentListAdapter = SchedulePaymentListAdapter(arrayListOf(),{_,_->
        },{_,item->
            val data = item as SchedulePaymentModel
            deleteSchedulePaymentDialog(data)
        })
        rvSchedulePayments.layoutManager = LinearLayoutManager(requireActivity())
        rvSchedulePayments.adapter = schedulePaymentListAdapter

        // Pull-to-refresh reruns the same load as the first open, so both paths show the same
        // data.
        swipeRefreshLayout?.setOnRefreshListener {
            fetchBankAccounts()
        }

        // The first load starts only after every adapter is attached, so results always have a
        // list to fill.
        fetchBankAccounts()
    }
}
