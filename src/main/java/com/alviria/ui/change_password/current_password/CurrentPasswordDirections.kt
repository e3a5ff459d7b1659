package com.alviria.ui.change_password.current_password

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

/**
 * Factory functions for the actions leaving the currentPassword destination; each result must be
 * passed to NavController.navigate. Argument keys match the ones the target destination reads.
 */
class CurrentPasswordDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionCurrentPasswordToNewPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_currentPassword_to_newPassword)

    @CheckResult
    public fun actionCurrentPasswordToChangeNumber(isFromForgetPassword: Boolean = false): NavDirections =
        ActionCurrentPasswordToChangeNumber(isFromForgetPassword)
  }

  private data class ActionCurrentPasswordToChangeNumber(
    public val isFromForgetPassword: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_currentPassword_to_changeNumber

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromForgetPassword", this.isFromForgetPassword)
        return result
      }
  }
}
