/*
 * Carries one MerchantCardTransaction as a navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "merchantTransaction". On write, a runtime check on
 * the class picks Parcelable storage first and Serializable second. If the class is neither, it
 * throws UnsupportedOperationException. On read, the key must be present and its value non-null,
 * so both directions must use the same key string.
 */
package com.alviria.ui.view_transaction

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alviria.data.model.MerchantCardTransaction
import java.io.Serializable

data class ViewTransactionArgs(
    val merchantTransaction: MerchantCardTransaction
) : NavArgs {
    /**
     * The suppressed casts below only run after isAssignableFrom has confirmed that the class
     * implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored as a
        // Parcelable.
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

    /**
     * Same branching as toBundle, but the object goes into a SavedStateHandle under the same key.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
            result.set("merchantTransaction", this.merchantTransaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
            result.set("merchantTransaction", this.merchantTransaction as Serializable)
        } else {
            throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewTransactionArgs {
            // Giving the Bundle this class's loader lets it find the transaction's class when it
            // unparcels the stored value.
            bundle.setClassLoader(ViewTransactionArgs::class.java.classLoader)
            val __merchantTransaction : MerchantCardTransaction?
            if (bundle.containsKey("merchantTransaction")) {
                if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java) ||
                    Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
                    // The stored object is the transaction itself in either storage form, so one
                    // cast back covers both branches.
                    __merchantTransaction = bundle.get("merchantTransaction") as MerchantCardTransaction?
                } else {
                    throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, separately from a
                // missing key below.
                if (__merchantTransaction == null) {
                    throw IllegalArgumentException("Argument \"merchantTransaction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantTransaction\" is missing and does not have an android:defaultValue")
            }
            return ViewTransactionArgs(__merchantTransaction)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewTransactionArgs {
            // Mirrors fromBundle: a missing key and a null value each throw
            // IllegalArgumentException, so the returned args always hold a transaction.
            val __merchantTransaction : MerchantCardTransaction?
            if (savedStateHandle.contains("merchantTransaction")) {
                if (Parcelable::class.java.isAssignableFrom(MerchantCardTransaction::class.java) ||
                    Serializable::class.java.isAssignableFrom(MerchantCardTransaction::class.java)) {
                    __merchantTransaction = savedStateHandle.get<MerchantCardTransaction?>("merchantTransaction")
                } else {
                    throw UnsupportedOperationException(MerchantCardTransaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__merchantTransaction == null) {
                    throw IllegalArgumentException("Argument \"merchantTransaction\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantTransaction\" is missing and does not have an android:defaultValue")
            }
            return ViewTransactionArgs(__merchantTransaction)
        }
    }
}
