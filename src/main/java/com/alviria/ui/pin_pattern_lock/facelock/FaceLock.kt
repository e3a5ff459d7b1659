package com.alviria.ui.pin_pattern_lock.facelock

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context.KEYGUARD_SERVICE
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.databinding.FragmentFaceLockBinding
import com.alviria.ui.base.Application
import com.alviria.utils.BiometricResult
import com.alviria.utils.getPromptInfo
import com.alviria.utils.instanceOfBiometricPrompt
import com.alviria.utils.isDeviceSecure
import com.alviria.utils.openDeviceLock
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setBioMetric
import com.alviria.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Offers face unlock after the PIN, like FingerPrint offers the fingerprint: enabling runs the
 * biometric prompt and stores "ENABLED" on success, skipping stores "SKIPPED"; both go on to the
 * card payment home.
 */
@AndroidEntryPoint
class FaceLock : Hilt_FaceLock<FragmentFaceLockBinding, FaceLockViewModel>(), FaceLockNavigator {

    private val faceLockViewModel: FaceLockViewModel by viewModels()

    // Nothing is injected into this screen, so the application's preferences are used.
    private val myPreferences get() = Application.instance.myPreferences

    override fun getViewModel(): FaceLockViewModel {
        faceLockViewModel.setNavigator(this)
        return faceLockViewModel
    }

    override fun getBindingVariable() = 26

    override fun getLayoutId() = R.layout.fragment_face_lock

    override fun setupUI() {}

    override fun setupObserver() {}

    private val biometricListener = object : BiometricResult() {
        override fun success() {
            myPreferences.saveFingerPrintEnabled("ENABLED")
            findNavController().navigate(FaceLockDirections.actionFaceLockToHome2())
        }

        override fun failure(errorCode: Int, errorMessage: String) {
            // Any failure ends the running prompt; the sheet stays so the user can retry or skip.
            instanceOfBiometricPrompt(this@FaceLock, this).cancelAuthentication()
            requireContext().showToast(errorMessage)
        }
    }

    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun onSkipButtonClicked() {
        myPreferences.saveFingerPrintEnabled("SKIPPED")
        findNavController().navigate(FaceLockDirections.actionFaceLockToHome2())
    }

    override fun onEnableButtonClicked() {
        val canAuthenticate = BiometricManager.from(requireContext()).canAuthenticate()
        val keyguardManager = requireActivity().getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // As on the fingerprint screen, the prompt needs a secure lock screen.
        if (keyguardManager.isKeyguardSecure) {
            setBioMetric(this, biometricListener)
        } else {
            requireContext().showToast("could not authenticate because: $canAuthenticate")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener {
            setAsBottomSheet(dialog as BottomSheetDialog, requireContext())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Same request codes as FingerPrint: 1001 prompt again, 1002 device credential, 1003 set-up.
        when (requestCode) {
            1001 -> instanceOfBiometricPrompt(this, biometricListener).authenticate(getPromptInfo(this))
            1002 -> if (resultCode != Activity.RESULT_OK) {
                instanceOfBiometricPrompt(this, biometricListener).cancelAuthentication()
            }
            1003 -> if (isDeviceSecure(this)) {
                openDeviceLock(this)
            } else {
                instanceOfBiometricPrompt(this, biometricListener).cancelAuthentication()
            }
        }
    }
}
