/*
 * Moves the report screen's three string arguments between this data class, a Bundle and a
 * SavedStateHandle. Every direction uses the same keys, so a value written by toBundle or
 * toSavedStateHandle reads back unchanged. The two readers apply one rule to each key: absent or
 * null throws IllegalArgumentException, while an empty string passes through untouched.
 */
package com.alviria.ui.report.view_report

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the ViewReport destination, read from the keys "from_date", "to_date",
 * "selected_type". A missing required key throws IllegalArgumentException.
 */
data class ViewReportArgs(
  val fromDate: String,
  val toDate: String,
  val selectedType: String
) : NavArgs {
  /**
   * Writes every field, so fromBundle on the result never meets a missing key.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("from_date", this.fromDate)
    result.putString("to_date", this.toDate)
    result.putString("selected_type", this.selectedType)
    return result
  }

  /**
   * Same keys as toBundle, stored in a new SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("from_date", this.fromDate)
    result.set("to_date", this.toDate)
    result.set("selected_type", this.selectedType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ViewReportArgs {
      // The class loader is set before any read, since Bundle needs it to unparcel values of app
      // classes.
      bundle.setClassLoader(ViewReportArgs::class.java.classLoader)
      // Nullable only while it is checked; past the null check the value is a String, as the
      // constructor below requires.
      val __fromDate : String?
      if (bundle.containsKey("from_date")) {
        // getString also returns null when the key holds a value that is not a string, and the
        // next check rejects that like an explicit null.
        __fromDate = bundle.getString("from_date")
        if (__fromDate == null) {
          throw IllegalArgumentException("Argument \"from_date\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"from_date\" is missing and does not have an android:defaultValue")
      }
      val __toDate : String?
      if (bundle.containsKey("to_date")) {
        __toDate = bundle.getString("to_date")
        if (__toDate == null) {
          throw IllegalArgumentException("Argument \"to_date\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"to_date\" is missing and does not have an android:defaultValue")
      }
      val __selectedType : String?
      if (bundle.containsKey("selected_type")) {
        __selectedType = bundle.getString("selected_type")
        if (__selectedType == null) {
          throw IllegalArgumentException("Argument \"selected_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected_type\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three keys held non-null strings.
      return ViewReportArgs(__fromDate, __toDate, __selectedType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewReportArgs {
      // No class loader step here: the handle already holds the objects themselves.
      val __fromDate : String?
      if (savedStateHandle.contains("from_date")) {
        __fromDate = savedStateHandle["from_date"]
        if (__fromDate == null) {
          throw IllegalArgumentException("Argument \"from_date\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"from_date\" is missing and does not have an android:defaultValue")
      }
      val __toDate : String?
      if (savedStateHandle.contains("to_date")) {
        __toDate = savedStateHandle["to_date"]
        if (__toDate == null) {
          throw IllegalArgumentException("Argument \"to_date\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"to_date\" is missing and does not have an android:defaultValue")
      }
      val __selectedType : String?
      if (savedStateHandle.contains("selected_type")) {
        __selectedType = savedStateHandle["selected_type"]
        if (__selectedType == null) {
          throw IllegalArgumentException("Argument \"selected_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected_type\" is missing and does not have an android:defaultValue")
      }
      return ViewReportArgs(__fromDate, __toDate, __selectedType)
    }
  }
}
