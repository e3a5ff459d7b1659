/*
 * Builds the three navigation actions that leave the payment success screen. The home and card
 * payment actions carry a from_payment_type string that defaults to "from_card_reader". The
 * settings action carries no arguments and is only an action id.
 */
package com.alviria.ui.payment_success

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the paymentSuccess destination; each result must be
 * passed to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class PaymentSuccessDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionPaymentSuccessToHome2(fromPaymentType: String = "from_card_reader"): NavDirections =
        ActionPaymentSuccessToHome2(fromPaymentType)

    @CheckResult
    public fun actionPaymentSuccessToPaymentSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentSuccess_to_paymentSettings)

    @CheckResult
    public fun actionPaymentSuccessToCardPayment(fromPaymentType: String = "from_card_reader"): NavDirections =
        ActionPaymentSuccessToCardPayment(fromPaymentType)
  }

  /**
   * Because this is a data class, two home actions with the same type string compare equal.
   */
  private data class ActionPaymentSuccessToHome2(
    public val fromPaymentType: String = "from_card_reader",
  ) : NavDirections {
    /**
     * The action id is fixed per class; only the argument bundle varies with fromPaymentType.
     */
    public override val actionId: Int = R.id.action_paymentSuccess_to_home2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The bundle key uses underscores, from_payment_type, unlike the camel-case property, and
        // it is the key the target destination reads.
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }

  private data class ActionPaymentSuccessToCardPayment(
    public val fromPaymentType: String = "from_card_reader",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_paymentSuccess_to_cardPayment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments, so a caller that changes one does not
        // affect later reads.
        val result = Bundle()
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }
}
