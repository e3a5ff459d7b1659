package com.alviria.ui.signup.connect_account

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the connectStripeAccount destination; each result must
 * be passed to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class ConnectStripeAccountDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionConnectStripeAccountToSignUpSuccess(isFromDeviceValidate: Boolean = false): NavDirections =
        ActionConnectStripeAccountToSignUpSuccess(isFromDeviceValidate)
  }

  private data class ActionConnectStripeAccountToSignUpSuccess(
    public val isFromDeviceValidate: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_connectStripeAccount_to_signUpSuccess

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromDeviceValidate", this.isFromDeviceValidate)
        return result
      }
  }
}
