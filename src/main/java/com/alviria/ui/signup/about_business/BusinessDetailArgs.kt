/*
 * Converts the BusinessDetail destination's single boolean argument between this object, a Bundle
 * and a SavedStateHandle, in both directions.
 */
package com.alviria.ui.signup.about_business

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the BusinessDetail destination, read from the keys "isFromRegister". Missing
 * optional keys take the graph's default values.
 */
data class BusinessDetailArgs(
  val isFromRegister: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // toBundle always writes the key, so fromBundle on its result never falls back to the default.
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
    fun fromBundle(bundle: Bundle): BusinessDetailArgs {
      bundle.setClassLoader(BusinessDetailArgs::class.java.classLoader)
      val __isFromRegister : Boolean
      // A missing key yields true, the same default as the constructor and as
      // actionSettingToBusinessDetail in SettingDirections.
      if (bundle.containsKey("isFromRegister")) {
        __isFromRegister = bundle.getBoolean("isFromRegister")
      } else {
        __isFromRegister = true
      }
      return BusinessDetailArgs(__isFromRegister)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BusinessDetailArgs {
      val __isFromRegister : Boolean?
      if (savedStateHandle.contains("isFromRegister")) {
        __isFromRegister = savedStateHandle["isFromRegister"]
        // A SavedStateHandle can hold the key with a null value; that case is rejected rather than
        // given the default.
        if (__isFromRegister == null) {
          throw IllegalArgumentException("Argument \"isFromRegister\" is marked as non-null but was passed a null value.")
        }
      } else {
        __isFromRegister = true
      }
      return BusinessDetailArgs(__isFromRegister)
    }
  }
}
