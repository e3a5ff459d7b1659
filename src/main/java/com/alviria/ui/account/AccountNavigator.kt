package com.alviria.ui.account

/**
 * Clicks of the account screen (settings, withdraw, make payment) that its layout sends to the fragment.
 */
interface AccountNavigator {
    fun onSettingButtonClicked()
    fun onWithdrawButtonClicked()
    fun onMakePaymentButtonClicked()
}
