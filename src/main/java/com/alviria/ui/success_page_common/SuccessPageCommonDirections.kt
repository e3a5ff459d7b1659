/*
 * Builds the navigation action from the success page to home, carrying one string argument. The
 * companion factory returns a private data class whose actionId names the action and whose
 * arguments Bundle holds that string.
 */
package com.alviria.ui.success_page_common

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.alviria.R

class SuccessPageCommonDirections private constructor() {
  companion object {
    /**
     * Callers that omit the argument, such as SuccessPageCommon, send from_card_reader.
     */
    fun actionSuccessPageCommonToHome2(
      fromPaymentType: String = "from_card_reader"
    ): NavDirections = ActionSuccessPageCommonToHome2(fromPaymentType)
  }

  private data class ActionSuccessPageCommonToHome2(
    public val fromPaymentType: String = "from_card_reader"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_successPageCommon_to_home2

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A fresh Bundle is built on each read; the default call yields from_payment_type =
        // from_card_reader.
        val result = Bundle()
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }
}
