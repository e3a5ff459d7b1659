package com.alviria.ui.dispute.accept_dispute

/**
 * Clicks of the accept dispute screen that its layout sends to the fragment.
 */
interface AcceptDisputeNavigator {
    fun onBackButtonClicked()
    fun onAcceptButtonClicked()
}
