package com.alviria.ui.activity

import android.view.View
import com.alviria.AppTest
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.ui.base.Application
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.shadows.ShadowDialog

/** Set-up shared by the money screens' tests (activities, reports, earnings, withdraw, disputes). */
abstract class MerchantTest : AppTest() {

    /** A returning admin (role 2) of a business with an admin password; returns the business id. */
    protected fun admin(mobile: String): String {
        val user = returningMerchant(mobile, "Shop $mobile")
        val businessId = user.selected_business!!.id.toString()
        backend.updateBusiness(businessId, mapOf("admin_password" to "pw-$mobile"))
        Application.instance.myPreferences.saveMerchantRole(2)
        return businessId
    }

    /** Starts the app and opens a tab of the bottom bar (e.g. R.id.const_activity) showing [screen]. */
    protected fun openTab(tab: Int, screen: Int) {
        launch()
        waitForScreen(R.id.cardPayment)
        activity.findViewById<View>(tab).performClick()
        waitForScreen(screen)
    }

    /** Opens the menu entry at [position] from the bottom bar's menu tab. */
    protected fun openMenuEntry(position: Int, screen: Int) {
        openTab(R.id.const_menu, R.id.menu)
        clickRow(R.id.rv_menu_list, position)
        waitForScreen(screen)
    }

    protected fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** Types [password] into the password check dialog and confirms. */
    protected fun enterPassword(password: String) {
        (dialogView(R.id.ce_password) as CustomEditText).ediCustom!!.setText(password)
        dialogView(R.id.btn_confirm).performClick()
    }

    /** Refunds [amount] of a card sale from another device (the business's admin password is "pw-" + mobile). */
    protected fun refundElsewhere(businessId: String, transactionId: String, amount: String, password: String) {
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "merchant/businesses/$businessId/card-transactions/$transactionId/refund")
            .post(FormBody.Builder().add("password", password).add("amount", amount).build()).build()).execute().use {
            check(it.isSuccessful) { "refund refused: " + it.body?.string() }
        }
    }

    /**
     * Opens the account screen, where withdrawing starts. The navigation graph has it (R.id.account),
     * but no screen of the app opens it, so the test navigates there from the menu tab.
     */
    protected fun openAccount() {
        openTab(R.id.const_menu, R.id.menu)
        navController.navigate(R.id.account)
        waitForScreen(R.id.account)
    }

    /** Drags the thumb of the slide-to-confirm [id] from its start to the end. */
    protected fun slide(id: Int) {
        val slider = view<android.view.ViewGroup>(id)
        waitUntil("slider laid out") { slider.width > 0 }
        val thumb = slider.javaClass.getDeclaredField("thumb").apply { isAccessible = true }.get(slider) as View
        val y = slider.height / 2f
        val start = thumb.left + thumb.width / 2f
        val now = android.os.SystemClock.uptimeMillis()
        for ((action, x) in listOf(android.view.MotionEvent.ACTION_DOWN to start, android.view.MotionEvent.ACTION_MOVE to slider.width.toFloat(),
                android.view.MotionEvent.ACTION_UP to slider.width.toFloat())) {
            slider.onTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0))
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The business's payouts as the backend lists them (JSON text). */
    protected fun payoutsOf(businessId: String): String =
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "api/payout-requests?business_id=$businessId").build())
            .execute().use { it.body!!.string() }
}
