/*
 * Tests MainActivity's reaction to a session the server has ended and to the device going offline.
 * The session tests end sessions on the backend, either before launch or after the device is
 * validated. They then expect the login screen with the stored login cleared and nothing left on
 * the back stack. The network tests change ConnectivityManager's shadowed state and expect
 * NoInternetActivity to be started for a result. When that activity returns RESULT_OK, the current
 * screen is opened again. Losing a network other than the active one must not start it.
 */
package com.alviria.ui.base

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Looper
import android.view.View
import android.widget.Button
import com.alviria.AppTest
import com.alviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** MainActivity's receivers: a session the server ended, and the device going offline. */
class SessionAndNetworkJobTest : AppTest() {

    /**
     * Read on each access, so every check sees the application's current preferences object.
     */
    private val prefs get() = Application.instance.myPreferences
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun sessionTheServerEndedSendsTheMerchantToLogin() {
        returningMerchant("07700900551", "Expired Eatery")
        // Sessions end before launch, so the app's first authenticated request is the one that
        // finds the session gone.
        backend.expireSessions()
        launch()
        waitForScreen(R.id.login)

        waitForToast("Your session has expired, please log in again.")
        // Login flag, stored user and header tokens must all be cleared, so a restart does not
        // reuse the ended session.
        assertFalse(prefs.isLogin())
        assertNull(prefs.loggedInUser)
        assertTrue(prefs.getHeaderTokens().isEmpty())
        // Back leaves the app instead of returning to a signed-in screen.
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun sessionEndingWhileInUseSendsTheMerchantToLogin() {
        returningMerchant("07700900552", "Midday Market")
        launch()
        waitForScreen(R.id.cardPayment)
        // Waiting for device validation makes the session end during use, so it is the later tab
        // click's request that is refused.
        waitUntil("device validated") { prefs.deviceRegistration != null }
        backend.expireSessions()
        activity.findViewById<View>(R.id.const_activity).performClick()
        waitForScreen(R.id.login)
        assertFalse(prefs.isLogin())
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun offlineDeviceGetsTheNoInternetScreenUntilItIsOnlineAgain() {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // The online state is saved so it can be restored later in this test.
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        launch()
        // peek leaves the intent in place, so the following nextStartedActivityForResult still
        // returns it.
        waitUntil("no-internet screen opened") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NoInternetActivity::class.java.name, started.intent.component!!.className)
        // The splash screen's request failed before reaching the network, and the card says why.
        waitUntil("no-internet card shown") { activity.findViewById<View>(R.id.card_no_internet).visibility == View.VISIBLE }

        val noInternet = Robolectric.buildActivity(NoInternetActivity::class.java, started.intent).setup()
        noInternet.get().findViewById<Button>(R.id.btn_retry).performClick()
        // Retrying while still offline shows a toast and leaves the screen open.
        assertEquals(context.getString(R.string.uibase_still_offline), lastToast())
        assertFalse(noInternet.get().isFinishing)

        shadowOf(cm).setActiveNetworkInfo(online)
        noInternet.get().findViewById<Button>(R.id.btn_retry).performClick()
        // Once online again, retry finishes the screen with RESULT_OK.
        assertTrue(noInternet.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(noInternet.get()).resultCode)

        // Back in MainActivity the current screen is opened again and requests now go through.
        val before = screen()
        // Passing the result back to MainActivity must replace the screen instance on display.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(before !== screen())
        waitForScreen(R.id.login)
    }

    @Test
    fun losingTheActiveNetworkOpensNoInternetButLosingAnotherDoesNot() {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        launch()
        waitForScreen(R.id.login)
        // Calls onLost on every registered callback with the given network, then runs the main
        // looper so their work is done.
        fun lose(network: Network?) {
            shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(network!!) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        val active = cm.activeNetwork
        // A network other than the active one is lost, and no activity is started.
        lose(ShadowNetwork.newInstance(4242))
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        shadowOf(cm).setActiveNetworkInfo(null)
        // With no active network info and the active network lost, NoInternetActivity is started.
        lose(active)
        assertEquals(NoInternetActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }
}
