/*
 * Before every OkHttp request, asks WifiService whether the device is online. The result is sent
 * as a local broadcast with the "INTERNET_RECEIVER" action. If online, the request goes on; if
 * not, the request fails with an IOException.
 */
package com.alviria.data.network

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alviria.ui.base.Application

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The broadcast is sent in both branches, with a true or false flag, so listeners hear
        // about every request. It is skipped only when Application.context is null, and the
        // request still goes on or fails either way.
        if (WifiService.getInstance().isOnline()) {
            if (Application.context != null) {
                val intent = Intent("INTERNET_RECEIVER")
                intent.putExtra("IS_HAS_THE_INTERNET", true)
                LocalBroadcastManager.getInstance(Application.context!!).sendBroadcast(intent)
            }
            return chain.proceed(chain.request())
        } else {
            if (Application.context != null) {
                val intent = Intent("INTERNET_RECEIVER")
                intent.putExtra("IS_HAS_THE_INTERNET", false)
                LocalBroadcastManager.getInstance(Application.context!!).sendBroadcast(intent)
            }
            // Because chain.proceed is never called here, the request is not sent, and the caller
            // gets this IOException as a network failure.
            throw IOException("No internet connection")
        }
    }
}
