/*
 * Builds the navigation action from the fingerprint success screen to home, carrying the payment
 * type as a Bundle argument.
 */
package com.alviria.ui.pin_pattern_lock.finger_lock_success

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Never instantiated; callers use the companion factory, which returns only the NavDirections
 * interface.
 */
class FingerPrintSuccessDirections private constructor() {
  private data class ActionFingerPrintSuccessToHome2(
    public val fromPaymentType: String = "from_card_reader",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fingerPrintSuccess_to_home2

    /**
     * Builds a new Bundle on each read. With the default value, it maps "from_payment_type" to
     * "from_card_reader".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }

  public companion object {
    public fun actionFingerPrintSuccessToHome2(fromPaymentType: String = "from_card_reader"):
        NavDirections = ActionFingerPrintSuccessToHome2(fromPaymentType)
  }
}
