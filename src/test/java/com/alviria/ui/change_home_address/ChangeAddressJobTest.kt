/*
 * Drives the home-address change from Settings against the test backend. It checks a full save and
 * a save blocked by an empty field. Each test starts with MenuAreaTest's startOnSettings, which
 * sets `user`, so request paths built from user.id work only after that call.
 */
package com.alviria.ui.change_home_address

import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.ui.base.Application
import com.alviria.ui.menu.MenuAreaTest
import com.alviria.ui.setting.SettingItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChangeAddressJobTest : MenuAreaTest() {

    @Test
    fun merchantSavesAHomeAddressAndSettingsShowIt() {
        startOnSettings("07700900621")
        click(R.id.cs_home_address)
        waitForScreen(R.id.changeAddress)
        type(R.id.ce_building_name, "12")
        type(R.id.ce_street, "High St")
        type(R.id.ce_city, "Leeds")
        type(R.id.ce_postcode, "LS1 1AA")
        click(R.id.lb_save)
        waitForScreen(R.id.successPageCommon)

        // The !! fails the test if no matching POST was recorded. The four fields map in order to
        // the four params, so the "Leeds" typed into ce_city is expected as city.
        val sent = backend.lastRequest("POST", "api/users/${user.id}/all-update")!!
        assertEquals(listOf("12", "High St", "Leeds", "LS1 1AA"),
            listOf("door_no", "residential_address", "city", "postcode").map { sent.param(it) })
        // The stored user in preferences is updated too, not only the server copy.
        assertEquals("Leeds", Application.instance.myPreferences.loggedInUser!!.city)

        click(R.id.lbPaymentSuccess)
        waitForScreen(R.id.home2)
        openMenu()
        openSettings()
        // Settings joins the four parts with ", " in field order. Opening it again through the
        // menu reads the updated stored user.
        assertEquals("12, High St, Leeds, LS1 1AA", view<SettingItemView>(R.id.cs_home_address).txt_field_title.text.toString())
    }

    @Test
    fun anEmptyFieldStopsTheSaveAndNamesTheField() {
        startOnSettings("07700900622")
        click(R.id.cs_home_address)
        waitForScreen(R.id.changeAddress)
        type(R.id.ce_building_name, "12")
        type(R.id.ce_street, "High St")
        type(R.id.ce_postcode, "LS1 1AA")
        click(R.id.lb_save)
        // Advances the main looper 1.5 s so the save click is fully handled before the field error
        // is read.
        pause()
        assertEquals(activity.getString(R.string.enter_city), view<CustomEditText>(R.id.ce_city).ediCustom!!.error?.toString())
        // A null request means validation stopped the save before anything was sent.
        assertNull(backend.lastRequest("POST", "api/users/${user.id}/all-update"))
        // The screen is still changeAddress, so no navigation happened.
        assertEquals(R.id.changeAddress, destination())
    }
}
