/*
 * Converts the two required ProofOfId flags between a typed object, a navigation bundle and a
 * SavedStateHandle. toBundle and toSavedStateHandle write both keys. The two factory functions
 * read them back and fail instead of defaulting when either key is absent.
 */
package com.alviria.ui.signup.proof_of_id

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the ProofOfId destination, read from the keys "isFromProofOfId", "isFromOpener". A
 * missing required key throws IllegalArgumentException.
 */
data class ProofOfIdArgs(
  val isFromProofOfId: Boolean,
  val isFromOpener: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromProofOfId", this.isFromProofOfId)
    result.putBoolean("isFromOpener", this.isFromOpener)
    // Both flags are written even when false, so fromBundle never sees them as missing.
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromProofOfId", this.isFromProofOfId)
    result.set("isFromOpener", this.isFromOpener)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProofOfIdArgs {
      bundle.setClassLoader(ProofOfIdArgs::class.java.classLoader)
      val __isFromProofOfId : Boolean
      // isFromProofOfId is checked first, so when both keys are missing the exception names
      // isFromProofOfId. For example, a bundle holding only isFromOpener=true fails here.
      if (bundle.containsKey("isFromProofOfId")) {
        // Bundle.getBoolean reads a value of another type under this key as false.
        __isFromProofOfId = bundle.getBoolean("isFromProofOfId")
      } else {
        throw IllegalArgumentException("Required argument \"isFromProofOfId\" is missing and does not have an android:defaultValue")
      }
      val __isFromOpener : Boolean
      if (bundle.containsKey("isFromOpener")) {
        __isFromOpener = bundle.getBoolean("isFromOpener")
      } else {
        throw IllegalArgumentException("Required argument \"isFromOpener\" is missing and does not have an android:defaultValue")
      }
      return ProofOfIdArgs(__isFromProofOfId, __isFromOpener)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProofOfIdArgs {
      val __isFromProofOfId : Boolean?
      if (savedStateHandle.contains("isFromProofOfId")) {
        // A key that is present with a null value fails with a message distinct from the
        // missing-key case below.
        __isFromProofOfId = savedStateHandle["isFromProofOfId"]
        if (__isFromProofOfId == null) {
          throw IllegalArgumentException("Argument \"isFromProofOfId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromProofOfId\" is missing and does not have an android:defaultValue")
      }
      val __isFromOpener : Boolean?
      if (savedStateHandle.contains("isFromOpener")) {
        // Same two-stage check as isFromProofOfId: a null value and a missing key each throw.
        __isFromOpener = savedStateHandle["isFromOpener"]
        if (__isFromOpener == null) {
          throw IllegalArgumentException("Argument \"isFromOpener\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFromOpener\" is missing and does not have an android:defaultValue")
      }
      return ProofOfIdArgs(__isFromProofOfId, __isFromOpener)
    }
  }
}
