/*
 * Runs the withdraw amount step inside a bottom-sheet dialog. The balance comes from the
 * navigation arguments, and the payout account comes from stored preferences. setupUI fills in the
 * currency, the balance and a masked account label. onContinueButtonClicked parses the typed
 * amount as BigDecimal and either sets an error on the field or navigates to the confirmation. The
 * layout reaches the click handlers through the navigator that getViewModel sets.
 */
package com.alviria.ui.withdraw.withdraw_amount_selection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentWithdrawAmountSelectionBinding
import com.alviria.ui.base.MainActivity
import com.alviria.utils.format
import com.alviria.utils.toNonNullString
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.utils.setAsBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * First withdraw step: shows the available balance and the bank account the payout goes to, and
 * takes the amount to withdraw. The amount must be above zero and at most the balance; it goes on
 * to the confirmation with two decimals.
 */
@AndroidEntryPoint
class WithdrawAmountSelection :
    Hilt_WithdrawAmountSelection<FragmentWithdrawAmountSelectionBinding, WithdrawAmountSelectionViewModel>(),
    WithdrawAmountSelectionNavigator {

    /**
     * Filled by the injection done on attach, so it is ready before setupUI reads it.
     */
    @Inject
    lateinit var myPreferences: MyPreferences

    private val withdrawAmountSelectionViewModel: WithdrawAmountSelectionViewModel by viewModels()
    /**
     * Parsed from the fragment's arguments on first access. A bundle without "amount" makes that
     * first access throw.
     */
    private val args: WithdrawAmountSelectionArgs by navArgs()

    override fun getBindingVariable(): Int = 56

    override fun getLayoutId(): Int = R.layout.fragment_withdraw_amount_selection

    override fun getViewModel(): WithdrawAmountSelectionViewModel {
        // The navigator is set on every call, so the layout's clicks always reach this fragment
        // instance.
        withdrawAmountSelectionViewModel.setNavigator(this)
        return withdrawAmountSelectionViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every layout pass. It applies the bottom-sheet setup only when the dialog is a
        // BottomSheetDialog, and does nothing otherwise.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as? BottomSheetDialog)?.let { setAsBottomSheet(it, requireContext()) }
        }
    }

    override fun setupUI() {
        viewDataBinding!!.txtCurrency.text = MainActivity.currencySymbol
        viewDataBinding!!.txtAvailableBalanceAmount.text =
            MainActivity.currencySymbol + format(args.amount)
        val accountNumber = myPreferences.getBankDetail.account_number.toNonNullString()
        if (accountNumber != "") {
            viewDataBinding!!.txtBankAccount.visibility = View.VISIBLE
            // Only the last four characters are shown. For example, "12345678" gives "**** 5678",
            // and a shorter number is shown whole.
            viewDataBinding!!.txtBankAccount.text =
                getString(R.string.withdrawing_to_bank_account_hsbc_8734) + " **** " + accountNumber.takeLast(4)
        } else {
            viewDataBinding!!.txtBankAccount.visibility = View.GONE
        }
    }

    override fun setupObserver() {
    }

    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun onContinueButtonClicked() {
        val edtAmount = viewDataBinding!!.edtAmount
        // The old error is cleared first, so a valid amount never leaves a stale message on the
        // field.
        edtAmount.error = null
        // Commas are stripped, so "1,250.50" parses as 1250.50. Empty or non-numeric text gives
        // null.
        val amount = edtAmount.text.toString().replace(",", "").toBigDecimalOrNull()
        when {
            // The sign is checked after rounding to two places. For example, 0.004 becomes 0.00
            // and is rejected, while 0.005 becomes 0.01 and passes.
            amount == null || amount.setScale(2, RoundingMode.HALF_UP).signum() <= 0 -> edtAmount.error = getString(R.string.s8_enter_withdraw_amount)
            // The balance goes through toString so the float's decimal form is compared, not its
            // binary expansion. The unrounded input is compared, so 100.004 against a balance of
            // 100 is rejected.
            amount > BigDecimal(args.amount.toString()) -> edtAmount.error = getString(R.string.s8_amount_above_balance)
            else -> findNavController().navigate(
                WithdrawAmountSelectionDirections.actionWithdrawAmountSelectionToWithdrawConfirm(
                    amount.setScale(2, RoundingMode.HALF_UP), args.amount
                )
            )
        }
    }
}
