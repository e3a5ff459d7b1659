/*
 * Opens Support from the menu and checks that its list has exactly two rows, one to call and one
 * to email, each with its contact text. It then checks that back returns to the menu.
 */
package com.alviria.ui.support

import android.view.View
import android.widget.TextView
import com.alviria.R
import com.alviria.ui.menu.MenuAreaTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SupportJobTest : MenuAreaTest() {

    @Test
    fun supportShowsHowToReachUsAndBackReturnsToTheMenu() {
        startOnMenu("07700900371")
        clickRow(R.id.rv_menu_list, "Support")
        waitForScreen(R.id.support)
        val rows = rows(R.id.rv_list_support).map { texts(it) }
        assertEquals(2, rows.size)
        assertTrue(rows.toString(), rows[0].containsAll(listOf("Call Us", "+44 0000 000 000")))
        assertTrue(rows.toString(), rows[1].containsAll(listOf("Email Us", "admin@support.example")))

        click(R.id.img_back)
        waitForScreen(R.id.menu)
    }
}
