package com.alviria.ui.select_business

/**
 * Clicks bound in fragment_select_business.
 */
interface SelectBusinessNavigator {
    fun onBackButtonClicked()
}
