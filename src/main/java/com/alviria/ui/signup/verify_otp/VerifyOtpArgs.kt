/*
 * Carries the two arguments of the VerifyOtp destination through navigation: a flag under
 * "isFromRegister" that defaults to true, and a nullable string under "email". The writers store
 * both keys even when email is null. The readers check each key in turn, so a round trip through
 * toBundle and fromBundle, or through the SavedStateHandle pair, gives back an equal object.
 */
package com.alviria.ui.signup.verify_otp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the VerifyOtp destination, read from the keys "isFromRegister", "email". Missing
 * optional keys take the graph's default values.
 */
data class VerifyOtpArgs(
  val isFromRegister: Boolean = true,
  val email: String? = "null"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromRegister", this.isFromRegister)
    result.putString("email", this.email)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromRegister", this.isFromRegister)
    result.set("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyOtpArgs {
      bundle.setClassLoader(VerifyOtpArgs::class.java.classLoader)
      val __isFromRegister : Boolean
      if (bundle.containsKey("isFromRegister")) {
        __isFromRegister = bundle.getBoolean("isFromRegister")
      } else {
        __isFromRegister = true
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        // An absent email becomes the four-character string "null", not a null reference; a null
        // email comes only from a key that is present and holds null.
        __email = "null"
      }
      return VerifyOtpArgs(__isFromRegister, __email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyOtpArgs {
      val __isFromRegister : Boolean?
      if (savedStateHandle.contains("isFromRegister")) {
        __isFromRegister = savedStateHandle["isFromRegister"]
        // Unlike email, a stored null flag throws IllegalArgumentException instead of taking the
        // default true.
        if (__isFromRegister == null) {
          throw IllegalArgumentException("Argument \"isFromRegister\" is marked as non-null but was passed a null value.")
        }
      } else {
        __isFromRegister = true
      }
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
      } else {
        __email = "null"
      }
      return VerifyOtpArgs(__isFromRegister, __email)
    }
  }
}
