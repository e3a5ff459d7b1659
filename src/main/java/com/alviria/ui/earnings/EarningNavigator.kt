package com.alviria.ui.earnings

/**
 * Clicks of the earnings screen (settings, view all statements) that its layout sends to the fragment.
 */
interface EarningNavigator {
    fun onSettingButtonClicked()
    fun onViewAllButtonClicked()
}
