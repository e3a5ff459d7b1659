/*
 * Converts the AddToCart destination's one required string argument between its Bundle and
 * SavedStateHandle forms. toBundle() and toSavedStateHandle() write it under the same key that the
 * two companion readers look up. A value written by one is therefore read back by the matching
 * reader.
 */
package com.alviria.ui.purchase.add_to_cart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the AddToCart destination, read from the keys "productModel". A missing required
 * key throws IllegalArgumentException.
 */
data class AddToCartArgs(
  val productModel: String
) : NavArgs {
  /**
   * Writes only the key that this class reads back, so fromBundle(toBundle()) returns an equal
   * object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productModel", this.productModel)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productModel", this.productModel)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddToCartArgs {
      // Sets the loader before any read, since the Bundle may have come from a parcel.
      bundle.setClassLoader(AddToCartArgs::class.java.classLoader)
      val __productModel : String?
      if (bundle.containsKey("productModel")) {
        __productModel = bundle.getString("productModel")
        // A present key holding null fails just as a missing key does, because there is no default
        // to fall back on.
        if (__productModel == null) {
          throw IllegalArgumentException("Argument \"productModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productModel\" is missing and does not have an android:defaultValue")
      }
      return AddToCartArgs(__productModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddToCartArgs {
      val __productModel : String?
      if (savedStateHandle.contains("productModel")) {
        __productModel = savedStateHandle["productModel"]
        if (__productModel == null) {
          throw IllegalArgumentException("Argument \"productModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productModel\" is missing and does not have an android:defaultValue")
      }
      return AddToCartArgs(__productModel)
    }
  }
}
