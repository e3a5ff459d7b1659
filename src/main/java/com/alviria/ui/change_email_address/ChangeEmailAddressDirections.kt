package com.alviria.ui.change_email_address

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the changeEmailAddress destination; each result must
 * be passed to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class ChangeEmailAddressDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionChangeEmailAddressToVerifyEmailAddressOtp(email: String): NavDirections =
        ActionChangeEmailAddressToVerifyEmailAddressOtp(email)
  }

  private data class ActionChangeEmailAddressToVerifyEmailAddressOtp(
    public val email: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_changeEmailAddress_to_verifyEmailAddressOtp

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }
}
