package com.alviria.ui.view_transaction

/**
 * Clicks of the transaction detail sheet that its layout sends to the fragment.
 */
interface ViewTransactionNavigator {
    fun onBackButtonClicked()
    fun onRefundButtonClicked()
}
