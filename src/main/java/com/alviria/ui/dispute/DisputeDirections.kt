/*
 * Builds the navigation action that opens the dispute detail screen and carries one
 * MerchantCardTransaction under the "disputeModel" key. Callers get a NavDirections from the
 * companion factory. The private data class supplies the action id and builds a new Bundle each
 * time arguments is read.
 */
package com.alviria.ui.dispute

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alviria.R
import com.alviria.data.model.MerchantCardTransaction
import java.io.Serializable

class DisputeDirections private constructor() {
  private data class ActionDisputeToDisputeDetail(
    public val disputeModel: MerchantCardTransaction,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dispute_to_disputeDetail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, so every instance takes the same branch.
        // Parcelable is tried before Serializable. A model that is neither throws only when
        // arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
          result.putParcelable("disputeModel", this.disputeModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
          result.putSerializable("disputeModel", this.disputeModel as Serializable)
        } else {
          throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionDisputeToDisputeDetail(disputeModel: MerchantCardTransaction): NavDirections = ActionDisputeToDisputeDetail(disputeModel)
  }
}
