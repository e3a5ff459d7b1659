package com.alviria.ui.purchase.payment_detail

/**
 * Clicks of the payment detail screen that its layout sends to the fragment.
 */
interface PaymentDetailNavigator {
    fun onBackButtonClicked()
}
