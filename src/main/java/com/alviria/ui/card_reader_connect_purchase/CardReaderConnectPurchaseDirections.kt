/*
 * Builds the NavDirections for the two actions that leave the reader connect and purchase sheet.
 * The action to the product list carries no arguments and uses ActionOnlyNavDirections. The action
 * to the card reader payment screen packs the amount and the connect and tap-to-pay flags into a
 * Bundle on each read. It uses the same keys as the card payment screen's matching action, so
 * CardReaderPayment reads both routes the same way.
 */
package com.alviria.ui.card_reader_connect_purchase

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the cardReaderConnectPurchase destination; each result
 * must be passed to NavController.navigate. Argument keys match the ones the target destination
 * reads.
 */
class CardReaderConnectPurchaseDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionCardReaderConnectPurchaseToProductList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cardReaderConnectPurchase_to_productList)

    /**
     * isFromTap2Pay defaults to false, which CardReaderPayment takes as a Bluetooth reader search.
     */
    @CheckResult
    public fun actionCardReaderConnectPurchaseToCardReaderPayment(amount: String, isFromConnect: Boolean, isFromTap2Pay: Boolean = false): NavDirections =
        ActionCardReaderConnectPurchaseToCardReaderPayment(amount, isFromConnect, isFromTap2Pay)
  }

  private data class ActionCardReaderConnectPurchaseToCardReaderPayment(
    public val amount: String,
    public val isFromConnect: Boolean,
    public val isFromTap2Pay: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cardReaderConnectPurchase_to_cardReaderPayment

    /**
     * A fresh Bundle on each read, with keys that must stay equal to the ones
     * CardReaderPaymentArgs reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("amount", this.amount)
        result.putBoolean("is_from_connect", this.isFromConnect)
        result.putBoolean("is_from_tap_2_pay", this.isFromTap2Pay)
        return result
      }
  }
}
