/*
 * Offers two navigation actions out of the delivery address basic detail screen, one to payment
 * detail and one to the check-out card, each carrying only its action id and no arguments.
 */
package com.alviria.ui.purchase.delivery_address

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

public class DeliveryAddressBasicDetailDirections private constructor() {
  public companion object {
    public fun actionDeliveryAddressBasicDetailToPaymentDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryAddressBasicDetail_to_paymentDetail)

    public fun actionDeliveryAddressBasicDetailToCheckOutCard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryAddressBasicDetail_to_checkOutCard)
  }
}
