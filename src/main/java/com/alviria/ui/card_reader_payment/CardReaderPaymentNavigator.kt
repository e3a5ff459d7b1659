package com.alviria.ui.card_reader_payment

/**
 * Actions of the card reader payment screen that its layout routes to the fragment.
 */
interface CardReaderPaymentNavigator {
    fun onBackButtonClicked()
    fun onRetryClicked()
}
