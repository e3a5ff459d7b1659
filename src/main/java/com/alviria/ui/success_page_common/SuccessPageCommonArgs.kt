/*
 * Packs and unpacks the four arguments of the shared success page. title, successTitle and
 * newEmail are required non-null strings, and successCommon is optional. Each reader checks keys
 * in the order title, success_title, new_email, success_common, so the first missing or null
 * required key is the one named in the thrown IllegalArgumentException; a bundle holding only
 * success_title and new_email fails on title. Writers and readers use the same snake_case keys, so
 * toBundle output read by fromBundle gives back an equal object.
 */
package com.alviria.ui.success_page_common

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the SuccessPageCommon destination, read from the keys "title", "success_title",
 * "new_email", "success_common". Missing optional keys take the graph's default values. A missing
 * required key throws IllegalArgumentException.
 */
data class SuccessPageCommonArgs(
  val title: String,
  val successTitle: String,
  val newEmail: String,
  val successCommon: String? = "null"
) : NavArgs {
  /**
   * Each property goes under its snake_case key, and successCommon is written even when null, so a
   * reader later finds the key and keeps the null rather than the "null" text default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("success_title", this.successTitle)
    result.putString("new_email", this.newEmail)
    result.putString("success_common", this.successCommon)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("success_title", this.successTitle)
    result.set("new_email", this.newEmail)
    result.set("success_common", this.successCommon)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SuccessPageCommonArgs {
      // Sets the loader the bundle uses to unpack its contents, before the first read.
      bundle.setClassLoader(SuccessPageCommonArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key that is present with a null value fails with a different message from a missing
        // key, which tells a caller whether the argument was passed at all.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __successTitle : String?
      if (bundle.containsKey("success_title")) {
        __successTitle = bundle.getString("success_title")
        if (__successTitle == null) {
          throw IllegalArgumentException("Argument \"success_title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"success_title\" is missing and does not have an android:defaultValue")
      }
      val __newEmail : String?
      if (bundle.containsKey("new_email")) {
        __newEmail = bundle.getString("new_email")
        if (__newEmail == null) {
          throw IllegalArgumentException("Argument \"new_email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"new_email\" is missing and does not have an android:defaultValue")
      }
      // success_common alone has no null check: a stored null is kept, and only an absent key
      // falls back to the string "null".
      val __successCommon : String?
      if (bundle.containsKey("success_common")) {
        __successCommon = bundle.getString("success_common")
      } else {
        __successCommon = "null"
      }
      return SuccessPageCommonArgs(__title, __successTitle, __newEmail, __successCommon)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SuccessPageCommonArgs {
      // This reader repeats the per-key checks and their order from fromBundle, using contains and
      // the indexed get in place of containsKey and getString.
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __successTitle : String?
      if (savedStateHandle.contains("success_title")) {
        __successTitle = savedStateHandle["success_title"]
        if (__successTitle == null) {
          throw IllegalArgumentException("Argument \"success_title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"success_title\" is missing and does not have an android:defaultValue")
      }
      val __newEmail : String?
      if (savedStateHandle.contains("new_email")) {
        __newEmail = savedStateHandle["new_email"]
        if (__newEmail == null) {
          throw IllegalArgumentException("Argument \"new_email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"new_email\" is missing and does not have an android:defaultValue")
      }
      val __successCommon : String?
      if (savedStateHandle.contains("success_common")) {
        __successCommon = savedStateHandle["success_common"]
      } else {
        __successCommon = "null"
      }
      return SuccessPageCommonArgs(__title, __successTitle, __newEmail, __successCommon)
    }
  }
}
