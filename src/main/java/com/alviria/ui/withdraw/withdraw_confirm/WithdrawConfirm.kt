/*
 * Shows a withdrawal confirmation sheet and submits the withdrawal when the user finishes the
 * slide gesture. setupUI reads the navigation arguments and stored preferences, then fills in the
 * amounts and the masked bank account. It requests a fee summary, and when no connect account id
 * is stored it first asks for the account balance to get one. The three LiveData observers drive
 * the loading indicators, save the fetched id, show the fee and total, and navigate on success.
 * The amount field and preferences are shared by setupUI, the observers and the slide listener.
 */
package com.alviria.ui.withdraw.withdraw_confirm

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.custom_view.ISlideListener
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentWithdrawConfirmBinding
import com.alviria.ui.base.BaseFragment
import com.alviria.ui.base.MainActivity
import com.alviria.utils.format
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject

@AndroidEntryPoint
class WithdrawConfirm : Hilt_WithdrawConfirm<FragmentWithdrawConfirmBinding, WithdrawConfirmViewModel>(),
    WithdrawConfirmNavigator {

    private val withdrawConfirmViewModel: WithdrawConfirmViewModel by viewModels()
    /**
     * Each call sets this fragment as the view model's navigator before returning the
     * Hilt-provided instance.
     */
    override fun getViewModel(): WithdrawConfirmViewModel {
        withdrawConfirmViewModel.setNavigator(this)
        return withdrawConfirmViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw_confirm
    }

    @Inject
    lateinit var myPreferences: MyPreferences

    private val args: WithdrawConfirmArgs by navArgs()
    /**
     * Starts at zero until setupUI copies args.amount. Both summary requests and the withdrawal
     * send its toString(), so 25.50 is sent as "25.50".
     */
    private var amount: BigDecimal = BigDecimal(0)
    override fun setupUI() {
        // The fetched id is saved only later by the lvGetAccountBalance observer; the summary
        // request below reads connectAccountId as it is at this moment, and the observer requests
        // the summary again once the id is saved.
        if (myPreferences.connectAccountId.toNonNullString() == "") {
            withdrawConfirmViewModel.executeGetAccountBalance(
                myPreferences.getLoggedInUser()?.selected_business?.id.toNonNullString()
            )
        }
        // The observers and the slide listener run later and read this field, not args.
        amount = args.amount
        viewDataBinding!!.txtAmount.text = MainActivity.currencySymbol + args.availableBalance
        viewDataBinding!!.txtAmountValue.text = MainActivity.currencySymbol + amount
        // An account number "12345678" shows as the label plus " **** 5678". When the number is
        // empty, the view keeps the text set in its layout.
        if (myPreferences.getBankDetail.account_number.toNonNullString() != "") {
            viewDataBinding!!.txtAvailableBalanceAmount.text =
                getString(R.string.withdrawing_to_bank_account_hsbc_8734) + " **** " +
                    myPreferences.getBankDetail.account_number.toNonNullString().takeLast(4)
        }
        swipeToConfirm()
        withdrawConfirmViewModel.executePaymentSummary(
            myPreferences.getLoggedInUser()?.selected_business?.id.toNonNullString(),
            amount.toString(), myPreferences.connectAccountId, "",""
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every global layout pass, so the bottom-sheet setup is reapplied after each
        // layout change. The cast throws if the dialog is not a BottomSheetDialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    override fun setupObserver() {
        withdrawConfirmViewModel.lvWithdrawPayment.observe(this) {
            // The progress bar is hidden first, so only LOADING leaves it visible.
            viewDataBinding!!.progressWithdraw.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.progressWithdraw.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    findNavController().navigate(
                        WithdrawConfirmDirections.actionWithdrawConfirmToWithdrawConfirmedSuccess()
                    )
                }
                else -> {
                    // On any status other than LOADING or SUCCESS, the slider is reset so the user
                    // can swipe again. A null message shows an empty toast.
                    viewDataBinding!!.slideToConfirm.reset()
                    requireContext().showToast(it.message.toNonNullString())
                }
            }
        }

        // Only SUCCESS with data has an effect. It stores the id, then asks for the summary again
        // so the request now carries that id. Failures are ignored and leave the earlier summary
        // request as it was.
        withdrawConfirmViewModel.lvGetAccountBalance.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        myPreferences.saveConnectAccountId(it.data.id)
                        withdrawConfirmViewModel.executePaymentSummary(
                            myPreferences.getLoggedInUser()?.selected_business?.id.toNonNullString(),
                            amount.toString(), myPreferences.connectAccountId, "",""
                        )
                    }
                }
                else -> {

                }
            }
        }

        withdrawConfirmViewModel.lvPaymentSummary.observe(this) {
            // Both shimmers are hidden first and shown again only while loading.
            viewDataBinding!!.shimmerWithdrawValue.visibility = View.GONE
            viewDataBinding!!.shimmerTxtTotalPayoutValue.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.shimmerWithdrawValue.visibility = View.VISIBLE
                    viewDataBinding!!.shimmerTxtTotalPayoutValue.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // When data is null the fee and total keep their previous text. Otherwise each
                    // value is formatted and prefixed with MainActivity.currencySymbol.
                    if (it.data != null) {
                        viewDataBinding!!.txtWithdrawValue.text =
                            MainActivity.currencySymbol + it.data.withdrawal_fee.format()
                        viewDataBinding!!.txtTotalPayoutValue.text =
                            MainActivity.currencySymbol + it.data.total_amount.format()
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun onBackButtonClicked() {
        // Back closes the sheet without cancelling any request already in progress.
        dismiss()
    }

    private fun swipeToConfirm() {
        viewDataBinding!!.slideToConfirm.setSlideListener(object : ISlideListener {
            override fun onSlideStart() {
                Log.w("XX", "on start !! ")

            }

            override fun onSlideMove(percent: Float) {
                Log.w("XX", "on move !! == " + percent)

            }

            override fun onSlideCancel() {
                Log.w("XX", "on cancel !! ")

            }

            // This is the only callback that does anything; the others just log. The connect
            // account id is read when the slide finishes, so it includes any id the balance
            // observer has already saved.
            override fun onSlideDone() {
                Log.w("XX", "on Done!!")
                withdrawConfirmViewModel.executeWithdrawPayment(
                    myPreferences.getLoggedInUser()?.selected_business?.id.toNonNullString(),
                    amount.toString(), myPreferences.connectAccountId, "",""
                )
            }
        })
    }

    override fun getBindingVariable(): Int {
        return 57
    }
}
