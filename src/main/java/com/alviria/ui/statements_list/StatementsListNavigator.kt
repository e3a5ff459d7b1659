package com.alviria.ui.statements_list

/**
 * Clicks of the statements list (back and the date range fields) that its layout sends to the fragment.
 */
interface StatementsListNavigator {
    fun onBackButtonClicked()
    fun onFromDateClicked()
    fun onToDateClicked()
}
