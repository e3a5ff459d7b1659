package com.alviria.ui.forget_password

/**
 * Clicks bound in fragment_forget_password.
 */
interface ForgetPasswordNavigator {
    fun onBackButtonClicked()
}
