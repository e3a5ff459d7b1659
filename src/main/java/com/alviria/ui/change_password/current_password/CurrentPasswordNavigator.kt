package com.alviria.ui.change_password.current_password

/**
 * Clicks of the current password sheet that its layout sends to the fragment.
 */
interface CurrentPasswordNavigator {
    fun onBackButtonClicked()
    fun onNextButtonClicked()
    fun onForgetButtonClicked()
}
