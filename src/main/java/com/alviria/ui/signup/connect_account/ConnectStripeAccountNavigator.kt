package com.alviria.ui.signup.connect_account

/**
 * Clicks bound in fragment_connect_stripe_account.
 */
interface ConnectStripeAccountNavigator {
    fun onBackButtonClicked()
}
