package com.alviria.ui.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.alviria.R
import com.alviria.data.network.WifiService
import com.alviria.utils.showToast

/**
 * Shown by MainActivity (for a result) when a "NetworkChange" broadcast reports the device
 * offline. It closes itself with RESULT_OK as soon as a network is available again, or when Retry
 * finds the device online; MainActivity then reloads the current screen. Back leaves the app,
 * since nothing behind this screen works offline.
 *
 * Not a BaseActivity: BaseActivity reports connectivity changes while it is in front, and this
 * screen reporting "offline" would open another copy of itself.
 */
class NoInternetActivity : AppCompatActivity() {

    private var connectivityManager: ConnectivityManager? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnUiThread { closeOnline() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_internet)
        setResult(RESULT_CANCELED)

        ActivityCompat.requireViewById<Button>(this, R.id.btn_retry).setOnClickListener {
            if (WifiService.getInstance().isOnline()) {
                closeOnline()
            } else {
                showToast(getString(R.string.uibase_still_offline))
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The callback fires onAvailable at once when a network is already up.
        connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onStop() {
        super.onStop()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        connectivityManager = null
    }

    private fun closeOnline() {
        if (isFinishing) return
        setResult(RESULT_OK)
        finish()
    }
}
