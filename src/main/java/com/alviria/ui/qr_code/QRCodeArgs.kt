/*
 * Converts the QRCode screen's single amount argument between this data class and either a Bundle
 * or a SavedStateHandle, in both directions. Reading from either source also throws
 * IllegalArgumentException when the key is present but holds null.
 */
package com.alviria.ui.qr_code

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the QRCode destination, read from the keys "amount". A missing required key throws
 * IllegalArgumentException.
 */
data class QRCodeArgs(
  val amount: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("amount", this.amount)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("amount", this.amount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QRCodeArgs {
      // The class loader is set before any value is read, so values unparcelled from the bundle
      // resolve against this app's classes.
      bundle.setClassLoader(QRCodeArgs::class.java.classLoader)
      val __amount : String?
      if (bundle.containsKey("amount")) {
        __amount = bundle.getString("amount")
        // containsKey alone is not enough: a key mapped to null still fails here.
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      return QRCodeArgs(__amount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QRCodeArgs {
      val __amount : String?
      if (savedStateHandle.contains("amount")) {
        __amount = savedStateHandle["amount"]
        // Same rule as the bundle path: a present key holding null is rejected just like a missing
        // one.
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      return QRCodeArgs(__amount)
    }
  }
}
