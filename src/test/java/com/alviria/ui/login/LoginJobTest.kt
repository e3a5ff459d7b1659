/*
 * Happy-path login: a registered merchant enters a number and the code the backend issued, then
 * reaches business selection with a stored user.
 */
package com.alviria.ui.login

import com.alviria.AppTest
import com.alviria.R
import com.alviria.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class LoginJobTest : AppTest() {

    @Test
    fun merchantLogsInWithNumberAndOtpAndPicksBusiness() {
        backend.addMerchant("07700900111", "Ann", "Lee", "ann@shop.test", "Ann's Shop")
        launch()
        waitForScreen(R.id.login)

        type(R.id.ceEmail, "07700900111")
        click(R.id.lbLogIn)
        waitForScreen(R.id.otpVerification)

        type(R.id.edtOtp, backend.lastOtp("07700900111"))
        click(R.id.lbVerify)
        waitForScreen(R.id.selectBusiness)

        val user = Application.instance.myPreferences.loggedInUser
        assertNotNull(user)
        // The login request carried the typed number as phone_number.
        assertEquals("07700900111", backend.lastRequest("POST", "epos/login-with-otp").param("phone_number"))
    }
}
