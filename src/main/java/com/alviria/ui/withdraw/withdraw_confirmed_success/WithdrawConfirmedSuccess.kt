/*
 * Shows the withdraw success screen and, on done or back, pops the back stack up to and including
 * the amount selection destination. Handing out the view model also sets this fragment as its
 * navigator, so the done click reaches onDoneButtonClicked.
 */
package com.alviria.ui.withdraw.withdraw_confirmed_success

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.databinding.FragmentWithdrawConfirmedSuccessBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells that the withdrawal was sent. Done (or back) closes the whole withdraw flow and returns
 * to the screen that opened it.
 */
@AndroidEntryPoint
class WithdrawConfirmedSuccess :
    Hilt_WithdrawConfirmedSuccess<FragmentWithdrawConfirmedSuccessBinding, WithdrawConfirmedSuccessViewModel>(),
    WithdrawConfirmedSuccessNavigator {

    private val withdrawConfirmedSuccessViewModel: WithdrawConfirmedSuccessViewModel by viewModels()

    override fun getBindingVariable(): Int = 58

    override fun getLayoutId(): Int = R.layout.fragment_withdraw_confirmed_success

    override fun getViewModel(): WithdrawConfirmedSuccessViewModel {
        // Set on every call, so the navigator always points at the current fragment instance.
        withdrawConfirmedSuccessViewModel.setNavigator(this)
        return withdrawConfirmedSuccessViewModel
    }

    override fun setupUI() {
        // Stops outside taps from dismissing the screen; back goes through the callback below
        // instead.
        isCancelable = false
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onDoneButtonClicked()
            })
    }

    override fun setupObserver() {
    }

    override fun onDoneButtonClicked() {
        // drop the success, confirm and amount screens together
        if (!findNavController().popBackStack(R.id.withdrawAmountSelection, true)) {
            // Amount selection is not on the back stack, so only this screen is popped.
            findNavController().popBackStack()
        }
    }
}
