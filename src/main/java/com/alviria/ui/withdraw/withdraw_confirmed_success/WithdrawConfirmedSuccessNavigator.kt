package com.alviria.ui.withdraw.withdraw_confirmed_success

/**
 * Clicks of the withdraw success screen that its layout sends to the fragment.
 */
interface WithdrawConfirmedSuccessNavigator {
    fun onDoneButtonClicked()
}
