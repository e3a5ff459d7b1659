/*
 * Builds the navigation action from the statements list to the common web view, packing the URL
 * and title into a Bundle.
 */
package com.alviria.ui.statements_list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alviria.R

class StatementsListDirections private constructor() {
  private data class ActionStatementsListToCommonWebView(
    val webViewUrl: String,
    val title: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_statementsList_to_commonWebView

    public override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // These keys must match the argument names the destination reads, and a new Bundle is
        // built on each access.
        bundle.putString("web_view_url", this.webViewUrl)
        bundle.putString("title", this.title)
        return bundle
      }
  }

  public companion object {
    public fun actionStatementsListToCommonWebView(webViewUrl: String, title: String):
        NavDirections = ActionStatementsListToCommonWebView(webViewUrl, title)
  }
}
