/*
 * Builds the one action leaving OTP verification, which opens the common success page with four
 * string arguments. The factory wraps its parameters in a private data class whose arguments
 * getter creates a fresh Bundle on each read. It stores them under snake_case keys such as
 * "success_title" and "new_email", which differ from the property names. successCommon defaults to
 * the four-letter text "null", not to a null reference, so callers that omit it still send that
 * text.
 */
package com.alviria.ui.change_email_address.verify_email_address_otp

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the verifyEmailAddressOtp destination; each result
 * must be passed to NavController.navigate. Argument keys match the ones the target destination
 * reads.
 */
class VerifyEmailAddressOtpDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionVerifyEmailAddressOtpToSuccessPageCommon(title: String, successTitle: String, newEmail: String, successCommon: String? = "null"): NavDirections =
        ActionVerifyEmailAddressOtpToSuccessPageCommon(title, successTitle, newEmail, successCommon)
  }

  private data class ActionVerifyEmailAddressOtpToSuccessPageCommon(
    public val title: String,
    public val successTitle: String,
    public val newEmail: String,
    public val successCommon: String? = "null",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_verifyEmailAddressOtp_to_successPageCommon

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("success_title", this.successTitle)
        result.putString("new_email", this.newEmail)
        // An explicit null successCommon is stored as a null string under its key.
        result.putString("success_common", this.successCommon)
        return result
      }
  }
}
