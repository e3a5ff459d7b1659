/*
 * Supplies the navigation requests that lead away from the earnings screen. Two actions take no
 * arguments and are built with ActionOnlyNavDirections. Two web view actions carry a URL and a
 * page title. Both web view classes write the same Bundle keys and differ only in the action id
 * they route through.
 */
package com.alviria.ui.earnings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alviria.R

class EarningDirections private constructor() {
    private data class ActionEarningToCommonWebView(
        val webViewUrl: String,
        val title: String,
    ) : NavDirections {
        /**
         * Rebuilt on every read. A destination reads the URL under "web_view_url" and the heading
         * under "title".
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("web_view_url", this.webViewUrl)
            result.putString("title", this.title)
            return result
        }

        override val actionId: Int = R.id.action_earning_to_commonWebView
    }

    private data class ActionEarningToCommonWebView2(
        val webViewUrl: String,
        val title: String,
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("web_view_url", this.webViewUrl)
            result.putString("title", this.title)
            return result
        }

        /**
         * Sends the same arguments as the first web view action, but along a separate action id.
         */
        override val actionId: Int = R.id.action_earning_to_commonWebView2
    }

    companion object {
        /**
         * This action has no arguments, so the shared ActionOnlyNavDirections is enough and no
         * private class is needed.
         */
        fun actionEarningToStatementsList(): NavDirections = ActionOnlyNavDirections(R.id.action_earning_to_statementsList)

        fun actionEarningToCommonWebView(webViewUrl: String, title: String):
                NavDirections = ActionEarningToCommonWebView(webViewUrl, title)

        fun actionEarningToCommonWebView2(webViewUrl: String, title: String):
                NavDirections = ActionEarningToCommonWebView2(webViewUrl, title)

        fun actionEarningToSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_earning_to_setting)
    }
}
