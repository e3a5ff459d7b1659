package com.alviria.ui.payment_settings

/**
 * Clicks of the payment settings sheet: closing it, the tip and service charge flat/percentage
 * choices and their save actions, and the VAT rate choices.
 */
interface PaymentSettingsNavigator {
    fun onBackClicked()
    fun onAmountClicked()
    fun onPercentageClicked()
    fun onTipSaveClicked()
    fun onPercentage0Clicked()
    fun onPercentage5Clicked()
    fun onPercentage20Clicked()
    fun onAmountServiceClicked()
    fun onPercentageServiceClicked()
    fun onServiceChargeSaveClicked()
}
