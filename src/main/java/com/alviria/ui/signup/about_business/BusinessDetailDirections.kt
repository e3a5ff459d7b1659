/*
 * Builds the two actions that leave the business detail screen. Each private data class holds the
 * values passed to the call and copies them into a new Bundle whenever arguments is read.
 */
package com.alviria.ui.signup.about_business

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the businessDetail destination; each result must be
 * passed to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class BusinessDetailDirections private constructor() {
  companion object {
    /**
     * Leaving out the argument sends "from_card_reader" under the key "from_payment_type", which
     * differs from the parameter name.
     */
    @CheckResult
    public fun actionBusinessDetailToCardPayment(fromPaymentType: String = "from_card_reader"): NavDirections =
        ActionBusinessDetailToCardPayment(fromPaymentType)

    /**
     * successCommon defaults to the four-letter text "null", not a null reference; passing null
     * explicitly stores a null string under "success_common".
     */
    @CheckResult
    public fun actionBusinessDetailToSuccessPageCommon(title: String, successTitle: String, newEmail: String, successCommon: String? = "null"): NavDirections =
        ActionBusinessDetailToSuccessPageCommon(title, successTitle, newEmail, successCommon)
  }

  private data class ActionBusinessDetailToCardPayment(
    public val fromPaymentType: String = "from_card_reader",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_businessDetail_to_cardPayment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }

  /**
   * The three leading strings have no default, so each caller must supply them.
   */
  private data class ActionBusinessDetailToSuccessPageCommon(
    public val title: String,
    public val successTitle: String,
    public val newEmail: String,
    public val successCommon: String? = "null",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_businessDetail_to_successPageCommon

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle keys are snake_case (success_title, new_email), while the properties are
        // camelCase.
        result.putString("title", this.title)
        result.putString("success_title", this.successTitle)
        result.putString("new_email", this.newEmail)
        result.putString("success_common", this.successCommon)
        return result
      }
  }
}
