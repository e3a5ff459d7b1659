package com.alviria.ui.dispute.counter_dispute_success

/**
 * Clicks of the counter-dispute success screen that its layout sends to the fragment.
 */
interface CounterDisputeSuccessNavigator {
    fun onDoneButtonClicked()
}
