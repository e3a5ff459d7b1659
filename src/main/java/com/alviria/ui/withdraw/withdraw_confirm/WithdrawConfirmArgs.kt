/*
 * Carries the two inputs of the withdraw-confirm screen, a BigDecimal amount and a Float available
 * balance. It converts them to and from a Bundle or a SavedStateHandle under the keys "amount" and
 * "available_balance". The to* methods write both keys, and the from* factories read them back.
 * The factories throw IllegalArgumentException when either key is absent or the amount is null, so
 * writers and readers must use these exact key strings. BigDecimal is Serializable but not
 * Parcelable, so every amount path goes through the Serializable branch.
 */
package com.alviria.ui.withdraw.withdraw_confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

/**
 * Both fields are required and have no defaults, so a source missing either key cannot be turned
 * back into this class.
 */
data class WithdrawConfirmArgs(
  val amount: BigDecimal,
  val availableBalance: Float
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // For BigDecimal this check is false and the Serializable check is true, so the amount is
    // stored with putSerializable and the throwing branch is not taken.
    if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.putParcelable("amount", this.amount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.putSerializable("amount", this.amount as Serializable)
    } else {
      throw UnsupportedOperationException(BigDecimal::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The balance is stored as a primitive float, which fromBundle reads back with getFloat.
    result.putFloat("available_balance", this.availableBalance)
    return result
  }

  /**
   * Writes the same two keys as toBundle, so fromSavedStateHandle can read a handle built here.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.set("amount", this.amount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.set("amount", this.amount as Serializable)
    } else {
      throw UnsupportedOperationException(BigDecimal::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("available_balance", this.availableBalance)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WithdrawConfirmArgs {
      // Sets the class loader before any read, so stored values are unmarshalled with the loader
      // that loaded this class.
      bundle.classLoader = WithdrawConfirmArgs::class.java.classLoader
      val __amount : BigDecimal?
      if (bundle.containsKey("amount")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          // A key explicitly holding null yields null here and is rejected just below, while a
          // value of another type under this key throws ClassCastException from the cast.
          __amount = bundle.get("amount") as BigDecimal?
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __availableBalance : Float
      // getFloat returns 0.0 for a missing key, so only this containsKey check tells an absent
      // balance apart from a stored zero.
      if (bundle.containsKey("available_balance")) {
        __availableBalance = bundle.getFloat("available_balance")
      } else {
        throw IllegalArgumentException("Required argument \"available_balance\" is missing and does not have an android:defaultValue")
      }
      return WithdrawConfirmArgs(__amount, __availableBalance)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WithdrawConfirmArgs {
      val __amount : BigDecimal?
      if (savedStateHandle.contains("amount")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          __amount = savedStateHandle.get<BigDecimal?>("amount")
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __availableBalance : Float?
      if (savedStateHandle.contains("available_balance")) {
        // Unlike Bundle.getFloat, this get returns null for a key mapped to null, so null has to
        // be rejected explicitly before it reaches the non-null Float field.
        __availableBalance = savedStateHandle.get<Float?>("available_balance")
        if (__availableBalance == null) {
          throw IllegalArgumentException("Argument \"available_balance\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"available_balance\" is missing and does not have an android:defaultValue")
      }
      return WithdrawConfirmArgs(__amount, __availableBalance)
    }
  }
}
