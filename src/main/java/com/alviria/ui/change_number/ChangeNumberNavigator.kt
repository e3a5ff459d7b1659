package com.alviria.ui.change_number

/**
 * Clicks of the change number screen that its layout sends to the fragment.
 */
interface ChangeNumberNavigator {
    fun onBackButtonClicked()
    fun onNextButtonClicked()
}
