package com.alviria.ui.payment

/**
 * Actions of the payment method screen: the card tile, back and the settings icon.
 */
interface PaymentNavigator {
    fun onCardClicked()
    fun onBackButtonClicked()
    fun onSettingButtonClicked()
}
