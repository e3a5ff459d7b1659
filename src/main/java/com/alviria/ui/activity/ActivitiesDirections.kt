/*
 * Provides the navigation action from the activities screen to a single transaction's view,
 * carrying the chosen transaction as a Bundle argument.
 */
package com.alviria.ui.activity

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.alviria.R
import com.alviria.data.model.MerchantCardTransaction

import java.io.Serializable

/**
 * The private constructor makes the companion factory the only way to obtain the action.
 */
class ActivitiesDirections private constructor() {
  private data class ActionActivitiesToViewTransaction(
    public val merchantTransaction: MerchantCardTransaction,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_activities_to_viewTransaction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checked at runtime against the model class: Parcelable is tried first and Serializable
        // second, and any other type makes building the arguments throw.
        if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
          result.putParcelable("merchantTransaction", this.merchantTransaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
          result.putSerializable("merchantTransaction", this.merchantTransaction as Serializable)
        } else {
          throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionActivitiesToViewTransaction(merchantTransaction: MerchantCardTransaction):
        NavDirections = ActionActivitiesToViewTransaction(merchantTransaction)
  }
}
