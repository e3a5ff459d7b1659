package com.alviria

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alviria.backend.BackendServer
import com.alviria.backend.SharedBackend
import com.alviria.custom_view.CustomEditText
import com.alviria.data.model.User
import com.alviria.ui.base.Application
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.alviria.ui.base.MainActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A job test: the app starts as a user starts it (MainActivity, the splash screen, the navigation
 * graph) against the backend stand-in, and the test drives the screens through their views.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {

    protected val backend: BackendServer get() = SharedBackend.server
    protected lateinit var activity: MainActivity

    /**
     * A merchant who logged in before: the backend holds the merchant (with a bank account and
     * this device approved), and the preferences hold what the login left (user, tokens, login
     * flag), so the app starts past the login screens. Returns the logged-in user.
     */
    protected fun returningMerchant(mobile: String = "07700900222", businessName: String = "Corner Cafe"): User {
        val userId = backend.addMerchant(mobile, "Sam", "Hill", "sam@cafe.test", businessName)
        val businessId = backend.businessOf(userId)
        backend.addBankDetail(businessId, "Sam Hill", "12345678", "112233", "Test Bank")
        val prefs = Application.instance.myPreferences
        val deviceId = prefs.getAndroidDeviceId()
        if (!deviceId.isNullOrEmpty()) backend.setDeviceStatus(businessId, deviceId, "approved")
        val http = OkHttpClient()
        fun login(otp: String?) = http.newCall(
            Request.Builder().url(backend.baseUrl() + "epos/login-with-otp").post(
                FormBody.Builder().add("phone_number", mobile).add("application_type", "merchant")
                    .apply { if (otp != null) add("otp", otp) }.build()
            ).build()
        ).execute()
        login(null).close()
        login(backend.lastOtp(mobile)).use { answer ->
            val user = Gson().fromJson(answer.body!!.string(), User::class.java)
            prefs.saveHeaderTokens(answer.header("x-token"), answer.header("x-refresh-token"))
            prefs.saveLoggedInUser(user)
            prefs.setLogin(true)
            return user
        }
    }

    protected fun launch(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity
    }

    /** Runs the main looper, its clock moving on, until [condition] holds; IO work runs meanwhile. */
    protected fun waitUntil(what: String = "condition", timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    protected val navController: NavController get() = activity.navController

    protected fun destination(): Int? = navController.currentDestination?.id

    protected fun waitForScreen(id: Int) = waitUntil("screen ${activity.resources.getResourceEntryName(id)}, at ${
        destination()?.let { activity.resources.getResourceEntryName(it) }}") {
        destination() == id && screenOrNull()?.view != null
    }

    private fun screenOrNull(): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.lastOrNull { it.isAdded }
    }

    /** The screen on top: the navigation graph's current fragment or dialog. */
    protected fun screen(): Fragment = screenOrNull() ?: throw AssertionError("no screen shown")

    protected fun <T : View> view(id: Int): T {
        val screen = screen()
        val found: T? = screen.view?.findViewById(id)
            ?: (screen as? DialogFragment)?.dialog?.findViewById(id)
        return found ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)} on ${screen.javaClass.simpleName}")
    }

    /** Types into a plain EditText or into a CustomEditText's field. */
    protected fun type(id: Int, text: String) {
        when (val v: View = view(id)) {
            is CustomEditText -> v.ediCustom!!.setText(text)
            is EditText -> v.setText(text)
            else -> throw AssertionError("view ${activity.resources.getResourceEntryName(id)} takes no text")
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
