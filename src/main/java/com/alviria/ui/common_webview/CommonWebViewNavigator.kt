package com.alviria.ui.common_webview

/**
 * Clicks of the in-app web view screen that its layout sends to the fragment.
 */
interface CommonWebViewNavigator {
    fun onBackButtonClicked()
}
