package com.alviria.ui.signup.about_you

/**
 * Shared by the sign-up screens that bind BasicDetailViewModel (basic detail, address, business detail, identification, proof of id, sign-up success); each fragment decides what a call does.
 */
interface BasicDetailNavigator {
    fun onBackButtonClicked()
    fun onSubmitButtonClicked()
    fun onAccountOpenerClicked()
    fun onAlreadyHaveAccountClicked()
    fun onAccountOwnerClicked()
}
