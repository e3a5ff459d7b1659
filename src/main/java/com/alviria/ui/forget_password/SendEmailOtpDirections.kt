package com.alviria.ui.forget_password

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the sendEmailOtp destination; each result must be
 * passed to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class SendEmailOtpDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionSendEmailOtpToForgetPassword(mobileNumber: String? = "null", isFromForgetPassword: Boolean = false): NavDirections =
        ActionSendEmailOtpToForgetPassword(mobileNumber, isFromForgetPassword)
  }

  private data class ActionSendEmailOtpToForgetPassword(
    public val mobileNumber: String? = "null",
    public val isFromForgetPassword: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_sendEmailOtp_to_forgetPassword

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mobile_number", this.mobileNumber)
        result.putBoolean("isFromForgetPassword", this.isFromForgetPassword)
        return result
      }
  }
}
