/*
 * Builds the navigation requests that lead away from the dispute detail screen. One accepts the
 * dispute and one starts a counter-dispute, and each carries the selected transaction. Callers use
 * only the two companion factories, which return the private data classes typed as plain
 * NavDirections. The navigation component then reads actionId to pick the route and arguments to
 * fill the destination's Bundle. Both classes pack the transaction the same way, under the same
 * key.
 */
package com.alviria.ui.dispute.dispute_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alviria.R
import com.alviria.data.model.MerchantCardTransaction
import java.io.Serializable

/**
 * The private constructor means the class is never created; it only holds its companion factories.
 */
class DisputeDetailDirections private constructor() {
    private data class ActionDisputeDetailToAcceptDispute(
        val disputeModel: MerchantCardTransaction,
    ) : NavDirections {
        /**
         * Each read builds a new Bundle. The type check runs at runtime on the class, so
         * Parcelable is used when the class is both. A class that is neither makes this getter
         * throw, while the factory call still succeeds.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
                // A destination has to read the value back under the key "disputeModel" with the
                // matching Parcelable or Serializable getter.
                result.putParcelable("disputeModel", this.disputeModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
                result.putSerializable("disputeModel", this.disputeModel as Serializable)
            } else {
                throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int = R.id.action_disputeDetail_to_acceptDispute
    }

    private data class ActionDisputeDetailToCounterDisputeStep1(
        val disputeModel: MerchantCardTransaction,
    ) : NavDirections {
        /**
         * Packs the transaction the same way as the accept action does; only actionId differs.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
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

        override val actionId: Int = R.id.action_disputeDetail_to_counterDisputeStep1
    }

    companion object {
        fun actionDisputeDetailToAcceptDispute(disputeModel: MerchantCardTransaction): NavDirections
                = ActionDisputeDetailToAcceptDispute(disputeModel)

        fun actionDisputeDetailToCounterDisputeStep1(disputeModel: MerchantCardTransaction):
                NavDirections = ActionDisputeDetailToCounterDisputeStep1(disputeModel)
    }
}
