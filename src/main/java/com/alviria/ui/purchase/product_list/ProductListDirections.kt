/*
 * Builds the navigation action to the add-to-cart screen, carrying the product as a string
 * argument under the key "productModel".
 */
package com.alviria.ui.purchase.product_list

import android.os.Bundle

import androidx.navigation.NavDirections

import com.alviria.R

class ProductListDirections private constructor() {
  /**
   * Private, so it can be created only through the companion factory. Two instances are equal when
   * their productModel strings match.
   */
  private data class ActionProductListToAddToCart(
    public val productModel: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_productList_to_addToCart

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productModel", this.productModel)
        return result
      }
  }

  companion object {
    public fun actionProductListToAddToCart(productModel: String): NavDirections =
        ActionProductListToAddToCart(productModel)
  }
}
