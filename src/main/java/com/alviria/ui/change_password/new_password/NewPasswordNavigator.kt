package com.alviria.ui.change_password.new_password

/**
 * Clicks bound in fragment_new_password.
 */
interface NewPasswordNavigator {
    fun onBackButtonClicked()
}
