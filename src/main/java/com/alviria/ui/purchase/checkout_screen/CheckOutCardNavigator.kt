package com.alviria.ui.purchase.checkout_screen

/**
 * Clicks of the checkout screen (back, edit billing address, edit delivery address) that its layout sends to the fragment.
 */
interface CheckOutCardNavigator {
    fun onBackButtonClicked()
    fun onEditBillingAddressCardButtonClicked()
    fun onEditDeliveryAddressButtonClicked()
}
