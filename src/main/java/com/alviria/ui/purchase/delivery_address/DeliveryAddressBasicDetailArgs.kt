/*
 * Reads and writes the destination's single boolean flag in Bundle and SavedStateHandle form,
 * defaulting to false when it is absent.
 */
package com.alviria.ui.purchase.delivery_address

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the DeliveryAddressBasicDetail destination, read from the keys "isFromEdit".
 * Missing optional keys take the graph's default values.
 */
data class DeliveryAddressBasicDetailArgs(
  val isFromEdit: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromEdit", this.isFromEdit)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromEdit", this.isFromEdit)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryAddressBasicDetailArgs {
      bundle.setClassLoader(DeliveryAddressBasicDetailArgs::class.java.classLoader)
      val __isFromEdit : Boolean
      if (bundle.containsKey("isFromEdit")) {
        // getBoolean returns a primitive, so no null check is needed on this path.
        __isFromEdit = bundle.getBoolean("isFromEdit")
      } else {
        __isFromEdit = false
      }
      return DeliveryAddressBasicDetailArgs(__isFromEdit)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeliveryAddressBasicDetailArgs {
      // Nullable here, unlike in fromBundle, because a SavedStateHandle may hold an explicit null.
      val __isFromEdit : Boolean?
      if (savedStateHandle.contains("isFromEdit")) {
        __isFromEdit = savedStateHandle["isFromEdit"]
        // An explicit null throws, even though a missing key quietly gives false.
        if (__isFromEdit == null) {
          throw IllegalArgumentException("Argument \"isFromEdit\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Same default as the constructor parameter, so both readers agree on an absent key.
        __isFromEdit = false
      }
      return DeliveryAddressBasicDetailArgs(__isFromEdit)
    }
  }
}
