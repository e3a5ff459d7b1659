/*
 * Builds the single navigation action from this screen to the new-password screen. The private
 * constructor leaves the companion factory as the only way in.
 */
package com.alviria.ui.forget_password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

class ForgetPasswordDirections private constructor() {
  companion object {
    fun actionForgetPasswordToNewPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgetPassword_to_newPassword)
  }
}
