package com.alviria.ui.payment_success

/**
 * Actions of the payment success screen: back, settings and taking another payment.
 */
interface PaymentSuccessNavigator {
    fun onBackButtonClicked()
    fun onSettingButtonClicked()
    fun onTakeAnotherButtonClicked()
}
