/*
 * Builds the navigation action from the report screen to the transaction screen, with one
 * MerchantCardTransaction as its only argument. The companion factory wraps the transaction in a
 * private NavDirections data class. Its arguments getter packs the transaction into a new Bundle
 * under the key "merchantTransaction".
 */
package com.alviria.ui.report.view_report

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alviria.R
import com.alviria.data.model.MerchantCardTransaction
import java.io.Serializable

class ViewReportDirections private constructor() {
  private data class ActionViewReportToViewTransaction(
    val merchantTransaction: MerchantCardTransaction
  ) : NavDirections {
    override val actionId: Int = R.id.action_viewReport_to_viewTransaction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The checks test the model class, not the instance, so every call takes the same branch.
        // Parcelable is tried before Serializable. A class that implements neither makes reading
        // the arguments throw.
        if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
          result.putParcelable("merchantTransaction", this.merchantTransaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
          result.putSerializable("merchantTransaction",
              this.merchantTransaction as Serializable)
        } else {
          throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionViewReportToViewTransaction(merchantTransaction: MerchantCardTransaction):
        NavDirections = ActionViewReportToViewTransaction(merchantTransaction)
  }
}
