/*
 * Builds the two NavDirections the new-password screen navigates with. One carries four string
 * arguments to the common success page, and one carries no arguments to login.
 */
package com.alviria.ui.change_password.new_password

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the newPassword destination; each result must be
 * passed to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class NewPasswordDirections private constructor() {
  companion object {
    /**
     * When successCommon is omitted it becomes the four-letter text "null", not a null value, and
     * the target receives that text.
     */
    @CheckResult
    public fun actionNewPasswordToSuccessPageCommon(title: String, successTitle: String, newEmail: String, successCommon: String? = "null"): NavDirections =
        ActionNewPasswordToSuccessPageCommon(title, successTitle, newEmail, successCommon)

    @CheckResult
    public fun actionNewPasswordToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newPassword_to_login)
  }

  private data class ActionNewPasswordToSuccessPageCommon(
    public val title: String,
    public val successTitle: String,
    public val newEmail: String,
    public val successCommon: String? = "null",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_newPassword_to_successPageCommon

    /**
     * A new Bundle is built on each read, with snake_case keys; for example, successTitle is
     * stored under "success_title".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("success_title", this.successTitle)
        result.putString("new_email", this.newEmail)
        result.putString("success_common", this.successCommon)
        return result
      }
  }
}
