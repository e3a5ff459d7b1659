package com.alviria.ui.signup.verify_otp

/**
 * Back and edit are bound in fragment_verify_otp; the button resends through onResendButtonClicked.
 */
interface VerifyOtpNavigator {
    fun onBackButtonClicked()
    fun onEditButtonClicked()
    fun onResendButtonClicked()
}
