package com.alviria.ui.dispute.counter_dispute_step2

/**
 * Clicks of the second counter-dispute step that its layout sends to the fragment.
 */
interface CounterDisputeStep2Navigator {
    fun onBackButtonClicked()
    fun onSubmitButtonClicked()
}
