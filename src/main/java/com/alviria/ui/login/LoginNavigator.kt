package com.alviria.ui.login

/**
 * Clicks bound in fragment_login: the sign-up and forgot-password links.
 */
interface LoginNavigator {
    fun onSignUpClicked()
    fun onForgetPasswordClicked()
}
