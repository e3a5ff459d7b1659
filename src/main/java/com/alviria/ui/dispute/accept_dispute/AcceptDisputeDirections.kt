/*
 * Builds the navigation targets that leave the accept-dispute screen. One action carries no
 * arguments, and the other packs a payment-type string into a Bundle under "from_payment_type".
 */
package com.alviria.ui.dispute.accept_dispute

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

class AcceptDisputeDirections private constructor() {
  private data class ActionAcceptDisputeToHome2(
    val fromPaymentType: String = "from_card_reader"
  ) : NavDirections {
    override val actionId: Int = R.id.action_acceptDispute_to_home2

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so a call with no argument always delivers
        // "from_card_reader".
        val result = Bundle()
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }

  companion object {
    public fun actionAcceptDisputeToDispute(): NavDirections =
        ActionOnlyNavDirections(R.id.action_acceptDispute_to_dispute)

    public fun actionAcceptDisputeToHome2(fromPaymentType: String = "from_card_reader"):
        NavDirections = ActionAcceptDisputeToHome2(fromPaymentType)
  }
}
