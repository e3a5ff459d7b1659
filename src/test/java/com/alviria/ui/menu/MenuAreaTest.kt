package com.alviria.ui.menu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alviria.AppTest
import com.alviria.R
import com.alviria.data.model.User
import org.robolectric.Shadows.shadowOf

/** Job tests of the menu area (menu, settings, profile changes, users, support, hardware shop). */
abstract class MenuAreaTest : AppTest() {

    protected lateinit var user: User

    /** A returning merchant starts the app and opens the menu from the bottom bar. */
    protected fun startOnMenu(mobile: String, business: String = "Corner Cafe", beforeStart: () -> Unit = {}) {
        user = returningMerchant(mobile, business)
        beforeStart()
        launch()
        waitForScreen(R.id.cardPayment)
        openMenu()
    }

    protected fun openMenu() {
        activity.findViewById<View>(R.id.const_menu)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitForScreen(R.id.menu)
    }

    /** Menu, then Settings. */
    protected fun startOnSettings(mobile: String) {
        startOnMenu(mobile)
        openSettings()
    }

    protected fun openSettings() {
        clickRow(R.id.rv_menu_list, "Settings")
        waitForScreen(R.id.setting)
    }

    /** Lays the list out tall enough for every row and clicks the row (or its [childId]) showing [text]. */
    protected fun clickRow(listId: Int, text: String, childId: Int = View.NO_ID) {
        val row = rows(listId).firstOrNull { texts(it).contains(text) }
            ?: throw AssertionError("no row '$text' in ${rows(listId).map { texts(it) }}")
        (if (childId == View.NO_ID) row else row.findViewById(childId)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun rows(listId: Int): List<View> {
        val list = view<RecyclerView>(listId)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    protected fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the clock pass the screens' double-click guard (one second). */
    protected fun pause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500))
    }

    protected fun text(id: Int): String = view<TextView>(id).text.toString()
}
