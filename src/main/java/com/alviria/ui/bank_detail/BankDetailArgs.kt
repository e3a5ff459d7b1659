/*
 * Converts the single isFromRegister flag between this data class and either a navigation Bundle
 * or a SavedStateHandle.
 */
package com.alviria.ui.bank_detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the BankDetail destination, read from the keys "isFromRegister". Missing optional
 * keys take the graph's default values.
 */
data class BankDetailArgs(
  val isFromRegister: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key is always written, so fromBundle on this result never falls back on the default.
    result.putBoolean("isFromRegister", this.isFromRegister)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromRegister", this.isFromRegister)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BankDetailArgs {
      bundle.setClassLoader(BankDetailArgs::class.java.classLoader)
      val __isFromRegister : Boolean
      if (bundle.containsKey("isFromRegister")) {
        __isFromRegister = bundle.getBoolean("isFromRegister")
      } else {
        // A missing key gives false, the same as the data class default, so the settings path is
        // the default.
        __isFromRegister = false
      }
      return BankDetailArgs(__isFromRegister)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BankDetailArgs {
      val __isFromRegister : Boolean?
      if (savedStateHandle.contains("isFromRegister")) {
        __isFromRegister = savedStateHandle["isFromRegister"]
        // A key that is present but holds null throws instead of defaulting, unlike an absent key.
        if (__isFromRegister == null) {
          throw IllegalArgumentException("Argument \"isFromRegister\" is marked as non-null but was passed a null value.")
        }
      } else {
        __isFromRegister = false
      }
      return BankDetailArgs(__isFromRegister)
    }
  }
}
