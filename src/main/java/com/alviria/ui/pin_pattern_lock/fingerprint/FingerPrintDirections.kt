/*
 * Builds the three navigation actions that leave the fingerprint screen: to face lock, to home
 * with a payment-type argument, and to the success screen.
 */
package com.alviria.ui.pin_pattern_lock.fingerprint

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Never instantiated; only the companion factories are used.
 */
class FingerPrintDirections private constructor() {
  /**
   * A data class, so two actions with equal fromPaymentType are equal.
   */
  private data class ActionFingerPrintToHome2(
    public val fromPaymentType: String = "from_card_reader",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fingerPrint_to_home2

    /**
     * Built on each read. For example, the default gives a Bundle mapping "from_payment_type" to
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
    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument Bundle, so these
     * destinations receive no arguments.
     */
    public fun actionFingerPrintToFaceLock(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fingerPrint_to_faceLock)

    public fun actionFingerPrintToHome2(fromPaymentType: String = "from_card_reader"):
        NavDirections = ActionFingerPrintToHome2(fromPaymentType)

    public fun actionFingerPrintToFingerPrintSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fingerPrint_to_fingerPrintSuccess)
  }
}
