/*
 * Writes the two ForgetPassword arguments, a mobile number and a flag, to a Bundle or
 * SavedStateHandle and reads them back. Each reader uses the constructor defaults for any absent
 * key, so an empty Bundle gives the same values as ForgetPasswordArgs(). The mobile number default
 * is the text "null", not a null reference.
 */
package com.alviria.ui.forget_password

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the ForgetPassword destination, read from the keys "mobile_number",
 * "isFromForgetPassword". Missing optional keys take the graph's default values.
 */
data class ForgetPasswordArgs(
  val mobileNumber: String? = "null",
  val isFromForgetPassword: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mobile_number", this.mobileNumber)
    result.putBoolean("isFromForgetPassword", this.isFromForgetPassword)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mobile_number", this.mobileNumber)
    result.set("isFromForgetPassword", this.isFromForgetPassword)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgetPasswordArgs {
      bundle.setClassLoader(ForgetPasswordArgs::class.java.classLoader)
      val __mobileNumber : String?
      if (bundle.containsKey("mobile_number")) {
        // A key that is present but holds null keeps null here; only an absent key gets the "null"
        // text.
        __mobileNumber = bundle.getString("mobile_number")
      } else {
        __mobileNumber = "null"
      }
      val __isFromForgetPassword : Boolean
      if (bundle.containsKey("isFromForgetPassword")) {
        // getBoolean returns a primitive, so a Bundle cannot hand back a null flag.
        __isFromForgetPassword = bundle.getBoolean("isFromForgetPassword")
      } else {
        __isFromForgetPassword = false
      }
      return ForgetPasswordArgs(__mobileNumber, __isFromForgetPassword)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForgetPasswordArgs {
      val __mobileNumber : String?
      if (savedStateHandle.contains("mobile_number")) {
        __mobileNumber = savedStateHandle["mobile_number"]
      } else {
        __mobileNumber = "null"
      }
      val __isFromForgetPassword : Boolean?
      if (savedStateHandle.contains("isFromForgetPassword")) {
        __isFromForgetPassword = savedStateHandle["isFromForgetPassword"]
        // The handle can hold a null Boolean, so a present key holding null is rejected here,
        // which fromBundle cannot run into.
        if (__isFromForgetPassword == null) {
          throw IllegalArgumentException("Argument \"isFromForgetPassword\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key gives false, the same as the constructor default.
        __isFromForgetPassword = false
      }
      return ForgetPasswordArgs(__mobileNumber, __isFromForgetPassword)
    }
  }
}
