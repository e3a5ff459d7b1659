package com.alviria.ui.baas_banking

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.gson.Gson
import com.alviria.data.model.ApiError
import com.alviria.data.model.FinancialAccountBankModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.network.ApiEndPoints
import com.alviria.ui.base.Application
import com.alviria.utils.Validators
import com.alviria.utils.ToastUtils
import com.alviria.utils.toNonNullString
import me.relex.circleindicator.CircleIndicator2
import org.json.JSONObject

/**
 * Fragment for the banking screen: one request fills the financial-account pager, payees,
 * transactions and scheduled payouts, and a second call fetches one account's balances for a
 * dialog.
 */
class BASSBanking : Fragment() {
    private lateinit var cardFinancialAccounts: CardView
    private lateinit var cardPayee: CardView
    private lateinit var cardTransactions: CardView
    private var progressDialog: AlertDialog? = null
    private var myApp = Application.instance
    private lateinit var financialAccountsAdapter: FinancialAccountsAdapter
    private lateinit var rvFinancialAccounts: RecyclerView
    private lateinit var dialog: AlertDialog
    private lateinit var indicator: CircleIndicator2
    private lateinit var myPayessListAdapter: MyPayessListAdapter
    private lateinit var schedulePaymentListAdapter: SchedulePaymentListAdapter
    private lateinit var rvMyPayess: RecyclerView
    private lateinit var rvSchedulePayments: RecyclerView
    private lateinit var txtNoData: TextView
    private lateinit var txtNoDataSchedulePayments: TextView
    private var isFinancialTransfer: Boolean = false
    private lateinit var bassTransactionAdapter: BassTransactionAdapter
    private lateinit var txtViewAllPayee: TextView
    private lateinit var txtViewAllSchedulePayments: TextView
    private lateinit var constMain: ConstraintLayout
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var bassBusiness: SelectedBusiness? = null

    /**
     * Loads the whole screen in one GET. Both the pull-to-refresh spinner and the progress dialog
     * are cleared on success and on error.
     */
    private fun fetchBankAccounts() {
        try {
            progressDialog?.show()
            val url = ApiEndPoints.BASS_FINANCIAL_ACCOUNT
            Log.e("urlurlurlurl", "urlurl $url")

            var financialBusinessId: String? = null

            // financial_business_id is sent only when the logged-in business has baas_transfer set
            // and a non-empty default_baas_id. Otherwise the variable stays null.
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
                                // Only a non-null business is saved, so a response without one
                                // keeps the previously stored value.
                                bassBusiness = response?.business
                                if (bassBusiness != null) {
                                    myApp.myPreferences.saveBassBusiness(bassBusiness)
                                }
                                myApp.myPreferences.loggedInBusiness
                                swipeRefreshLayout?.isRefreshing = false
                                // A null list leaves the adapter's previous items in place. An
                                // empty list replaces them.
                                response?.financial_accounts?.let {
                                    financialAccountsAdapter.notifyList(it)
                                    // With a single account there is nothing to page between, so
                                    // the dots only appear for two or more.
                                    if (it.size > 1) {
                                        indicator.visibility = View.VISIBLE
                                    } else {
                                        indicator.visibility = View.GONE
                                    }
                                    // PagerSnapHelper.attachToRecyclerView throws
                                    // IllegalStateException if the RecyclerView already has an
                                    // OnFlingListener. This check makes the snap helper, the
                                    // indicator and the data observer attach only on the first
                                    // load, not again on every refresh. It also stops the observer
                                    // from being registered twice.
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

                                // This code only ever shows the card and never hides it. It
                                // appears when there is at least one account and
                                // isFinancialTransfer is false.
                                if (!response?.financial_accounts.isNullOrEmpty() && !isFinancialTransfer) {
                                    cardFinancialAccounts.visibility = View.VISIBLE
                                }

                                // The payee card is always shown. An empty or missing list
                                // switches it to the no-data text and hides "view all".
                                cardPayee.visibility = View.VISIBLE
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

                                // As with the accounts card, transactions are only ever made
                                // visible here.
                                if (!response?.transactions.isNullOrEmpty()) {
                                    cardTransactions.visibility = View.VISIBLE
                                }

                                response?.payout_requests?.let {
                                    schedulePaymentListAdapter.notifyList(it)
                                }

                                // Same empty-state switch as payees, applied to scheduled payouts.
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
                                // 401 and 403 get a fixed session message. Other codes above 200
                                // show the server's message. Codes of 200 or below fall to the
                                // generic text.
                                if (anError.errorCode == 401 || anError.errorCode == 403)
                                    ToastUtils.makeLongToast(
                                        requireActivity(),
                                        "Session expired"
                                    )
                                else if (anError.errorCode > 200) {
                                    val apiError =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError ${anError.message}")
                                    // If the error body does not parse as ApiError, nothing is
                                    // shown to the user.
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
     * Fetches balances for the financial account with this id under the logged-in business's
     * baas_id and shows them in a dialog.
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
                            // The dialog is dismissed before the null check so a missing body
                            // cannot leave it on screen.
                            constMain.visibility = View.VISIBLE
                            progressDialog?.dismiss()
                            // No balance dialog without a response body
                            if (response == null) return
                            // Get available balance in GBP formatted to 2 decimal places
                            var gbpAvailable = "0.00"
                            // Any section or currency absent from the response stays at these
                            // "0.00" defaults, so the dialog always gets three strings.
                            var gbpInboundPending = "0.00"
                            var gbpOutboundPending = "0.00"

                            // A key that is present but not a JSON object makes getJSONObject
                            // throw. The catch below then swallows it and no balance dialog
                            // appears.
                            val stripeFinancialAccount = if (response.has("stripe_financial_account")) {
                                response.getJSONObject("stripe_financial_account")
                            } else {
                                null
                            }

                            if (stripeFinancialAccount != null && stripeFinancialAccount.has("balance")) {
                                val balance = stripeFinancialAccount.getJSONObject("balance")

                                // Fetch available balance in GBP
                                val available = if (balance.has("available")) {
                                    balance.getJSONObject("available")
                                } else {
                                    null
                                }

                                if (available != null && available.has("gbp")) {
                                    val gbpAvailableJson = available.getJSONObject("gbp")

                                    // Values are in minor units and divided by 100, for example
                                    // 12345 becomes "123.45". Zero or negative values are shown as
                                    // "0.00". String.format uses the device's default locale, so
                                    // the decimal separator can differ from ".".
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

                            showViewBalanceDialog(
                                gbpAvailable,
                                gbpInboundPending,
                                gbpOutboundPending
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Same error mapping as the account list. This call has no swipe refresh to
                    // reset.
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

}
