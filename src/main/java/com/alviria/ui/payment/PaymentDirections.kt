/*
 * Builds navigation actions from the payment screen to its destinations. Each companion factory
 * wraps its parameters in a private data class that implements NavDirections. That class's
 * arguments getter copies the values into a Bundle under fixed string keys. Actions without
 * parameters use ActionOnlyNavDirections. Callers only receive the NavDirections type, so the
 * concrete classes stay private.
 */
package com.alviria.ui.payment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

class PaymentDirections private constructor() {
  private data class ActionPaymentToQRCode(
    public val amount: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_payment_to_QRCode

    /**
     * A new Bundle is built on every access, so changes made to one returned Bundle do not affect
     * later reads.
     */
    public override val arguments: Bundle
      @SuppressLint("NewApi", "VisibleForTests")
      get() {
        val result = Bundle()
        result.putString("amount", this.amount)
        return result
      }
  }

  /**
   * When no type is given, from_payment_type defaults to "from_card_reader".
   */
  private data class ActionPaymentToCardPayment(
    public val fromPaymentType: String = "from_card_reader",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_payment_to_cardPayment

    public override val arguments: Bundle
      @SuppressLint("NewApi", "VisibleForTests")
      get() {
        val result = Bundle()
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }

  /**
   * For example, amount "12.50" with isFromConnect true gives a Bundle holding amount "12.50",
   * is_from_connect true and is_from_tap_2_pay false.
   */
  private data class ActionPaymentToCardReaderPayment(
    public val amount: String,
    public val isFromConnect: Boolean,
    public val isFromTap2Pay: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_payment_to_cardReaderPayment

    public override val arguments: Bundle
      @SuppressLint("NewApi", "VisibleForTests")
      get() {
        val result = Bundle()
        result.putString("amount", this.amount)
        // These Boolean keys use snake_case, while ActionPaymentToPaymentSuccess uses camelCase
        // keys.
        result.putBoolean("is_from_connect", this.isFromConnect)
        result.putBoolean("is_from_tap_2_pay", this.isFromTap2Pay)
        return result
      }
  }

  private data class ActionPaymentToMotoPayment(
    public val amount: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_payment_to_motoPayment

    public override val arguments: Bundle
      @SuppressLint("NewApi", "VisibleForTests")
      get() {
        val result = Bundle()
        result.putString("amount", this.amount)
        return result
      }
  }

  private data class ActionPaymentToPaymentLinkFragment(
    public val amount: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_payment_to_paymentLinkFragment

    public override val arguments: Bundle
      @SuppressLint("NewApi", "VisibleForTests")
      get() {
        val result = Bundle()
        result.putString("amount", this.amount)
        return result
      }
  }

  /**
   * Tip and total default to 0f, so a caller that passes only the method type sends zero for both.
   */
  private data class ActionPaymentToPaymentSuccess(
    public val paymentMethodType: String,
    public val tipAmount: Float = 0f,
    public val totalAmount: Float = 0f,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_payment_to_paymentSuccess

    public override val arguments: Bundle
      @SuppressLint("NewApi", "VisibleForTests")
      get() {
        val result = Bundle()
        result.putString("paymentMethodType", this.paymentMethodType)
        result.putFloat("tipAmount", this.tipAmount)
        result.putFloat("totalAmount", this.totalAmount)
        return result
      }
  }

  companion object {
    public fun actionPaymentToQRCode(amount: String): NavDirections =
        ActionPaymentToQRCode(amount)

    /**
     * This default matches the data class default, so leaving out the argument sends
     * "from_card_reader" either way.
     */
    public fun actionPaymentToCardPayment(fromPaymentType: String = "from_card_reader"):
        NavDirections = ActionPaymentToCardPayment(fromPaymentType)

    public fun actionPaymentToCardReaderPayment(
      amount: String,
      isFromConnect: Boolean,
      isFromTap2Pay: Boolean = false,
    ): NavDirections = ActionPaymentToCardReaderPayment(amount, isFromConnect, isFromTap2Pay)

    public fun actionPaymentToMotoPayment(amount: String): NavDirections =
        ActionPaymentToMotoPayment(amount)

    public fun actionPaymentToPaymentLinkFragment(amount: String): NavDirections =
        ActionPaymentToPaymentLinkFragment(amount)

    /**
     * This action carries only its action id and no arguments.
     */
    public fun actionPaymentToPaymentSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_payment_to_paymentSettings)

    public fun actionPaymentToMerchantActivation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_payment_to_merchantActivation)

    /**
     * The parameter order here must match the data class constructor, since the values are passed
     * by position.
     */
    public fun actionPaymentToPaymentSuccess(
      paymentMethodType: String,
      tipAmount: Float = 0f,
      totalAmount: Float = 0f,
    ): NavDirections = ActionPaymentToPaymentSuccess(paymentMethodType, tipAmount, totalAmount)
  }
}
