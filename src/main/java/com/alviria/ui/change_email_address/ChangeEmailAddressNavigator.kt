package com.alviria.ui.change_email_address

/**
 * Clicks of the change email screen that its layout sends to the fragment.
 */
interface ChangeEmailAddressNavigator {
    fun onBackButtonClicked()
    fun onNextButtonClicked()
}
