/*
 * Checks that WebViewActivityCommon loads the URL given in its "url" intent extra into its web
 * view, and that tapping the back image finishes the activity.
 */
package com.alviria.ui.activity

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.alviria.AppTest
import com.alviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebViewActivityCommonTest : AppTest() {

    @Test
    fun pageGivenByTheCallerIsLoadedAndBackCloses() {
        val url = backend.baseUrl() + "issuing/terms"
        val page = Robolectric.buildActivity(WebViewActivityCommon::class.java,
            Intent().putExtra("url", url)).setup().get()
        // The shadow records the last URL passed to the web view, so this proves the extra was
        // loaded unchanged.
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webViewCommon)).lastLoadedUrl)
        page.findViewById<View>(R.id.imgBack).performClick()
        assertTrue(page.isFinishing)
    }
}
