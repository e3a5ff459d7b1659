package com.alviria.ui.bank_detail

/**
 * Clicks bound in fragment_bank_detail.
 */
interface BankDetailNavigator {
    fun onBackButtonClicked()
}
