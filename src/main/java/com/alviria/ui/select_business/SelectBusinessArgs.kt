/*
 * Converts the single flag of the select-business screen between this data class, a Bundle and a
 * SavedStateHandle under one key; the two readers differ only in how they treat a stored null.
 */
package com.alviria.ui.select_business

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the SelectBusiness destination, read from the keys "isFromChangeBusiness". Missing
 * optional keys take the graph's default values.
 */
data class SelectBusinessArgs(
  val isFromChangeBusiness: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromChangeBusiness", this.isFromChangeBusiness)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromChangeBusiness", this.isFromChangeBusiness)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectBusinessArgs {
      bundle.setClassLoader(SelectBusinessArgs::class.java.classLoader)
      val __isFromChangeBusiness : Boolean
      if (bundle.containsKey("isFromChangeBusiness")) {
        // getBoolean cannot return null, so this path has no null check; a value that is not a
        // boolean reads as false.
        __isFromChangeBusiness = bundle.getBoolean("isFromChangeBusiness")
      } else {
        __isFromChangeBusiness = false
      }
      return SelectBusinessArgs(__isFromChangeBusiness)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectBusinessArgs {
      // Nullable because a SavedStateHandle can hold a null under the key, which throws below; an
      // absent key still gives false.
      val __isFromChangeBusiness : Boolean?
      if (savedStateHandle.contains("isFromChangeBusiness")) {
        __isFromChangeBusiness = savedStateHandle["isFromChangeBusiness"]
        if (__isFromChangeBusiness == null) {
          throw IllegalArgumentException("Argument \"isFromChangeBusiness\" is marked as non-null but was passed a null value.")
        }
      } else {
        __isFromChangeBusiness = false
      }
      return SelectBusinessArgs(__isFromChangeBusiness)
    }
  }
}
