/*
 * Converts the screen's single float argument between a Bundle or SavedStateHandle and a typed
 * object. Both directions use the same "amount" key, so a round trip gives an equal object.
 */
package com.alviria.ui.withdraw.withdraw_amount_selection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the WithdrawAmountSelection destination, read from the keys "amount". A missing
 * required key throws IllegalArgumentException.
 */
data class WithdrawAmountSelectionArgs(
  val amount: Float
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putFloat("amount", this.amount)
    return result
  }

  /**
   * Writes the same key as toBundle, so fromSavedStateHandle can read back what this produces.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("amount", this.amount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WithdrawAmountSelectionArgs {
      bundle.setClassLoader(WithdrawAmountSelectionArgs::class.java.classLoader)
      val __amount : Float
      if (bundle.containsKey("amount")) {
        // The containsKey check is needed because getFloat returns 0 for a missing key, which
        // would read as a real zero balance.
        __amount = bundle.getFloat("amount")
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      return WithdrawAmountSelectionArgs(__amount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WithdrawAmountSelectionArgs {
      val __amount : Float?
      if (savedStateHandle.contains("amount")) {
        // A key that is present but holds null is rejected separately from a missing key.
        __amount = savedStateHandle["amount"]
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      return WithdrawAmountSelectionArgs(__amount)
    }
  }
}
