package com.alviria.ui.dispute.dispute_detail

/**
 * Clicks of the dispute detail screen that its layout sends to the fragment.
 */
interface DisputeDetailNavigator {
    fun onBackButtonClicked()
    fun onAcceptDisputeClicked()
    fun onCounterDisputeClicked()
}
