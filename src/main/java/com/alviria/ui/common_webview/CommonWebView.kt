/*
 * Sets up the web view in setupUI and loads the URL from the navigation arguments. A WebViewClient
 * keeps every link inside the view and shows the progress bar from each page start until that page
 * finishes. The back click steps through the web history first and leaves the screen only when no
 * earlier page remains.
 */
package com.alviria.ui.common_webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alviria.R
import com.alviria.databinding.FragmentCommonWebViewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a page (e.g. a statement's download address) inside the app, with the given title (the
 * header is left blank when it is empty) and a progress bar while a page loads. Links open in
 * the same view.
 */
@AndroidEntryPoint
class CommonWebView : Hilt_CommonWebView<FragmentCommonWebViewBinding, CommonWebViewViewModel>(),
    CommonWebViewNavigator {

    private val commonWebViewViewModel: CommonWebViewViewModel by viewModels()
    private val args: CommonWebViewArgs by navArgs()

    override fun getBindingVariable(): Int = 15

    override fun getLayoutId(): Int = R.layout.fragment_common_web_view

    override fun getViewModel(): CommonWebViewViewModel {
        commonWebViewViewModel.setNavigator(this)
        return commonWebViewViewModel
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupUI() {
        viewDataBinding!!.txtTitle.text = args.title
        val webView = viewDataBinding!!.webViewCommon
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        // Pinch zoom is on while the on-screen zoom buttons stay hidden.
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.webViewClient = object : WebViewClient() {
            // Loading the URL here and returning true keeps every link in this view; a null
            // request turns into the text "null", and that text is what gets loaded.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The binding is read with ?., so a page event arriving when there is no binding
                // leaves the progress bar untouched.
                viewDataBinding?.progressWebView?.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                viewDataBinding?.progressWebView?.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }
        webView.loadUrl(args.webViewUrl)
    }

    override fun setupObserver() {
    }

    override fun onBackButtonClicked() {
        val webView = viewDataBinding?.webViewCommon
        // A null binding counts as having no history, so the screen is popped.
        if (webView != null && webView.canGoBack()) webView.goBack()
        else findNavController().popBackStack()
    }
}
