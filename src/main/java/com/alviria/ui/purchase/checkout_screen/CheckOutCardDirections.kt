/*
 * Builds the navigation actions that leave the check-out card screen, each pairing an action id
 * with the arguments it carries. The companion object is the only way to get them, since the outer
 * constructor and both data classes are private. Arguments are rebuilt into a fresh Bundle on
 * every read, under fixed keys that the destination screens must read back.
 */
package com.alviria.ui.purchase.checkout_screen

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

public class CheckOutCardDirections private constructor() {
  private data class ActionCheckOutCardToDeliveryAddressBasicDetail(
    public val isFromEdit: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_checkOutCard_to_deliveryAddressBasicDetail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the destination reads; an omitted value arrives
        // there as false.
        result.putBoolean("isFromEdit", this.isFromEdit)
        return result
      }
  }

  private data class ActionCheckOutCardToSuccessPageCommon(
    public val title: String,
    public val successTitle: String,
    public val newEmail: String,
    public val successCommon: String? = "null"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_checkOutCard_to_successPageCommon

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // Keys are snake_case while properties are camelCase, so successTitle is stored under
        // "success_title".
        result.putString("success_title", this.successTitle)
        result.putString("new_email", this.newEmail)
        result.putString("success_common", this.successCommon)
        return result
      }
  }

  public companion object {
    public fun actionCheckOutCardToSuccessPageCommon(
      title: String,
      successTitle: String,
      newEmail: String,
      successCommon: String? = "null"
    ): NavDirections = ActionCheckOutCardToSuccessPageCommon(title, successTitle, newEmail,
        successCommon)

    /**
     * No arguments travel with this action, so ActionOnlyNavDirections with an empty Bundle is
     * enough.
     */
    public fun actionCheckOutCardToPaymentDetail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkOutCard_to_paymentDetail)

    public fun actionCheckOutCardToDeliveryAddressBasicDetail(isFromEdit: Boolean = false):
        NavDirections = ActionCheckOutCardToDeliveryAddressBasicDetail(isFromEdit)
  }
}
