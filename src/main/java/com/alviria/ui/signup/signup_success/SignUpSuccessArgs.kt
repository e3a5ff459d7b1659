/*
 * Carries the one boolean argument of the SignUpSuccess destination through navigation. toBundle
 * and toSavedStateHandle write it under "isFromDeviceValidate", and the companion readers
 * fromBundle and fromSavedStateHandle rebuild it from there. Because both writers always store the
 * key, writing and then reading with the matching pair gives back an equal object.
 */
package com.alviria.ui.signup.signup_success

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the SignUpSuccess destination, read from the keys "isFromDeviceValidate". Missing
 * optional keys take the graph's default values.
 */
data class SignUpSuccessArgs(
  val isFromDeviceValidate: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromDeviceValidate", this.isFromDeviceValidate)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromDeviceValidate", this.isFromDeviceValidate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignUpSuccessArgs {
      // Sets the class loader the bundle uses to unpack its contents, before the first read.
      bundle.setClassLoader(SignUpSuccessArgs::class.java.classLoader)
      val __isFromDeviceValidate : Boolean
      if (bundle.containsKey("isFromDeviceValidate")) {
        __isFromDeviceValidate = bundle.getBoolean("isFromDeviceValidate")
      } else {
        __isFromDeviceValidate = false
      }
      return SignUpSuccessArgs(__isFromDeviceValidate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpSuccessArgs {
      val __isFromDeviceValidate : Boolean?
      if (savedStateHandle.contains("isFromDeviceValidate")) {
        __isFromDeviceValidate = savedStateHandle["isFromDeviceValidate"]
        // A stored null is rejected, not replaced by false: the property is a non-null Boolean,
        // and only a missing key takes the default.
        if (__isFromDeviceValidate == null) {
          throw IllegalArgumentException("Argument \"isFromDeviceValidate\" is marked as non-null but was passed a null value.")
        }
      } else {
        __isFromDeviceValidate = false
      }
      return SignUpSuccessArgs(__isFromDeviceValidate)
    }
  }
}
