package com.alviria.ui.dispute.counter_dispute_step2

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the counterDisputeStep2 destination; each result must
 * be passed to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class CounterDisputeStep2Directions private constructor() {
  companion object {
    @CheckResult
    public fun actionCounterDisputeStep2ToCounterDisputeSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_counterDisputeStep2_to_counterDisputeSuccess)
  }
}
