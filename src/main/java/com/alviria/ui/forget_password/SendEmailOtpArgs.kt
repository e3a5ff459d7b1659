/*
 * Moves the SendEmailOtp destination's single flag between its typed form and the Bundle or
 * SavedStateHandle it travels in. toBundle and toSavedStateHandle write the flag under the same
 * key that fromBundle and fromSavedStateHandle read, so a round trip gives back an equal value.
 */
package com.alviria.ui.forget_password

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the SendEmailOtp destination, read from the keys "isFromForgetPassword". Missing
 * optional keys take the graph's default values.
 */
data class SendEmailOtpArgs(
  val isFromForgetPassword: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromForgetPassword", this.isFromForgetPassword)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromForgetPassword", this.isFromForgetPassword)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SendEmailOtpArgs {
      bundle.setClassLoader(SendEmailOtpArgs::class.java.classLoader)
      val __isFromForgetPassword : Boolean
      // An absent key gives false, the same as the constructor default, so an empty bundle yields
      // SendEmailOtpArgs(false).
      if (bundle.containsKey("isFromForgetPassword")) {
        __isFromForgetPassword = bundle.getBoolean("isFromForgetPassword")
      } else {
        __isFromForgetPassword = false
      }
      return SendEmailOtpArgs(__isFromForgetPassword)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SendEmailOtpArgs {
      val __isFromForgetPassword : Boolean?
      if (savedStateHandle.contains("isFromForgetPassword")) {
        __isFromForgetPassword = savedStateHandle["isFromForgetPassword"]
        // Unlike a bundle, a handle can hold null under the key. That case throws
        // IllegalArgumentException instead of falling back to false.
        if (__isFromForgetPassword == null) {
          throw IllegalArgumentException("Argument \"isFromForgetPassword\" is marked as non-null but was passed a null value.")
        }
      } else {
        __isFromForgetPassword = false
      }
      return SendEmailOtpArgs(__isFromForgetPassword)
    }
  }
}
