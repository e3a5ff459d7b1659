package com.alviria.ui.withdraw.withdraw_confirm

/**
 * Clicks of the withdraw confirmation sheet that its layout sends to the fragment.
 */
interface WithdrawConfirmNavigator {
    fun onBackButtonClicked()
}
