/*
 * Carries the single isFromIdProof flag between a typed object, a navigation bundle and a
 * SavedStateHandle. Every writer and reader here uses the same key.
 */
package com.alviria.ui.signup.identification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the Identification destination, read from the keys "isFromIdProof". Missing
 * optional keys take the graph's default values.
 */
data class IdentificationArgs(
  val isFromIdProof: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromIdProof", this.isFromIdProof)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromIdProof", this.isFromIdProof)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IdentificationArgs {
      // The class loader is set before reading, so values unparcelled from the bundle resolve
      // against this app's classes.
      bundle.setClassLoader(IdentificationArgs::class.java.classLoader)
      val __isFromIdProof : Boolean
      if (bundle.containsKey("isFromIdProof")) {
        // A non-boolean value stored under the key reads as false.
        __isFromIdProof = bundle.getBoolean("isFromIdProof")
      } else {
        // An absent key yields true, the same value as the constructor default.
        __isFromIdProof = true
      }
      return IdentificationArgs(__isFromIdProof)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IdentificationArgs {
      val __isFromIdProof : Boolean?
      if (savedStateHandle.contains("isFromIdProof")) {
        // A key that is present but holds null is rejected below rather than defaulted.
        __isFromIdProof = savedStateHandle["isFromIdProof"]
        if (__isFromIdProof == null) {
          throw IllegalArgumentException("Argument \"isFromIdProof\" is marked as non-null but was passed a null value.")
        }
      } else {
        __isFromIdProof = true
      }
      return IdentificationArgs(__isFromIdProof)
    }
  }
}
