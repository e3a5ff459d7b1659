/*
 * Shows a web page in a WebView, with a back button that closes the screen. onCreate reads the
 * address from the "url" intent extra. initIds then binds the views, and initWebView configures
 * the WebView, installs a client that keeps links inside it and toggles a progress bar, and
 * finally loads the address.
 */
package com.alviria.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.alviria.R

class WebViewActivityCommon : AppCompatActivity() {
    lateinit var progressWebView: ProgressBar
    lateinit var webViewCommon: WebView
    lateinit var imgBack: ImageView
    private var url = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_web_view_common)
        // Pads the root view by the system bar insets, because edge-to-edge drawing lets content
        // extend under the bars; the insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        if (intent != null){
            // A missing extra leaves the address empty rather than null.
            url = intent.getStringExtra("url") ?: ""
        }
        // Must follow setContentView, since the view lookups in initIds need the inflated layout.
        initIds()
    }

    private fun initIds() {
        progressWebView = findViewById(R.id.progressWebView)
        webViewCommon = findViewById(R.id.webViewCommon)
        imgBack = findViewById(R.id.imgBack)
        imgBack.setOnClickListener {
            finish()
        }
        initWebView()
    }

    private fun initWebView() {
        webViewCommon.settings.loadsImagesAutomatically = true
        webViewCommon.settings.javaScriptEnabled = true
        webViewCommon.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        Log.e("webviewuerl", "Url is $url")
        webViewCommon.webViewClient = object : WebViewClient() {

            // Loading the request in the same view and returning true keeps each navigation inside
            // this WebView instead of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressWebView.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressWebView.visibility = View.GONE
                super.onPageFinished(view, url)
            }

        }
        webViewCommon.loadUrl(url)
    }
}
