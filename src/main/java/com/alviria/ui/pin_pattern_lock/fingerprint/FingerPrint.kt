/*
 * Offers to turn on fingerprint unlock in a bottom sheet, saves the user's choice in preferences,
 * and then navigates on. Enabling first checks that the keyguard is secure and then hands
 * biometricListener to setBioMetric. On success the listener stores "ENABLED" and opens the
 * success screen. Failures are sorted by error code and end in continueWithoutBiometric, which
 * cancels the prompt. Skipping stores "SKIPPED" and goes home. onActivityResult continues the flow
 * when results arrive for the three request codes, by showing the prompt again, handling a failed
 * credential check, or opening the device lock.
 */
package com.alviria.ui.pin_pattern_lock.fingerprint

import android.app.Activity
import android.content.Context.KEYGUARD_SERVICE
import android.content.Intent
import android.app.KeyguardManager
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentFingerPrintBinding
import com.alviria.utils.BiometricResult
import com.alviria.utils.getPromptInfo
import com.alviria.utils.instanceOfBiometricPrompt
import com.alviria.utils.isDeviceSecure
import com.alviria.utils.openDeviceLock
import com.alviria.utils.setBioMetric
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FingerPrint :
    Hilt_FingerPrint<FragmentFingerPrintBinding, FingerPrintViewModel>(),
    FingerPrintNavigator {

    /**
     * Hilt injects this field. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var myPreferences: MyPreferences
    private val fingerPrintViewModel: FingerPrintViewModel by viewModels()

    override fun setupUI() {}

    override fun setupObserver() {}

    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun onSkipButtonClicked() {
        // Saves the literal "SKIPPED"; the success path saves "ENABLED" instead.
        myPreferences.saveFingerPrintEnabled("SKIPPED")
        // Relies on the default argument, so home receives "from_card_reader" as
        // from_payment_type.
        findNavController().navigate(FingerPrintDirections.actionFingerPrintToHome2())
    }

    override fun onEnableButtonClicked() {
        val biometricManager = BiometricManager.from(requireContext())
        // This result appears only in the toast text. The keyguard check below decides whether to
        // proceed.
        val canAuthenticate = biometricManager.canAuthenticate()
        val keyguardManager = requireActivity().getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // A secure keyguard means a PIN, pattern or password is set. Without one, no prompt starts
        // and the user only sees the toast.
        if (keyguardManager.isKeyguardSecure) {
            setBioMetric(this@FingerPrint, biometricListener)
        } else {
            requireContext().showToast("could not authenticate because: $canAuthenticate")
        }
    }

    override fun getViewModel(): FingerPrintViewModel {
        fingerPrintViewModel.setNavigator(this)
        return fingerPrintViewModel
    }

    override fun getBindingVariable() = 28

    override fun getLayoutId() = R.layout.fragment_finger_print

    /**
     * Created once per fragment and passed to setBioMetric and to each instanceOfBiometricPrompt
     * call, so every prompt built here reports to these same handlers.
     */
    private val biometricListener = object : BiometricResult() {
        override fun success() {
            myPreferences.saveFingerPrintEnabled("ENABLED")
            findNavController().navigate(FingerPrintDirections.actionFingerPrintToFingerPrintSuccess())
        }

        override fun failure(errorCode: Int, errorMessage: String) {
            // User cancel and the negative button share one branch, lockout has its own, and any
            // other code passes the system's error message through. All three call
            // continueWithoutBiometric.
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                    continueWithoutBiometric("Unlock with Face ID/ Touch ID or password", true, false)
                }
                BiometricPrompt.ERROR_LOCKOUT -> {
                    continueWithoutBiometric("Maximum number of attempts exceeds! Try again later", false, true)
                }
                else -> continueWithoutBiometric(errorMessage)
            }
        }
    }

    private fun continueWithoutBiometric(
        message: String,
        tryAgain: Boolean = false,
        useDevicePassword: Boolean = false
    ) {
        // Builds a prompt tied to biometricListener and cancels any authentication running on it.
        val biometricPrompt = instanceOfBiometricPrompt(this@FingerPrint, biometricListener)
        biometricPrompt.cancelAuthentication()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewTreeObserver = view.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener {
            // Same bottom-sheet setup as the success screen, repeated on every layout pass and
            // relying on the BottomSheetDialog cast.
            val dialog = dialog as BottomSheetDialog
            val context = this@FingerPrint.requireContext()
            setAsBottomSheet(dialog, context)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001: biometric prompt, 1002: device credential, 1003: device security setup
        when (requestCode) {
            1001 -> {
                // Creates a new prompt with the same listener and starts authentication with the
                // prompt info from getPromptInfo.
                val biometricPrompt = instanceOfBiometricPrompt(this@FingerPrint, biometricListener)
                biometricPrompt.authenticate(getPromptInfo(this))
            }
            1002 -> {
                // Only a non-OK result is handled; a successful credential check takes no action
                // here.
                if (resultCode != Activity.RESULT_OK) {
                    // The message depends on whether the device has a secure lock at all.
                    if (!isDeviceSecure(this)) {
                        continueWithoutBiometric("Face ID/ Touch ID is compulsory to authenticate login. Please setup Face ID/ Touch ID to login.", true)
                    } else {
                        continueWithoutBiometric("Failed to authenticate user.", true)
                    }
                }
            }
            1003 -> {
                // Once the device is secured, the device lock opens next; otherwise the flow ends
                // through continueWithoutBiometric.
                if (isDeviceSecure(this)) {
                    openDeviceLock(this)
                } else {
                    continueWithoutBiometric("Face ID/ Touch ID is compulsory to authenticate login. Please setup Face ID/ Touch ID to login.", true)
                }
            }
        }
    }
}
