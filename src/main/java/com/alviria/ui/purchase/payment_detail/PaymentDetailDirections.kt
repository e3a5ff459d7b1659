/*
 * Supplies the navigation action from the payment detail screen to the card checkout screen; the
 * action carries no arguments.
 */
package com.alviria.ui.purchase.payment_detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alviria.R

class PaymentDetailDirections private constructor() {
  companion object {
    public fun actionPaymentDetailToCheckOutCard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentDetail_to_checkOutCard)
  }
}
