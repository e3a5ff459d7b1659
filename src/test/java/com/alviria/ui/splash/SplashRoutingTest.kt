/*
 * Seeds the stored preferences before launch and checks which screen Splash opens in five cases: a
 * login flag with no user, a disabled user, a user with no selected business, a stored PIN, and a
 * business id the server does not hold.
 */
package com.alviria.ui.splash

import com.alviria.AppTest
import com.alviria.R
import com.alviria.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The branches Splash routes a stored session by (the plain new-user and no-PIN cases run elsewhere). */
class SplashRoutingTest : AppTest() {

    private val prefs get() = Application.instance.myPreferences

    @Test
    fun loginFlagWithoutStoredUserOpensLoginAndDropsTheFlag() {
        prefs.setLogin(true)
        launch()
        waitForScreen(R.id.login)
        // Splash resets the flag, so the stale login state does not outlive this launch.
        assertFalse(prefs.isLogin())
    }

    @Test
    fun disabledUserVerifiesAgain() {
        val user = returningMerchant("07700900501", "Disabled Deli")
        prefs.saveLoggedInUser(user.apply { disabled = true })
        launch()
        waitForScreen(R.id.verifyOtp)
    }

    @Test
    fun userWithoutBusinessOpensBusinessDetail() {
        val user = returningMerchant("07700900502", "Lost Shop")
        prefs.saveLoggedInUser(user.apply { selected_business = null })
        launch()
        waitForScreen(R.id.businessDetail)
    }

    @Test
    fun storedPinAsksForItAfterRefreshingTheBusiness() {
        val user = returningMerchant("07700900503", "Old Name Bakery")
        backend.updateBusiness(backend.businessOf(user.id), mapOf("name" to "New Name Bakery"))
        prefs.saveAccessPin("246810")
        launch()
        waitForScreen(R.id.pin2)
        // Both the user's selected business and the stored business are replaced by the server's
        // copy before the PIN screen opens.
        assertEquals("New Name Bakery", prefs.loggedInUser!!.selected_business!!.name)
        assertEquals("New Name Bakery", prefs.loggedInBusiness!!.name)
    }

    @Test
    fun businessTheServerRefusesIsReportedAndRoutingStops() {
        val user = returningMerchant("07700900504", "Gone Grocer")
        // An id the backend does not hold makes the business refresh fail, so the toast shows and
        // Splash stays the destination.
        prefs.saveLoggedInUser(user.apply { selected_business!!.id = "999999" })
        launch()
        waitForToast("Business not found.")
        assertEquals(R.id.splash, destination())
    }
}
