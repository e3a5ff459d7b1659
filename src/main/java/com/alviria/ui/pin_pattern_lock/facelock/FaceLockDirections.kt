package com.alviria.ui.pin_pattern_lock.facelock

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the faceLock destination; each result must be passed
 * to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class FaceLockDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionFaceLockToHome2(fromPaymentType: String = "from_card_reader"): NavDirections =
        ActionFaceLockToHome2(fromPaymentType)
  }

  private data class ActionFaceLockToHome2(
    public val fromPaymentType: String = "from_card_reader",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_faceLock_to_home2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }
}
