/*
 * Builds the navigation action from the add-to-cart screen to the basic delivery-address details
 * screen, carrying an isFromEdit flag. The private constructor leaves the companion's factory as
 * the only way to create it.
 */
package com.alviria.ui.purchase.add_to_cart

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alviria.R

class AddToCartDirections private constructor() {
  private data class ActionAddToCartToDeliveryAddressBasicDetail(
    val isFromEdit: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_addToCart_to_deliveryAddressBasicDetail

    /**
     * Each read creates a new Bundle with the flag stored under "isFromEdit".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromEdit", this.isFromEdit)
      return result
    }
  }

  companion object {
    fun actionAddToCartToDeliveryAddressBasicDetail(isFromEdit: Boolean = false): NavDirections =
        ActionAddToCartToDeliveryAddressBasicDetail(isFromEdit)
  }
}
