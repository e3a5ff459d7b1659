package com.alviria.ui.support

/**
 * Clicks of the support screen that its layout sends to the fragment.
 */
interface SupportNavigator {
    fun onBackButtonClicked()
}
