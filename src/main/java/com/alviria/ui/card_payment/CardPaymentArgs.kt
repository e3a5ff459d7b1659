/*
 * Moves the card payment screen's one argument, the payment type it was opened from, between a
 * typed object and either a Bundle or a SavedStateHandle. The writers store it under
 * "from_payment_type". The two readers follow the same rule: an absent key gives
 * "from_card_reader", and a key that is present but null throws. Both sources therefore give the
 * same object for the same stored value.
 */
package com.alviria.ui.card_payment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the CardPayment destination, read from the keys "from_payment_type". Missing
 * optional keys take the graph's default values.
 */
data class CardPaymentArgs(
  val fromPaymentType: String = "from_card_reader"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("from_payment_type", this.fromPaymentType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("from_payment_type", this.fromPaymentType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardPaymentArgs {
      // The bundle's class loader is set before any value is read, so values it unparcels resolve
      // against this app's classes.
      bundle.setClassLoader(CardPaymentArgs::class.java.classLoader)
      val __fromPaymentType : String?
      if (bundle.containsKey("from_payment_type")) {
        __fromPaymentType = bundle.getString("from_payment_type")
        // A key stored with a null value is refused, not replaced by the default; only a key that
        // is missing altogether gets "from_card_reader".
        if (__fromPaymentType == null) {
          throw IllegalArgumentException("Argument \"from_payment_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __fromPaymentType = "from_card_reader"
      }
      return CardPaymentArgs(__fromPaymentType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardPaymentArgs {
      val __fromPaymentType : String?
      if (savedStateHandle.contains("from_payment_type")) {
        __fromPaymentType = savedStateHandle["from_payment_type"]
        if (__fromPaymentType == null) {
          throw IllegalArgumentException("Argument \"from_payment_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __fromPaymentType = "from_card_reader"
      }
      return CardPaymentArgs(__fromPaymentType)
    }
  }
}
