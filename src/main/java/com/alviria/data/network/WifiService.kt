package com.alviria.data.network

import android.content.Context
import android.net.ConnectivityManager
import com.alviria.ui.base.Application

/**
 * Answers whether the device has a network connection, for ConnectivityInterceptor. One shared
 * instance; it reads the connectivity state afresh on every question.
 */
class WifiService private constructor() {

    companion object {
        @Volatile
        private var instance: WifiService? = null

        @JvmStatic
        fun getInstance(): WifiService =
            instance ?: synchronized(this) {
                instance ?: WifiService().also { instance = it }
            }
    }

    /**
     * True when the active network is connected. Before the application has a context there is
     * nothing to ask, and the request is let through so that it fails or succeeds on its own.
     */
    @Suppress("DEPRECATION")
    fun isOnline(): Boolean {
        val context = Application.context ?: return true
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected
    }
}
