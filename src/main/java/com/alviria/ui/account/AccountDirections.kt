/*
 * Navigation actions leaving the account screen: one to settings with no arguments, and one to
 * withdraw amount selection that carries the balance as a float.
 */
package com.alviria.ui.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

class AccountDirections private constructor() {
  private data class ActionAccountToWithdrawAmountSelection(
    val amount: Float
  ) : NavDirections {
    override val actionId: Int = R.id.action_account_to_withdrawAmountSelection

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "amount" must match the argument name the destination reads. A new Bundle is
        // built on each access.
        result.putFloat("amount", this.amount)
        return result
      }
  }

  companion object {
    public fun actionAccountToWithdrawAmountSelection(amount: Float): NavDirections =
        ActionAccountToWithdrawAmountSelection(amount)

    /**
     * No arguments, so the plain action-only direction is enough.
     */
    public fun actionAccountToSetting(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_to_setting)
  }
}
