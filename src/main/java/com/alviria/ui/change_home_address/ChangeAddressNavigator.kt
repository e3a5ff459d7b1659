package com.alviria.ui.change_home_address

/**
 * Clicks of the change home address screen that its layout sends to the fragment.
 */
interface ChangeAddressNavigator {
    fun onBackButtonClicked()
    fun onSaveButtonClicked()
}
