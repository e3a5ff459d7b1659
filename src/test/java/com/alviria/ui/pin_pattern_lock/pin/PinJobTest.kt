/*
 * Checks the passcode lock after login: setting a PIN with confirmation, unlocking with a stored
 * PIN, and the fingerprint step offered once the PIN is right. Preferences hold the PIN and the
 * fingerprint choice, which reads empty while undecided, then ENABLED or SKIPPED. For the
 * fingerprint tests, device state is set through the shadow managers before launch, and the
 * BiometricPrompt shadow is driven to cancel or succeed.
 */
package com.alviria.ui.pin_pattern_lock.pin

import android.app.KeyguardManager
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alviria.AppTest
import com.alviria.R
import com.alviria.ui.base.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowFingerprintManager

/** The lock after login: set a PIN, unlock with it, and the fingerprint offered and used through BiometricPrompt. */
class PinJobTest : AppTest() {

    /**
     * These are getters, so each read goes to the current application instance rather than one
     * captured when the test object was built.
     */
    private val prefs get() = Application.instance.myPreferences
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** Taps [pin] on the screen's keypad. */
    private fun enter(pin: String) = pin.forEach { digit ->
        val pad = view<RecyclerView>(R.id.rv_passcode_selection)
        (0 until pad.childCount).map { pad.getChildAt(it).findViewById<View>(R.id.card_number) }
            .first { it.visibility == View.VISIBLE && it.findViewById<TextView>(R.id.txt_card).text.toString() == digit.toString() }
            .performClick()
        // Lets the main looper run after each tap, so the keypad is redrawn before the next digit
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A device with a secure lock screen, an enrolled fingerprint and biometrics ready. */
    private fun fingerprintDevice() {
        // Sets up one enrolled fingerprint, a secure keyguard and biometrics able to authenticate.
        // In these tests the fingerprint screen follows the PIN only where this was called.
        Shadow.extract<ShadowFingerprintManager>(context.getSystemService(FingerprintManager::class.java)).setDefaultFingerprints(1)
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    @Test
    fun merchantSetsPinAfterLogin() {
        val userId = backend.addMerchant("07700900541", "Pia", "Ward", "pia@shop.test", "Pia's")
        backend.addBankDetail(backend.businessOf(userId), "Pia Ward", "55556666", "708090", "Test Bank")
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-541")
        launch()
        waitForScreen(R.id.login)
        // Login uses the phone number and the one-time code the backend recorded for it.
        type(R.id.ceEmail, "07700900541")
        click(R.id.lbLogIn)
        waitForScreen(R.id.otpVerification)
        type(R.id.edtOtp, backend.lastOtp("07700900541"))
        waitForScreen(R.id.pin2)

        // The first entry asks for the PIN again; a different second entry is refused and nothing
        // is saved.
        enter("135790")
        assertEquals(activity.getString(R.string.re_enter_your_passcode), view<TextView>(R.id.txt_sub_title).text.toString())
        enter("135791")
        assertEquals("Pin does not match", lastToast())
        assertEquals("", prefs.accessPin.orEmpty())
        // Back from a half-typed confirmation keeps the PIN; a key press asks for the confirmation afresh.
        enter("13")
        click(R.id.imgBack)
        enter("1")

        // This entry matches the first PIN, so it is saved and the app moves on to card payment.
        enter("135790")
        waitForScreen(R.id.cardPayment)
        assertEquals("135790", prefs.accessPin)
    }

    @Test
    fun storedPinUnlocksAndAWrongOneIsRefused() {
        returningMerchant("07700900542", "Locked Larder")
        prefs.saveAccessPin("482916")
        launch()
        waitForScreen(R.id.pin2)
        assertEquals("Enter Passcode", view<TextView>(R.id.txt_title).text.toString())

        // A wrong entry against the stored PIN shows the toast and keeps the lock screen.
        enter("482917")
        assertEquals("Pin does not match", lastToast())
        assertEquals(R.id.pin2, destination())

        enter("482916")
        waitForScreen(R.id.cardPayment)
    }

    @Test
    fun fingerprintIsOfferedAfterThePinAndEnabledThroughThePrompt() {
        returningMerchant("07700900543", "Touch Tea")
        prefs.saveAccessPin("271828")
        fingerprintDevice()
        launch()
        waitForScreen(R.id.pin2)
        enter("271828")
        waitForScreen(R.id.fingerPrint)

        // A cancelled prompt leaves the choice open.
        click(R.id.txtEnable)
        // Waits until the shadow reports a prompt before driving it.
        waitUntil("prompt shown") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        waitUntil { true }
        assertEquals(R.id.fingerPrint, destination())
        assertEquals("", prefs.fingerPrintEnabled)

        // Clears the cancelled prompt so the wait below is met only by the prompt the next tap
        // opens.
        ShadowBiometricPrompt.reset()
        click(R.id.txtEnable)
        waitUntil("prompt shown again") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitForScreen(R.id.fingerPrintSuccess)
        // Success stores ENABLED and shows the success screen, whose continue button leads home.
        assertEquals("ENABLED", prefs.fingerPrintEnabled)
        click(R.id.lbContinue)
        waitForScreen(R.id.home2)
    }

    @Test
    fun enabledFingerprintUnlocksWithoutThePin() {
        returningMerchant("07700900544", "Quick Quiche")
        prefs.saveAccessPin("314159")
        prefs.saveFingerPrintEnabled("ENABLED")
        fingerprintDevice()
        launch()
        waitForScreen(R.id.pin2)
        // With ENABLED stored, the prompt comes up on the lock screen by itself, and success skips
        // the PIN.
        waitUntil("prompt shown") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitForScreen(R.id.cardPayment)
    }

    @Test
    fun skippedFingerprintIsRemembered() {
        returningMerchant("07700900545", "Skip Shop")
        prefs.saveAccessPin("161803")
        fingerprintDevice()
        launch()
        waitForScreen(R.id.pin2)
        enter("161803")
        waitForScreen(R.id.fingerPrint)
        // Skipping stores SKIPPED and goes home.
        click(R.id.txtSkip)
        waitForScreen(R.id.home2)
        assertEquals("SKIPPED", prefs.fingerPrintEnabled)
    }
}
