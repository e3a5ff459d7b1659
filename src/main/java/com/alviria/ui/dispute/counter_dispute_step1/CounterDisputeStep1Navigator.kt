package com.alviria.ui.dispute.counter_dispute_step1

/**
 * Clicks of the first counter-dispute step that its layout sends to the fragment.
 */
interface CounterDisputeStep1Navigator {
    fun onBackButtonClicked()
    fun onContinueButtonClicked()
}
