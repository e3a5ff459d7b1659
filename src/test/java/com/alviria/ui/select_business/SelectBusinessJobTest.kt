/*
 * Drives the app under Robolectric from launch through login and OTP against the test backend. It
 * then checks which business ends up chosen, that a device registration is posted for that
 * business with this device's id, and which screen follows. Each test seeds the backend first and
 * sets the secure Android id before logIn, so the registration can be matched to the device. The
 * assertions read both the requests the backend recorded and the preferences the app stored.
 */
package com.alviria.ui.select_business

import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alviria.AppTest
import com.alviria.R
import com.alviria.ui.base.Application
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** After the OTP: the business is picked (by itself when there is one), this device registered, and the next step chosen. */
class SelectBusinessJobTest : AppTest() {

    /**
     * A getter rather than a stored field, so each read goes through Application.instance again
     * instead of holding a reference captured when the test object was built.
     */
    private val prefs get() = Application.instance.myPreferences

    /** Starts the app on a device with [deviceId] and logs [mobile] in up to the business choice. */
    private fun logIn(mobile: String, deviceId: String) {
        // Set before launch so the app finds this id when it registers the device; the
        // registration request is later checked for the same value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        launch()
        waitForScreen(R.id.login)
        type(R.id.ceEmail, mobile)
        click(R.id.lbLogIn)
        waitForScreen(R.id.otpVerification)
        // Typing the code is the last step here, because the caller waits for whichever screen the
        // app picks next.
        type(R.id.edtOtp, backend.lastOtp(mobile))
    }

    @Test
    fun singleBusinessWithBankIsPickedAndOpensPinSetup() {
        // With one business that has a bank detail, the next screen expected is PIN setup. The
        // second test shows a business without one leading to identification instead.
        val userId = backend.addMerchant("07700900531", "Una", "Ray", "una@shop.test", "Una's Deli")
        val businessId = backend.businessOf(userId)
        backend.addBankDetail(businessId, "Una Ray", "11112222", "102030", "Test Bank")
        logIn("07700900531", "device-531")
        waitForScreen(R.id.pin2)

        // The registration is looked up by the business id in its path, so a match also proves it
        // was made for the picked business.
        val registration = backend.lastRequest("POST", "merchant/businesses/$businessId/device-registrations")
        assertEquals("device-531", registration.param("device_id"))
        assertEquals(businessId, prefs.loggedInBusiness!!.id)
        assertEquals("11112222", prefs.loggedInBusiness!!.default_bank!!.account_number)
        // Lower-cased before comparing so the check holds whatever case the backend returns the
        // status in.
        assertEquals("approved", prefs.deviceRegistration!!.status!!.lowercase())
    }

    @Test
    fun merchantChoosesAmongBusinessesAndOneWithoutBankAsksForIdentification() {
        val userId = backend.addMerchant("07700900532", "Vic", "Lane", "vic@shop.test", "Vic's Cafe")
        backend.addBankDetail(backend.businessOf(userId), "Vic Lane", "33334444", "405060", "Test Bank")
        // Added through the backend's HTTP API after the first business got its bank detail, so
        // this second business has none.
        val second = addBusiness(userId, "Vic's Van")
        logIn("07700900532", "device-532")
        waitForScreen(R.id.selectBusiness)
        val list = view<RecyclerView>(R.id.rvSelectBusiness)
        // The rows are filled in after the screen opens, so the test waits until both are attached
        // before looking one up by name.
        waitUntil("businesses listed") { list.childCount == 2 }

        rowNamed(list, "Vic's Van").performClick()
        click(R.id.lbSelectBusiness)
        waitForScreen(R.id.identification)

        assertEquals("device-532", backend.lastRequest("POST", "merchant/businesses/$second/device-registrations").param("device_id"))
        assertEquals(second, prefs.loggedInBusiness!!.id)
        // Both the stored business and the stored user's selected business must point at the
        // second business, the one without a bank detail.
        assertEquals(second, prefs.loggedInUser!!.selected_business!!.id)
    }

    /**
     * Scans only the rows currently attached to the RecyclerView, and first throws
     * NoSuchElementException if none shows the name; the wait above ensures both rows are
     * attached.
     */
    private fun rowNamed(list: RecyclerView, name: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvMerchantRestaurant).text.toString() == name }

    /** A second business of the user, made and assigned as the sign-up screens do. */
    private fun addBusiness(userId: String, name: String): String {
        val http = OkHttpClient()
        // Posts a JSON body and parses the reply as a JSONObject. The use block closes the
        // response, and a reply with no body fails on the non-null assertion.
        fun post(path: String, json: String) = http.newCall(
            Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JSONObject(it.body!!.string()) }
        // The create call returns the new business's id, which the assign call needs, so the two
        // posts must run in this order.
        val id = post("api/businesses/direct-create", JSONObject(mapOf("name" to name, "trade_name" to name)).toString()).getString("id")
        post("api/businesses/$id/users", JSONObject(mapOf("user_id" to userId)).toString())
        return id
    }
}
