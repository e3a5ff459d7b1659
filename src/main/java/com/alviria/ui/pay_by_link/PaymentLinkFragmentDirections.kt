/*
 * Supplies the single navigation action from the payment link screen to payment settings, which
 * carries no arguments.
 */
package com.alviria.ui.pay_by_link

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

class PaymentLinkFragmentDirections private constructor() {
  companion object {
    fun actionPaymentLinkFragmentToPaymentSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentLinkFragment_to_paymentSettings)
  }
}
