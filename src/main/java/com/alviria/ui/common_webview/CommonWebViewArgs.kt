/*
 * Moves the web view screen's two required strings between typed fields and a Bundle or
 * SavedStateHandle. The writers use the same keys the readers look up, so a written instance reads
 * back equal. Each reader treats an absent key and a key holding null as separate errors, both
 * IllegalArgumentException with their own messages. Both readers check web_view_url before title,
 * so input missing both keys reports web_view_url.
 */
package com.alviria.ui.common_webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments of the CommonWebView destination, read from the keys "web_view_url", "title". A
 * missing required key throws IllegalArgumentException.
 */
data class CommonWebViewArgs(
  val webViewUrl: String,
  val title: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("web_view_url", this.webViewUrl)
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("web_view_url", this.webViewUrl)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CommonWebViewArgs {
      // Sets this class's loader on the bundle before any value is read; Bundle uses that loader
      // when it unpacks its stored values.
      bundle.setClassLoader(CommonWebViewArgs::class.java.classLoader)
      val __webViewUrl : String?
      if (bundle.containsKey("web_view_url")) {
        __webViewUrl = bundle.getString("web_view_url")
        // A key that is present but holds null is rejected here, separately from a key that is
        // absent.
        if (__webViewUrl == null) {
          throw IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"web_view_url\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both strings were found and are non-null.
      return CommonWebViewArgs(__webViewUrl, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CommonWebViewArgs {
      val __webViewUrl : String?
      if (savedStateHandle.contains("web_view_url")) {
        __webViewUrl = savedStateHandle["web_view_url"]
        if (__webViewUrl == null) {
          throw IllegalArgumentException("Argument \"web_view_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"web_view_url\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return CommonWebViewArgs(__webViewUrl, __title)
    }
  }
}
