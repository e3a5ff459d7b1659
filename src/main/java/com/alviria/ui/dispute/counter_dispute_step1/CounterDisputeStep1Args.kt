/*
 * Carries one required transaction object into the first counter-dispute screen, under the key
 * "disputeModel". It converts that object to and from a Bundle or a SavedStateHandle. Writers
 * choose Parcelable first and Serializable second, by checking MerchantCardTransaction's class at
 * runtime. Readers accept either form and cast the value back. Reading throws when the key is
 * absent or holds null, so a built instance always has a non-null model.
 */
package com.alviria.ui.dispute.counter_dispute_step1

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alviria.data.model.MerchantCardTransaction
import java.io.Serializable

data class CounterDisputeStep1Args(
  val disputeModel: MerchantCardTransaction
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not the instance, so every call takes the same
    // branch. A type that implements both interfaces goes through Parcelable.
    if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
      result.putParcelable("disputeModel", this.disputeModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
      result.putSerializable("disputeModel", this.disputeModel as Serializable)
    } else {
      // Reached only if MerchantCardTransaction implements neither interface, and then nothing is
      // written.
      throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
      // The cast to Parcelable or Serializable keeps the stored form the same as the one written
      // by toBundle.
      result.set("disputeModel", this.disputeModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
      result.set("disputeModel", this.disputeModel as Serializable)
    } else {
      throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CounterDisputeStep1Args {
      // Setting the class loader lets the Bundle unparcel the app's own Parcelable class when the
      // value is read.
      bundle.classLoader = CounterDisputeStep1Args::class.java.classLoader
      val __disputeModel : MerchantCardTransaction?
      if (bundle.containsKey("disputeModel")) {
        if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java) ||
            Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
          // get returns the object whichever way it was written. A stored value of another type
          // makes the cast throw ClassCastException.
          __disputeModel = bundle.get("disputeModel") as MerchantCardTransaction?
        } else {
          throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from a missing key.
        if (__disputeModel == null) {
          throw IllegalArgumentException("Argument \"disputeModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"disputeModel\" is missing and does not have an android:defaultValue")
      }
      return CounterDisputeStep1Args(__disputeModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CounterDisputeStep1Args {
      val __disputeModel : MerchantCardTransaction?
      if (savedStateHandle.contains("disputeModel")) {
        if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java) ||
            Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
          __disputeModel = savedStateHandle.get<MerchantCardTransaction?>("disputeModel")
        } else {
          throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__disputeModel == null) {
          throw IllegalArgumentException("Argument \"disputeModel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"disputeModel\" is missing and does not have an android:defaultValue")
      }
      return CounterDisputeStep1Args(__disputeModel)
    }
  }
}
