/*
 * Builds the navigation actions that leave the moto payment screen. One goes to the payment
 * settings screen with no arguments. The other goes to the success screen and carries the payment
 * method type, tip and total.
 */
package com.alviria.ui.payment_moto

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alviria.R

class MotoPaymentDirections private constructor() {
  private data class ActionMotoPaymentToPaymentSuccess(
    public val paymentMethodType: String,
    public val tipAmount: Float = 0f,
    public val totalAmount: Float = 0f
  ) : NavDirections {
    public override val actionId: Int = R.id.action_motoPayment_to_paymentSuccess

    /**
     * Builds a fresh Bundle on each read, with keys that must match the destination's argument
     * names. Tip and total default to 0f, so passing only a method type yields tipAmount 0.0 and
     * totalAmount 0.0.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("paymentMethodType", this.paymentMethodType)
        result.putFloat("tipAmount", this.tipAmount)
        result.putFloat("totalAmount", this.totalAmount)
        return result
      }
  }

  public companion object {
    public fun actionMotoPaymentToPaymentSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_motoPayment_to_paymentSettings)

    public fun actionMotoPaymentToPaymentSuccess(
      paymentMethodType: String,
      tipAmount: Float = 0f,
      totalAmount: Float = 0f
    ): NavDirections = ActionMotoPaymentToPaymentSuccess(paymentMethodType, tipAmount, totalAmount)
  }
}
