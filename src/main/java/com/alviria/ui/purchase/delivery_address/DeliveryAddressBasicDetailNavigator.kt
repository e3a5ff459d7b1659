package com.alviria.ui.purchase.delivery_address

/**
 * Clicks of the delivery address screen that its layout sends to the fragment.
 */
interface DeliveryAddressBasicDetailNavigator {
    fun onBackButtonClicked()
    fun onContinueButtonClicked()
}
