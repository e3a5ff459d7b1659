/*
 * Supplies the NavDirections for leaving the pin2 destination toward the fingerprint, face lock,
 * home and card payment screens. The fingerprint and face lock actions carry no arguments. The
 * home and card payment actions put a from_payment_type string into their bundle, which defaults
 * to from_card_reader.
 */
package com.alviria.ui.pin_pattern_lock.pin

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alviria.R

class PinDirections private constructor() {
  private data class ActionPin2ToCardPayment(
    val fromPaymentType: String = "from_card_reader"
  ) : NavDirections {
    override val actionId: Int = R.id.action_pin2_to_cardPayment

    /**
     * A new Bundle is built on every read, so a caller can change the returned bundle without
     * affecting later navigations.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }

  private data class ActionPin2ToHome2(
    val fromPaymentType: String = "from_card_reader"
  ) : NavDirections {
    override val actionId: Int = R.id.action_pin2_to_home2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }

  companion object {
    fun actionPin2ToFingerPrint(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pin2_to_fingerPrint)

    fun actionPin2ToFaceLock(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pin2_to_faceLock)

    fun actionPin2ToHome2(fromPaymentType: String = "from_card_reader"): NavDirections =
        ActionPin2ToHome2(fromPaymentType)

    fun actionPin2ToCardPayment(fromPaymentType: String = "from_card_reader"): NavDirections =
        ActionPin2ToCardPayment(fromPaymentType)
  }
}
