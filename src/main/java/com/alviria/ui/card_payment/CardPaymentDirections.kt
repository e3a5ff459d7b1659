/*
 * Builds the NavDirections for the four actions that leave the card payment screen, ready to hand
 * to a NavController. Each factory with arguments wraps them in a private data class. That class's
 * actionId names the action, and its arguments getter packs the values into a Bundle. The action
 * to payment settings carries nothing, so it uses ActionOnlyNavDirections. Because the wrappers
 * are data classes, two directions with the same action and values compare equal.
 */
package com.alviria.ui.card_payment

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the cardPayment destination; each result must be
 * passed to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class CardPaymentDirections private constructor() {
  companion object {
    /**
     * isFromTap2Pay defaults to false; CardReaderPayment treats false as a Bluetooth reader search
     * rather than using the phone as the reader.
     */
    @CheckResult
    public fun actionCardPaymentToCardReaderPayment(amount: String, isFromConnect: Boolean, isFromTap2Pay: Boolean = false): NavDirections =
        ActionCardPaymentToCardReaderPayment(amount, isFromConnect, isFromTap2Pay)

    @CheckResult
    public fun actionCardPaymentToPayment(amount: String, amountWithoutServiceCharge: String, description: String): NavDirections =
        ActionCardPaymentToPayment(amount, amountWithoutServiceCharge, description)

    @CheckResult
    public fun actionCardPaymentToSignUpSuccess(isFromDeviceValidate: Boolean = false): NavDirections =
        ActionCardPaymentToSignUpSuccess(isFromDeviceValidate)

    @CheckResult
    public fun actionCardPaymentToPaymentSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cardPayment_to_paymentSettings)
  }

  private data class ActionCardPaymentToCardReaderPayment(
    public val amount: String,
    public val isFromConnect: Boolean,
    public val isFromTap2Pay: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cardPayment_to_cardReaderPayment

    /**
     * The getter builds a new Bundle on each read, so a change made to one returned Bundle does
     * not show up in the next. The keys here are snake case, "is_from_connect" and
     * "is_from_tap_2_pay", while the payment action below uses camelCase. Each key must match what
     * its own destination reads, so neither style can be changed alone.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("amount", this.amount)
        result.putBoolean("is_from_connect", this.isFromConnect)
        result.putBoolean("is_from_tap_2_pay", this.isFromTap2Pay)
        return result
      }
  }

  private data class ActionCardPaymentToPayment(
    public val amount: String,
    public val amountWithoutServiceCharge: String,
    public val description: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cardPayment_to_payment

    /**
     * All three values go in as strings under camelCase keys; the amount stays text, and no number
     * is parsed here.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("amount", this.amount)
        result.putString("amountWithoutServiceCharge", this.amountWithoutServiceCharge)
        result.putString("description", this.description)
        return result
      }
  }

  private data class ActionCardPaymentToSignUpSuccess(
    public val isFromDeviceValidate: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cardPayment_to_signUpSuccess

    /**
     * isFromDeviceValidate defaults to false when the caller leaves it out, and it is always
     * written into the Bundle, so the destination sees the key even then.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromDeviceValidate", this.isFromDeviceValidate)
        return result
      }
  }
}
