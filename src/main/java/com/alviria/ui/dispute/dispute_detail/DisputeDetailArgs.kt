/*
 * Writes the disputed transaction to a Bundle or SavedStateHandle under one key and reads it back.
 * The writers pick putParcelable or putSerializable by checking at run time which interface
 * MerchantCardTransaction implements, and Parcelable wins if it implements both. The readers
 * require the key to be present, cast the stored object to MerchantCardTransaction and reject
 * null, so every built instance holds a non-null transaction. navArgs in the fragment builds its
 * instance through fromBundle.
 */
package com.alviria.ui.dispute.dispute_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alviria.data.model.MerchantCardTransaction
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Arguments of the DisputeDetail destination, read from the keys "disputeModel". A missing
 * required key throws IllegalArgumentException.
 */
data class DisputeDetailArgs(
  val disputeModel: MerchantCardTransaction
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the instance, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
      result.putParcelable("disputeModel", this.disputeModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
      result.putSerializable("disputeModel", this.disputeModel as Serializable)
    } else {
      // Reached only when the class implements neither interface; the value is not written.
      throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Mirrors toBundle: the same Parcelable-first check decides which cast the value is stored
    // under.
    if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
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
    fun fromBundle(bundle: Bundle): DisputeDetailArgs {
      // Setting the class loader lets the bundle unparcel the app's own model class when the value
      // is read.
      bundle.setClassLoader(DisputeDetailArgs::class.java.classLoader)
      val __disputeModel : MerchantCardTransaction?
      if (bundle.containsKey("disputeModel")) {
        if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java) ||
            Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
          // bundle.get returns whatever object is stored, and the cast throws ClassCastException
          // if the key holds a different type.
          __disputeModel = bundle.get("disputeModel") as MerchantCardTransaction?
        } else {
          throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is an error as well, not only a missing key.
        if (__disputeModel == null) {
          throw IllegalArgumentException("Argument \"disputeModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"disputeModel\" is missing and does not have an android:defaultValue")
      }
      return DisputeDetailArgs(__disputeModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DisputeDetailArgs {
      val __disputeModel : MerchantCardTransaction?
      if (savedStateHandle.contains("disputeModel")) {
        if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java) ||
            Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
          // Unlike fromBundle, no class loader is set, because the handle's get only casts the
          // stored value.
          __disputeModel = savedStateHandle.get<MerchantCardTransaction?>("disputeModel")
        } else {
          throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__disputeModel == null) {
          throw IllegalArgumentException("Argument \"disputeModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"disputeModel\" is missing and does not have an android:defaultValue")
      }
      return DisputeDetailArgs(__disputeModel)
    }
  }
}
