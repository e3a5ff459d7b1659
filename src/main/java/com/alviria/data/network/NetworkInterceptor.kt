package com.alviria.data.network

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.ui.base.Application
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Carries the session tokens on every request. The stored "x-token" and "x-refresh-token" (see
 * MyPreferences.getHeaderTokens) are added as request headers, and tokens the server sends back in
 * the same headers replace the stored ones. When a request that carried a session token is refused
 * with 401, the session is over: a local "session_out" broadcast tells MainActivity, which clears
 * the session and opens the login screen.
 */
class NetworkInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = Application.context
        // The preferences file is shared, so a fresh reader sees what the app's instance wrote.
        val preferences = context?.let { MyPreferences(it) }
        val headers = preferences?.getHeaderTokens() ?: emptyMap()

        val builder = chain.request().newBuilder()
        for ((name, value) in headers) {
            // A header the caller set itself is kept as given.
            if (chain.request().header(name) == null) builder.header(name, value)
        }
        val response = chain.proceed(builder.build())

        if (preferences != null) {
            val newToken = response.header("x-token")
            if (!newToken.isNullOrEmpty()) {
                val newRefresh = response.header("x-refresh-token") ?: headers["x-refresh-token"]
                preferences.saveHeaderTokens(newToken, newRefresh)
            }
        }

        val hadSession = headers.containsKey("x-token")
        if (hadSession && response.code == 401 && context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("session_out"))
        }
        return response
    }
}
