/*
 * Provides the argument-free navigation action from the withdraw-confirm screen to its success
 * screen through a companion factory.
 */
package com.alviria.ui.withdraw.withdraw_confirm

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

class WithdrawConfirmDirections private constructor() {
  companion object {
    fun actionWithdrawConfirmToWithdrawConfirmedSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_withdrawConfirm_to_withdrawConfirmedSuccess)
  }
}
