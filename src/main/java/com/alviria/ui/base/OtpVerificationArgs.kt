/*
 * Carries the single required mobileNumber argument for the OTP verification screen, converting it
 * to and from a Bundle or a SavedStateHandle under the key "mobileNumber". Both read paths throw
 * IllegalArgumentException for a missing key and for a null value, each with its own message. So a
 * constructed instance always holds a non-null number.
 */
package com.alviria.ui.base

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OtpVerificationArgs(
    val mobileNumber: String
) : NavArgs {
    /**
     * Writes the value under the same key that fromBundle reads, so toBundle followed by
     * fromBundle returns an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mobileNumber", this.mobileNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("mobileNumber", this.mobileNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpVerificationArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(OtpVerificationArgs::class.java.classLoader)
            val __mobileNumber : String?
            if (bundle.containsKey("mobileNumber")) {
                __mobileNumber = bundle.getString("mobileNumber")
                if (__mobileNumber == null) {
                    throw IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
            }
            return OtpVerificationArgs(__mobileNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OtpVerificationArgs {
            val __mobileNumber : String?
            if (savedStateHandle.contains("mobileNumber")) {
                // The indexed get returns the stored value as String?. A key that is present but
                // holds null reaches the null check below.
                __mobileNumber = savedStateHandle["mobileNumber"]
                if (__mobileNumber == null) {
                    throw IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
            }
            return OtpVerificationArgs(__mobileNumber)
        }
    }
}
