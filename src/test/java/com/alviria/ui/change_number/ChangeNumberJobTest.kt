/*
 * Tests changing the merchant's mobile number from Settings. The happy path goes from the number
 * screen to the OTP screen and then the success page. The refusal test covers an empty field and a
 * number another merchant already holds.
 */
package com.alviria.ui.change_number

import android.widget.EditText
import com.alviria.R
import com.alviria.ui.base.Application
import com.alviria.ui.menu.MenuAreaTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChangeNumberJobTest : MenuAreaTest() {

    @Test
    fun merchantChangesNumberAndConfirmsItWithTheOtp() {
        startOnSettings("7700900331")
        click(R.id.cs_mobile_number)
        waitForScreen(R.id.changeNumber)
        // The field is pre-filled with the current number given to startOnSettings.
        assertEquals("7700900331", view<EditText>(R.id.edt_mobile).text.toString())
        type(R.id.edt_mobile, "7700900332")
        click(R.id.lb_next)
        waitForScreen(R.id.verifyOtp)

        // Setting the OTP text alone submits it, because no verify button is clicked before the
        // success page appears.
        view<EditText>(R.id.edtOtp).setText(backend.lastOtp("7700900332"))
        waitForScreen(R.id.successPageCommon)
        assertEquals("7700900332", Application.instance.myPreferences.loggedInUser!!.contact_numbers)
        // The new number is sent to the server as verify_field.
        assertEquals("7700900332", backend.lastRequest("POST", "api/users/${user.id}/verify-otp-both")!!.param("verify_field"))
    }

    @Test
    fun emptyOrTakenNumberIsRefused() {
        backend.addMerchant("7700900334", "Tom", "Ray", "tom@num.test", "Num Ltd")
        startOnSettings("7700900333")
        click(R.id.cs_mobile_number)
        waitForScreen(R.id.changeNumber)
        type(R.id.edt_mobile, "")
        click(R.id.lb_next)
        assertEquals("Please enter number", view<EditText>(R.id.edt_mobile).error?.toString())
        // No send-otp-both request means the empty check stopped it on the device.
        assertNull(backend.lastRequest("POST", "api/users/${user.id}/send-otp-both"))

        type(R.id.edt_mobile, "7700900334")
        click(R.id.lb_next)
        // 7700900334 was registered by addMerchant above, so it is refused with this toast and the
        // screen stays put.
        waitUntil { lastToast() == "The phone number has already been taken." }
        assertEquals(R.id.changeNumber, destination())
    }
}
