package com.alviria.ui.signup.about_you.address

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the basicDetailAddress destination; each result must
 * be passed to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class BasicDetailAddressDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionBasicDetailAddressToVerifyOtp(isFromRegister: Boolean = true, email: String? = "null"): NavDirections =
        ActionBasicDetailAddressToVerifyOtp(isFromRegister, email)

    @CheckResult
    public fun actionBasicDetailAddressToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_basicDetailAddress_to_login)
  }

  private data class ActionBasicDetailAddressToVerifyOtp(
    public val isFromRegister: Boolean = true,
    public val email: String? = "null",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_basicDetailAddress_to_verifyOtp

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromRegister", this.isFromRegister)
        result.putString("email", this.email)
        return result
      }
  }
}
