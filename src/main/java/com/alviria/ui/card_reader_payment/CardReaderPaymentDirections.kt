package com.alviria.ui.card_reader_payment

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the cardReaderPayment destination; each result must be
 * passed to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class CardReaderPaymentDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionCardReaderPaymentToPaymentSuccess(paymentMethodType: String, tipAmount: Float = 0f, totalAmount: Float = 0f): NavDirections =
        ActionCardReaderPaymentToPaymentSuccess(paymentMethodType, tipAmount, totalAmount)
  }

  private data class ActionCardReaderPaymentToPaymentSuccess(
    public val paymentMethodType: String,
    public val tipAmount: Float = 0f,
    public val totalAmount: Float = 0f,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cardReaderPayment_to_paymentSuccess

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("paymentMethodType", this.paymentMethodType)
        result.putFloat("tipAmount", this.tipAmount)
        result.putFloat("totalAmount", this.totalAmount)
        return result
      }
  }
}
