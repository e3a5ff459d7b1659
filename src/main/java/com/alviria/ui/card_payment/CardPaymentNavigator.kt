package com.alviria.ui.card_payment

/**
 * Actions of the amount keypad screen that its view model hands back to the fragment.
 */
interface CardPaymentNavigator {
    fun onBackButtonClicked()
    fun onSettingButtonClicked()
}
