package com.alviria.ui.withdraw.withdraw_amount_selection

/**
 * Clicks of the withdraw amount screen that its layout sends to the fragment.
 */
interface WithdrawAmountSelectionNavigator {
    fun onBackButtonClicked()
    fun onContinueButtonClicked()
}
