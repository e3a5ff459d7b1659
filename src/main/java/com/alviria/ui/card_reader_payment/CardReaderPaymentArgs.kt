/*
 * Carries the three navigation arguments of the card reader payment screen both ways. toBundle and
 * toSavedStateHandle write every field under fixed keys, and fromBundle and fromSavedStateHandle
 * read the same keys back into a new instance. The keys must stay identical on both sides, because
 * a key renamed on one side makes the reader treat that argument as missing. Both readers give
 * is_from_tap_2_pay the same default as the constructor, so any instance survives a round trip
 * through either container unchanged.
 */
package com.alviria.ui.card_reader_payment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the CardReaderPayment destination, read from the keys "amount", "is_from_connect",
 * "is_from_tap_2_pay". Missing optional keys take the graph's default values. A missing required
 * key throws IllegalArgumentException.
 */
data class CardReaderPaymentArgs(
  val amount: String,
  val isFromConnect: Boolean,
  val isFromTap2Pay: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    // All three keys are always written, the tap-to-pay flag included, so a bundle made here never
    // needs the fallback in fromBundle.
    val result = Bundle()
    result.putString("amount", this.amount)
    result.putBoolean("is_from_connect", this.isFromConnect)
    result.putBoolean("is_from_tap_2_pay", this.isFromTap2Pay)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("amount", this.amount)
    result.set("is_from_connect", this.isFromConnect)
    result.set("is_from_tap_2_pay", this.isFromTap2Pay)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardReaderPaymentArgs {
      // The loader is set before the first read, which is when the bundle unparcels its contents.
      bundle.setClassLoader(CardReaderPaymentArgs::class.java.classLoader)
      val __amount : String?
      if (bundle.containsKey("amount")) {
        __amount = bundle.getString("amount")
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __isFromConnect : Boolean
      if (bundle.containsKey("is_from_connect")) {
        // getBoolean returns a primitive, so unlike the saved-state reader there is no null value
        // to reject here.
        __isFromConnect = bundle.getBoolean("is_from_connect")
      } else {
        throw IllegalArgumentException("Required argument \"is_from_connect\" is missing and does not have an android:defaultValue")
      }
      val __isFromTap2Pay : Boolean
      if (bundle.containsKey("is_from_tap_2_pay")) {
        __isFromTap2Pay = bundle.getBoolean("is_from_tap_2_pay")
      } else {
        __isFromTap2Pay = false
      }
      return CardReaderPaymentArgs(__amount, __isFromConnect, __isFromTap2Pay)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardReaderPaymentArgs {
      val __amount : String?
      if (savedStateHandle.contains("amount")) {
        __amount = savedStateHandle["amount"]
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __isFromConnect : Boolean?
      if (savedStateHandle.contains("is_from_connect")) {
        // The handle stores boxed values that can be null, so a key that is present but holds null
        // is rejected even for the Boolean flags.
        __isFromConnect = savedStateHandle["is_from_connect"]
        if (__isFromConnect == null) {
          throw IllegalArgumentException("Argument \"is_from_connect\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"is_from_connect\" is missing and does not have an android:defaultValue")
      }
      val __isFromTap2Pay : Boolean?
      if (savedStateHandle.contains("is_from_tap_2_pay")) {
        __isFromTap2Pay = savedStateHandle["is_from_tap_2_pay"]
        if (__isFromTap2Pay == null) {
          throw IllegalArgumentException("Argument \"is_from_tap_2_pay\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent flag falls back to false, which is also the constructor parameter's default.
        __isFromTap2Pay = false
      }
      return CardReaderPaymentArgs(__amount, __isFromConnect, __isFromTap2Pay)
    }
  }
}
