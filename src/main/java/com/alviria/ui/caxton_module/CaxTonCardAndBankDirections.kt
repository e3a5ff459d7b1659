/*
 * Builds navigation actions from the CaxTonCardAndBank destination: one to card payment carrying a
 * "from_payment_type" string, defaulting to "from_card_reader", and one to settings with no
 * arguments. Instances come only from the companion factories, as the constructor is private.
 */
package com.alviria.ui.caxton_module

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

class CaxTonCardAndBankDirections private constructor() {
  private data class ActionCaxTonCardAndBankToCardPayment(
    public val fromPaymentType: String = "from_card_reader"
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_caxTonCardAndBank_to_cardPayment

    /**
     * A new Bundle is built on each read, holding the single argument under "from_payment_type".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }

  companion object {
    public fun actionCaxTonCardAndBankToCardPayment(fromPaymentType: String = "from_card_reader"):
        NavDirections = ActionCaxTonCardAndBankToCardPayment(fromPaymentType)

    public fun actionCaxTonCardAndBankToSetting(): NavDirections =
        ActionOnlyNavDirections(R.id.action_caxTonCardAndBank_to_setting)
  }
}
