/*
 * Builds the forward move from counter-dispute step 1 to step 2 and carries the selected
 * transaction along. The public factory wraps the model in a private NavDirections. Its arguments
 * getter writes the model under "disputeModel", the same key that CounterDisputeStep1Args uses.
 */
package com.alviria.ui.dispute.counter_dispute_step1

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alviria.R
import com.alviria.data.model.MerchantCardTransaction
import java.io.Serializable

class CounterDisputeStep1Directions private constructor() {
  companion object {
    public fun
        actionCounterDisputeStep1ToCounterDisputeStep2(disputeModel: MerchantCardTransaction):
        NavDirections = ActionCounterDisputeStep1ToCounterDisputeStep2(disputeModel)
  }

  private data class ActionCounterDisputeStep1ToCounterDisputeStep2(
    val disputeModel: MerchantCardTransaction
  ) : NavDirections {
    override val actionId: Int = R.id.action_counterDisputeStep1_to_counterDisputeStep2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins over Serializable. The branch depends only on MerchantCardTransaction's
        // class, so the exception below is thrown on every navigation or on none.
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
}
