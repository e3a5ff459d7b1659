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
import android.Manifest
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import org.robolectric.RuntimeEnvironment

/**
 * A job test: the app starts as a user starts it (MainActivity, the splash screen, the navigation
 * graph) against the backend stand-in, and the test drives the screens through their views.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {

    protected val backend: BackendServer get() = SharedBackend.server
    protected lateinit var activity: MainActivity

    /**
     * Material's snackbar queue is a JVM-wide singleton that Robolectric does not reset: a snackbar
     * still shown when an earlier test ended (its timeout wiped with that test's looper) stays
     * "current", and this test's snackbar waits behind it, held only weakly, so it may be collected
     * unseen. Each test starts with an empty queue, as a fresh app process does.
     */
    @org.junit.Before
    fun freshSnackbarQueue() = org.robolectric.util.ReflectionHelpers.setStaticField(
        Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null)

    /**
     * A merchant who logged in before: the backend holds the merchant (with a bank account and
     * this device registered and approved), and the preferences hold what the login left (user, tokens, login
     * flag), so the app starts past the login screens. Returns the logged-in user.
     */
    protected fun returningMerchant(mobile: String = "07700900222", businessName: String = "Corner Cafe"): User {
        val userId = backend.addMerchant(mobile, "Sam", "Hill", "sam@cafe.test", businessName)
        val businessId = backend.businessOf(userId)
        backend.addBankDetail(businessId, "Sam Hill", "12345678", "112233", "Test Bank")
        val prefs = Application.instance.myPreferences
        // This device (its id as MainActivity stores it) is registered with the business and approved.
        val deviceId = prefs.getAndroidDeviceId().takeUnless { it.isNullOrEmpty() }
            ?: "device-$mobile".also { prefs.setAndroidDeviceId(it) }
        backend.addDevice(businessId, deviceId, "approved", false)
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

    private var app: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /**
     * The app is closed after each test as Android closes it: MainActivity's receivers (on the
     * process-wide LocalBroadcastManager) go with it, so they do not answer the next test's broadcasts.
     */
    @org.junit.After
    fun closeApp() {
        app?.pause()?.stop()?.destroy()
    }

    protected fun launch(intent: android.content.Intent? = null): MainActivity {
        app = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = app!!.get()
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

    /** Waits for the toast [text] (a toast left over from an earlier screen does not count). */
    protected fun waitForToast(text: String) = waitUntil("toast \"$text\"") { lastToast() == text }

    /** A card sale of [pence] recorded for [businessId] as the card reader makes it (payment intent, then capture); returns the transaction id. */
    protected fun cardSale(businessId: String, pence: Long, description: String): String {
        val http = OkHttpClient()
        fun post(path: String, form: FormBody) = http.newCall(Request.Builder().url(backend.baseUrl() + path).post(form).build())
            .execute().use { Gson().fromJson(it.body!!.string(), com.google.gson.JsonObject::class.java) }
        val intent = post("api/pg/payment-intent", FormBody.Builder().add("business_id", businessId).add("amount", pence.toString())
            .add("payment_method_types", "card_present").add("description", description).build())
        val id = intent.getAsJsonObject("paymentIntentModel").get("id").asString
        return post("api/pg/payment-intent-capture", FormBody.Builder().add("payment_intent_id", id).add("business_id", businessId).build())
            .get("id").asString
    }

    /** Clicks the row at [position] of the RecyclerView [recyclerId] on the screen on top. */
    protected fun clickRow(recyclerId: Int, position: Int) {
        val rv: androidx.recyclerview.widget.RecyclerView = view(recyclerId)
        rv.scrollToPosition(position)
        waitUntil("row $position of ${activity.resources.getResourceEntryName(recyclerId)}") {
            rv.findViewHolderForAdapterPosition(position) != null
        }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The payment jobs start alike: a returning merchant on card payment keys an amount and charges it. */
abstract class PayFlow : AppTest() {

    protected val prefs get() = Application.instance.myPreferences

    /** Starts the app for a returning merchant (card payment on screen); returns the business id. */
    protected fun startOnCardPayment(mobile: String, business: String, setup: () -> Unit = {}): String {
        val user = returningMerchant(mobile, business)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_ADMIN
        )
        setup()
        launch()
        waitForScreen(R.id.cardPayment)
        return backend.businessOf(user.id)
    }

    /** Presses keys of the amount keypad ("0".."9", "00", "del"). */
    protected fun keys(vararg keys: String) {
        for (k in keys) {
            val position = when (k) {
                "00" -> 9
                "0" -> 10
                "del" -> 11
                else -> k.toInt() - 1
            }
            val rv = view<RecyclerView>(R.id.rv_amount_selection)
            val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
            clickable(row)!!.performClick()
            idle(50)
        }
    }

    /** Charges the keyed amount and picks [method] on the payment screen. */
    protected fun chargeAndPick(method: String) {
        click(R.id.lb_charge)
        waitForScreen(R.id.payment)
        clickRowText(R.id.rv_card_list, method)
    }

    protected fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    protected fun rowWith(rvId: Int, text: String): View? {
        val rv = view<RecyclerView>(rvId)
        for (i in 0 until rv.childCount) {
            val row = rv.getChildAt(i)
            if (texts(row).any { it == text }) return row
        }
        return null
    }

    protected fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the row of the list [rvId] that shows [text] (its clickable part, else the row). */
    protected fun clickRowText(rvId: Int, text: String) {
        waitUntil("row '$text'") { rowWith(rvId, text) != null }
        val row = rowWith(rvId, text)!!
        (clickable(row) ?: row).performClick()
        idle(1300)
    }

    private fun clickable(v: View): View? {
        if (v is ViewGroup) for (i in 0 until v.childCount) {
            val c = v.getChildAt(i)
            if (c.visibility != View.VISIBLE) continue
            if (c.hasOnClickListeners()) return c
            clickable(c)?.let { return it }
        }
        return if (v.hasOnClickListeners()) v else null
    }

    /** A switch as a finger flips it (the screens store only pressed changes). */
    protected fun flip(id: Int) {
        val v = view<View>(id)
        v.isPressed = true
        v.performClick()
        v.isPressed = false
        idle(50)
    }

    /** What the backend holds, read as the app's list endpoints answer it. */
    protected fun get(path: String): JsonObject = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + path).build()
    ).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }

    /** The latest request sent to exactly [path]. */
    protected fun sent(method: String, path: String) =
        backend.requests().last { it.method == method && it.path.trimEnd('/') == path }
}

/** The card-and-bank jobs start alike: a returning merchant whose business has banking services on opens the tab. */
abstract class BankingTest : AppTest() {

    protected lateinit var businessId: String

    /** This device may use banking ([callerId]) and the business has [services] (SelectedBusiness fields) set; returns the business id. */
    protected fun bankingMerchant(mobile: String, services: Map<String, Any>, callerId: Boolean = true): String {
        backend.setSiteSetting("banking_maintenance_mode", "disable")
        val user = returningMerchant(mobile, "Shop $mobile")
        businessId = backend.businessOf(user.id)
        backend.addDevice(businessId, Application.instance.myPreferences.getAndroidDeviceId(), "approved", callerId)
        backend.updateBusiness(businessId, services)
        return businessId
    }

    /** The stand-in starts with banking in maintenance; other tests of the JVM expect that. */
    @org.junit.After
    fun maintenanceBack() = backend.setSiteSetting("banking_maintenance_mode", "enable")

    /** Starts the app and opens the card-and-bank tab from the bottom bar. */
    protected fun openBankTab(): com.alviria.ui.caxton_module.CaxTonCardAndBank {
        launch()
        waitForScreen(R.id.cardPayment)
        waitUntil("device validated") { Application.instance.myPreferences.deviceRegistration != null }
        activity.findViewById<View>(R.id.const_account).performClick()
        waitForScreen(R.id.caxTonCardAndBank)
        return screen() as com.alviria.ui.caxton_module.CaxTonCardAndBank
    }

    protected fun dialog(): android.app.Dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog shown")

    protected fun <T : View> inDialog(id: Int): T =
        dialog().findViewById(id) ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)} in dialog")

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays out [list] and clicks view [id] of its row [position] (the row itself for id 0). */
    protected fun clickRow(list: RecyclerView, position: Int, id: Int = 0) {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("no row $position")
        (if (id == 0) row else row.findViewById<View>(id)).performClick()
        idle()
    }

    /** Submits [query] in the search box of [screen]'s action bar, as typing it and pressing search does. */
    protected fun search(screen: android.app.Activity, query: String) {
        idle()
        fun menuView(v: View): androidx.appcompat.widget.ActionMenuView? = when (v) {
            is androidx.appcompat.widget.ActionMenuView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { menuView(v.getChildAt(it)) }
            else -> null
        }
        val item = (menuView(screen.window.decorView) ?: throw AssertionError("no action bar menu")).menu.findItem(R.id.action_search)
        (item.actionView as androidx.appcompat.widget.SearchView).setQuery(query, true)
        idle()
    }

    /** A request straight to the backend, as another device of the merchant would send it; returns the answer. */
    protected fun post(path: String, vararg fields: Pair<String, String>) = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + path).post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()).build()
    ).execute().use { it.body!!.string() }

    protected fun get(path: String): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + path).build()
    ).execute().use { it.body!!.string() }

    /** The text of the snackbar shown over the screen, if any. */
    protected fun snackbarText(root: View = activity.window.decorView): String? {
        fun find(v: View): TextView? = when {
            v.id == com.google.android.material.R.id.snackbar_text -> v as TextView
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(root)?.text?.toString()
    }
}
