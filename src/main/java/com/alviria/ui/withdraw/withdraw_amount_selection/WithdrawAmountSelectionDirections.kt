/*
 * Builds the NavDirections for moving from amount selection to the confirmation. The companion
 * function wraps the amount and the balance in a private data class. Its arguments getter writes
 * both values into a fresh Bundle on each read.
 */
package com.alviria.ui.withdraw.withdraw_amount_selection

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.alviria.R
import java.io.Serializable
import java.math.BigDecimal

/**
 * Factory functions for the actions leaving the withdrawAmountSelection destination; each result
 * must be passed to NavController.navigate. Argument keys match the ones the target destination
 * reads.
 */
class WithdrawAmountSelectionDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionWithdrawAmountSelectionToWithdrawConfirm(amount: BigDecimal, availableBalance: Float): NavDirections =
        ActionWithdrawAmountSelectionToWithdrawConfirm(amount, availableBalance)
  }

  private data class ActionWithdrawAmountSelectionToWithdrawConfirm(
    public val amount: BigDecimal,
    public val availableBalance: Float,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_withdrawAmountSelection_to_withdrawConfirm

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // BigDecimal implements Serializable but not Parcelable. So for this type the middle
        // branch runs and putSerializable stores the amount, and the other two branches never run.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putParcelable("amount", this.amount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putSerializable("amount", this.amount as Serializable)
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The balance is stored under "available_balance", not under the parameter's name, so the
        // destination has to read that key.
        result.putFloat("available_balance", this.availableBalance)
        return result
      }
  }
}
