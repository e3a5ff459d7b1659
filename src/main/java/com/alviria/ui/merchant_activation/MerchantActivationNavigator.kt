package com.alviria.ui.merchant_activation

/**
 * Clicks bound in fragment_merchant_activation.
 */
interface MerchantActivationNavigator {
    fun onBackButtonClicked()
    fun onOkayButtonClicked()
}
