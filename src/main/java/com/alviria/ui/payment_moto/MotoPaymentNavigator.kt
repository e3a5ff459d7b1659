package com.alviria.ui.payment_moto

/**
 * Actions of the manual card (MOTO) screen that the layout routes to the fragment.
 */
interface MotoPaymentNavigator {
    fun onPayNowButtonClicked()
    fun onCancelButtonClicked()
    fun onBackButtonClicked()
    fun onEditButtonClicked()
    fun onSettingButtonClicked()
}
