package com.alviria.ui.baas_banking

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.alviria.R
import com.alviria.data.model.ApiError
import com.alviria.data.model.BankDetail
import com.alviria.data.model.MyPayeModel
import com.alviria.data.model.SchedulePaymentModel
import com.alviria.data.model.WalletListModel
import com.alviria.data.network.ApiEndPoints
import com.alviria.utils.ToastUtils
import com.alviria.utils.toNonNullString

/**
 * This screen manages payees and their bank accounts. Each payee's accounts are split into normal
 * and archived lists, and the schedule and payee deletions go through the BaaS endpoints.
 */
class BASSBanking : Fragment() {


    private var isFinancialTransfer = false
    private lateinit var financialAccountsAdapter: FinancialAccountsAdapter
    private var normalList = ArrayList<BankDetail>()
    private var archiavedList = ArrayList<BankDetail>()
    private var tvNormal: TextView? = null
    private var tvArchived: TextView? = null
    private var progressDialog: AlertDialog? = null




    private fun deleteSchedulePaymentDialog(obj: SchedulePaymentModel) {
        // This reuses the logout dialog layout. The animation is removed, and the second info line
        // is made INVISIBLE rather than GONE so the layout keeps its space.
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireContext()).create()
        dialogBuilder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService("layout_inflater") as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_logout, null)
        val animationTV = dialogView.findViewById<TextView>(R.id.tvCancel)
        val logoutlottie = dialogView.findViewById<LottieAnimationView>(R.id.animation_view)
        logoutlottie.visibility = View.GONE
        val logoutInfo = dialogView.findViewById<TextView>(R.id.tvInfo1)
        val logoutInfo1 = dialogView.findViewById<TextView>(R.id.tvInfo)
        logoutInfo.visibility = View.INVISIBLE
        logoutInfo1.text = "Are you sure you want to delete?"

        val logoutBtn = dialogView.findViewById<TextView>(R.id.tvConfirm)
        // The dialog is dismissed right after the delete starts. progressDialog covers the wait
        // until the reply.
        logoutBtn.setOnClickListener { v12: View? ->
            deleteBassSchedulePaymentApiCall(obj)
            dialogBuilder.dismiss()
        }
        animationTV.setOnClickListener { v12: View? ->
            dialogBuilder.dismiss()
        }
        dialogBuilder.setView(dialogView)
        // Back presses and outside taps are ignored, so only Confirm or Cancel close the dialog.
        dialogBuilder.setCancelable(false)
        dialogBuilder.show()

    }

    private fun deleteBassSchedulePaymentApiCall(bassPayment:SchedulePaymentModel) {
        try {
            progressDialog?.show()
            // The request URL is the endpoint followed directly by the schedule id, for example
            // BASS_SCHEDULE_PAYMENT + 42.
            val wallet_id = ApiEndPoints.BASS_SCHEDULE_PAYMENT + bassPayment.id
            Log.e("wallet_id", "wallet_id " + wallet_id)
            AndroidNetworking.delete(wallet_id)
                .build().getAsObject(
                    WalletListModel::class.java,
                    object : ParsedRequestListener<WalletListModel> {
                        override fun onResponse(model: WalletListModel) {
                            // The try guards against requireActivity() and view access throwing
                            // IllegalStateException once the fragment has been detached before the
                            // reply arrives.
                            try {
                                progressDialog?.dismiss()
                                // After a successful delete, the accounts are fetched again so the
                                // screen reflects the server.
                                fetchBankAccounts()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog?.dismiss()
                                // 401 and 403 are treated as an expired session and reported
                                // without reading the error body.
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        requireActivity(),
                                        "Session expired"
                                    )
                                } else {
                                    // Above 200, the response body is parsed as ApiError for its
                                    // message. A code of 200 or below, which carries no usable
                                    // body, falls back to a generic message.
                                    if (anError.errorCode > 200) {
                                        val apiError = anError.getErrorAsObject(
                                            ApiError::class.java
                                        )
                                        Log.e(
                                            "onError",
                                            "onError " + anError.message.toString()
                                        )
                                        ToastUtils.makeSnackToast(
                                            requireActivity(),
                                            apiError.message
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
        normalList.clear()
        archiavedList.clear()
        // Both lists are cleared first because they are fields reused across dialogs. Otherwise a
        // second payee would inherit the first one's accounts. A null bank_accounts yields two
        // empty lists.
        normalList.addAll(myPayee.bank_accounts.orEmpty().filter { !it.archived })
        archiavedList.addAll(myPayee.bank_accounts.orEmpty().filter { it.archived })
        // The first call only marks the Normal tab. It skips filterList because the adapter is
        // built just below straight from normalList. The empty-state text is therefore not updated
        // when the dialog first opens.
        setSelected(tvNormal!!, true)
        // The adapter keeps normalList as its starting data. filterList later swaps between
        // normalList and archiavedList through notifyList.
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
        txtAttachBeneficiary.setOnClickListener { v: View? ->
            showBankDetailsDialog(
                requireContext(),
                myPayee.id.toNonNullString()
            )
        }
        // financialAccountsAdapter is lateinit, so it must be set before this is tapped. Reading
        // it earlier throws UninitializedPropertyAccessException.
        txtFundTransfer.setOnClickListener { v1: View? ->
            if (isFinancialTransfer) {
                // For a financial transfer, the first listed account is the source whenever one
                // exists. An empty list gives "".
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
                // Here a source is preselected only when exactly one account exists. With zero or
                // several, "" is passed and no source is preselected.
                val fromId =  when {
                    financialAccountsAdapter.currentList.size == 1 -> financialAccountsAdapter.currentList[0].id.toNonNullString()
                    else -> ""
                }

                // Only non-archived payee accounts are offered here. The load-money branch above
                // passes every account, archived ones included.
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

        // The phone row is only switched to visible here, when the phone is non-empty. Nothing in
        // this method hides it.
        if(myPayee.phone.toNonNullString() != ""){
            txtPayeeMobileValue.visibility = View.VISIBLE
            txtPayeeMobile.visibility = View.VISIBLE
        }
        win.setGravity(Gravity.CENTER)
        // The window fills the screen with a transparent background, so the layout itself draws
        // the visible card.
        winlp.height = ViewGroup.LayoutParams.MATCH_PARENT
        winlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        winlp.gravity = Gravity.CENTER
        winlp.windowAnimations = R.style.DialogAnimation
        win.setAttributes(winlp)
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Exactly one tab ends up selected, matched by reference to the tapped view. Passing
     * isFromFirstTime as true changes the highlight without touching the list.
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
        // TalkBack users hear which tab is now active, for example "Archived selected".
        selected.announceForAccessibility("${selected.text} selected")
    }


    /**
     * The selected tab decides which list is shown. Each tab has its own empty-state message, and
     * the RecyclerView is hidden while that message shows.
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
            e.printStackTrace()
        }
    }

    /**
     * This re-splits a payee's accounts after a change and re-renders them for whichever tab is
     * currently selected.
     */
    private fun notifyPayeeBankAccountsList(myPayee: MyPayeModel) {
        normalList.clear()
        archiavedList.clear()
        normalList.addAll(myPayee.bank_accounts.orEmpty().filter { !it.archived })
        archiavedList.addAll(myPayee.bank_accounts.orEmpty().filter { it.archived })
        filterList()
    }

    private fun deleteConfirmationDialog(myPayeModel: MyPayeModel) {
        // This is the same reused logout layout as the schedule delete, but Confirm removes the
        // payee instead.
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireContext()).create()
        dialogBuilder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService("layout_inflater") as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_logout, null)
        val animationTV = dialogView.findViewById<TextView>(R.id.tvCancel)
        val logoutlottie = dialogView.findViewById<LottieAnimationView>(R.id.animation_view)
        logoutlottie.visibility = View.GONE
        val logoutInfo = dialogView.findViewById<TextView>(R.id.tvInfo1)
        val logoutInfo1 = dialogView.findViewById<TextView>(R.id.tvInfo)
        logoutInfo.visibility = View.INVISIBLE
        logoutInfo1.text = "Are you sure you want to delete?"

        val logoutBtn = dialogView.findViewById<TextView>(R.id.tvConfirm)
        logoutBtn.setOnClickListener { v12: View? ->
            deletePayeeApiCall(myPayeModel)
            dialogBuilder.dismiss()
        }
        animationTV.setOnClickListener { v12: View? ->
            dialogBuilder.dismiss()
        }
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)
        dialogBuilder.show()
    }

    private fun deletePayeeApiCall(myPayeModel: MyPayeModel) {
        try {
            progressDialog?.show()
            // The request URL is the endpoint followed directly by the payee id.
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
                                        val apiError = anError.getErrorAsObject(
                                            ApiError::class.java
                                        )
                                        Log.e(
                                            "onError",
                                            "onError " + anError.message.toString()
                                        )
                                        ToastUtils.makeSnackToast(
                                            requireActivity(),
                                            apiError.message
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

    private var rvBeneficairesList: RecyclerView? = null
    private var txtNoData: TextView? = null
    private var txtNoDataPayeeView: TextView? = null

    private var payeeBankAdapter: BankAccountsAdapter? = null
    private var dialog: AlertDialog? = null
}
