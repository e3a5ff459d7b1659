package com.alviria.ui.dispute

/**
 * Clicks of the dispute centre that its layout sends to the fragment.
 */
interface DisputeNavigator {
    fun onBackButtonClicked()
}
