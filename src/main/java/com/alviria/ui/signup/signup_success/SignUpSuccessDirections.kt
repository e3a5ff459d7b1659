/*
 * Builds navigation actions out of the sign-up success screen. The home action carries a
 * payment-type string in its argument bundle, and the appIntroduction and PIN actions carry none.
 */
package com.alviria.ui.signup.signup_success

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

public class SignUpSuccessDirections private constructor() {
  /**
   * As a data class, two instances with the same fromPaymentType compare equal.
   */
  private data class ActionSignUpSuccessToHome2(
    public val fromPaymentType: String = "from_card_reader"
  ) : NavDirections {
    override public val actionId: Int = R.id.action_signUpSuccess_to_home2

    override public val arguments: Bundle
      get() {
        // A new Bundle is built on every read, under the key "from_payment_type".
        val result = Bundle()
        result.putString("from_payment_type", this.fromPaymentType)
        return result
      }
  }

  public companion object {
    /**
     * Callers that omit the argument get "from_card_reader", which matches the class default.
     */
    public fun actionSignUpSuccessToHome2(fromPaymentType: String = "from_card_reader"):
        NavDirections = ActionSignUpSuccessToHome2(fromPaymentType)

    public fun actionSignUpSuccessToAppIntroduction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpSuccess_to_appIntroduction)

    public fun actionSignUpSuccessToPin2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpSuccess_to_pin2)
  }
}
