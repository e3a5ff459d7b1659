package com.alviria.ui.baas_banking

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.alviria.R
import com.alviria.data.model.ApiError
import com.alviria.data.model.BankDetail
import com.alviria.data.model.FinancialAccountBankModel
import com.alviria.data.model.MyPayeModel
import com.alviria.data.network.ApiEndPoints
import com.alviria.ui.base.Application
import com.alviria.utils.ToastUtils
import com.alviria.utils.Validators
import com.alviria.utils.toNonNullString

// Network calls that add and verify payees, fetch a payee and load bank accounts,
// with the response handling that updates the lists and opens the related dialogs.
class BASSBanking : Fragment() {

    private var myApp: Application = Application.instance

    private var progressDialog: AlertDialog? = null

    private lateinit var myPayessListAdapter: MyPayessListAdapter
    private lateinit var financialAccountsAdapter: FinancialAccountsAdapter

    private var dialog: AlertDialog? = null
    private var txtTitle: TextView? = null

    private var constAddPayee: ConstraintLayout? = null

    private var llBankDetails: LinearLayout? = null

    /**
     * Posts a new payee for the logged-in business's baas_id. On success it passes the new payee
     * id to onAddPayee, then switches the layout from the add-payee form to the bank details and
     * reloads the bank accounts.
     */
    private fun addRecipientsApi(
        hashMapRequest: HashMap<String, String>,
        onAddPayee: (payeeId: String) -> Unit
    ) {
        try {
            progressDialog?.show()
            // When no business is logged in, Kotlin string concatenation turns the missing baas_id
            // into the text "null" in the path.
            var url = ApiEndPoints.BAAS_RECIPIENTS + myApp.myPreferences.loggedInBusiness?.baas_id

            // financial_business_id is added only when the business has baas_transfer on and a
            // non-empty default_baas_id. It carries the business's own id, not its baas_id, and it
            // is written into the caller's map, so the caller sees the extra key afterwards.
            if (myApp.myPreferences.loggedInBusiness?.baas_transfer == true && !Validators.isNullOrEmpty(
                    myApp.myPreferences.loggedInBusiness?.default_baas_id
                )
            ) {
                hashMapRequest["financial_business_id"] =
                    myApp.myPreferences.loggedInBusiness?.id.toNonNullString()
            }

            Log.e("urlurlurlurl", "urlurl $url hashMapRequest $hashMapRequest")

            AndroidNetworking.post(url)
                .addBodyParameter(hashMapRequest)
                .build()
                .getAsObject(MyPayeModel::class.java, object : ParsedRequestListener<MyPayeModel> {

                    override fun onResponse(myPayee: MyPayeModel?) {
                        // requireContext and requireActivity throw once the fragment is detached.
                        // The catch then stops the remaining steps for this response.
                        try {
                            ToastUtils.makeToast(requireContext(),"Payee added successfully")
                            progressDialog?.dismiss()
                            onAddPayee(myPayee?.id.toNonNullString())
                            llBankDetails?.visibility = View.VISIBLE
                            constAddPayee?.visibility = View.GONE
                            txtTitle?.text = getString(R.string.add_beneficiary__)
                            fetchBankAccounts()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(anError: ANError) {
                        try {
                            progressDialog?.dismiss()
                            // 401 and 403 are treated as an expired session, and the body is not
                            // parsed for a message.
                            if (anError.errorCode == 401 || anError.errorCode == 403) {
                                ToastUtils.makeLongToast(
                                    requireActivity(),
                                    "Session expired"
                                )
                            } else {
                                // Codes above 200 are read as an ApiError body. If it cannot be
                                // parsed into one, no message is shown. Codes of 200 or below get
                                // the generic message.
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
        try {
            progressDialog?.show()

            // Builds VERIFY_BANK + baas_id + "/verify/" + accountId. For example, baas_id "b1" and
            // accountId "a9" end in "b1/verify/a9".
            var url = ApiEndPoints.VERIFY_BANK + myApp.myPreferences.loggedInBusiness?.baas_id + "/verify/$accountId"

            Log.e("urlurlurlurl", "urlurl $url hashMapRequest $accountId")


            AndroidNetworking.get(url)
                .build()
                .getAsObject(FinancialAccountBankModel::class.java, object : ParsedRequestListener<FinancialAccountBankModel> {
                    override fun onResponse(response: FinancialAccountBankModel?) {
                        try {
                            // The progress dialog is closed before the toast. If requireContext
                            // throws because the fragment has detached, the catch below ends the
                            // callback with the dialog already closed.
                            progressDialog?.dismiss()
                            ToastUtils.makeToast(requireContext(),"Verification initiated successfully")
                            // Re-reads the payee after verification starts, so its row and bank
                            // accounts show the state the server now reports.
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

    /**
     * Loads one payee by id under the business's baas_id, then merges it into the payee list and
     * its bank accounts list.
     */
    private fun fetchPayeeById(
        payId: String
    ) {
        try {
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
                                // The returned payee replaces the entry with the same id in place,
                                // and only that row is redrawn. A payee not found in the list
                                // leaves the list untouched.
                                val currentList = myPayessListAdapter.currentList as MutableList<MyPayeModel>
                                val index = currentList.indexOfFirst { pay -> pay.id == it.id }
                                if (index != -1) {
                                    currentList[index] = it
                                    myPayessListAdapter.notifyItemChanged(index)
                                }
                                // This runs whether or not the payee was found in the list, so the
                                // bank accounts shown for it are refreshed either way.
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
     * Loads every bank account of the business in one call (nopaginate is "1"). accountId does not
     * filter the request; it is only handed on to the dialog that opens. isFromSchedulePayment
     * picks the schedule dialog over the fund transfer dialog.
     */
    private fun fetchWalletTransactionList(
        accountId: String,
        isFromSchedulePayment: Boolean = false
    ) {
        try {
            progressDialog?.show()

            val params = HashMap<String, String?>()
            // business_id is sent as the baas_id, not the business's own id.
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

                                // Archived accounts are dropped before either dialog sees them.
                                // The schedule dialog also gets the accounts the financial
                                // accounts adapter currently holds.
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
                                    // As above, codes above 200 carry an ApiError body to show.
                                    if (anError.errorCode > 200) {
                                        val error: ApiError? = anError.getErrorAsObject(
                                            ApiError::class.java
                                        )
                                        Log.e("onError", "onError ${anError.message}")
                                        ToastUtils.makeSnackToast(requireActivity(),
                                            error!!.message)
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


}
