package com.alviria.ui.baas_banking

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.alviria.R
import com.alviria.data.model.BankDetail
import com.alviria.data.model.SelectedBusiness
import com.alviria.ui.base.Application
import java.util.ArrayList
import me.relex.circleindicator.CircleIndicator2

class BASSBanking : Fragment() {

    /**
     * This starts false for every new instance and is not restored from savedInstanceState.
     */
    private var isFinancialTransfer: Boolean = false
    var normalList = ArrayList<BankDetail>()
    var archiavedList = ArrayList<BankDetail>()
    var businessNameForViewBalance: String = ""

    /**
     * This runs at construction, including each time the system recreates the fragment, so
     * getInstance must already be usable by then.
     */
    private val myApp: Application = Application.getInstance()

    /**
     * Reading any lateinit view before it is assigned throws UninitializedPropertyAccessException,
     * so handlers that touch these must not run before onViewCreated.
     */
    private lateinit var swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    private var progressDialog: android.app.AlertDialog?=null
    private lateinit var rvFinancialAccounts: RecyclerView
    private lateinit var rvBankAccountNumber: RecyclerView
    private lateinit var rvTransactions: RecyclerView
    private lateinit var rvBeneficairesList: RecyclerView
    private lateinit var rvSchedulePayments: RecyclerView
    private lateinit var rvMyPayess: RecyclerView
    private lateinit var txtNoData: TextView
    private lateinit var txtNoDataPayeeView: TextView
    private lateinit var txtNoDataSchedulePayments: TextView
    private lateinit var tvNormal: TextView
    private lateinit var tvArchived: TextView
    private lateinit var txtViewAllTransactions: TextView
    private lateinit var txtViewAllBeneficiary: TextView
    private lateinit var txtViewAllSchedulePayments: TextView
    private lateinit var txtViewAllPayee: TextView
    private lateinit var txtAddBankAccount: TextView
    private lateinit var txtAddPayee: TextView
    private  lateinit var llBankDetails:LinearLayout
    private lateinit var txtAddSchedulePayments: TextView
    private lateinit var constMain: ConstraintLayout
    private lateinit var constAddPayee: ConstraintLayout
    private lateinit var cardBankAccount: CardView
    private lateinit var cardSchedulePayments: CardView
    private lateinit var cardTransactions: CardView
    private lateinit var cardViewTransactions: CardView
    private lateinit var cardPayee: CardView

    private lateinit var cardFinancialAccounts: CardView
    /**
     * The dialogs and adapters are nullable rather than lateinit, so they stay null until first
     * built. Callers must handle the null case.
     */
    private var dialog: android.app.AlertDialog? = null
    private var showAddBankAccountDialog: android.app.AlertDialog? = null
    private var myPayessListAdapter: MyPayessListAdapter?=null
    private var schedulePaymentListAdapter: SchedulePaymentListAdapter?=null
    private var bankAccountsAdapter: BankAccountsAdapter? = null
    private var payeeBankAdapter: BankAccountsAdapter? = null
    private var financialAccountsAdapter:FinancialAccountsAdapter ?=null
    private var bassTransactionAdapter:BassTransactionAdapter ?=null

    private lateinit var txtTitle: TextView
    private lateinit var indicator: CircleIndicator2
    private lateinit var tvFeesWarning: TextView
    private lateinit var dialogLoadMoney: Dialog
    private lateinit var dialogFundTransfer: Dialog
    private lateinit var dialogScheduleTransfer: Dialog
    private lateinit var addPayeeDialog: Dialog
    private var etFess: TextInputEditText?=null
    private var tillFess: TextInputLayout?=null
    private var bassBusiness: SelectedBusiness?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot must stay false because the Fragment adds the returned view to its
        // container itself. Passing true would attach it twice and fail.
        return inflater.inflate(R.layout.fragment_b_a_s_s_banking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View lookups wait until onViewCreated, when the inflated layout exists. Running them in
        // the constructor or onCreate would find no view.
        initViews(view)
    }



}
