/*
 * Turns each execute call into a repository request for one of two OTP checks. Each execute method
 * first writes the email, the OTP and, for the phone path, the verify type into shared live data
 * fields. It then sets a trigger flag. switchMap on that flag calls the repository with the stored
 * values and exposes the LiveData it returns, which the fragment observes.
 */
package com.alviria.ui.forget_password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.network.repo.VerifyOtpRepo
import com.alviria.ui.base.BaseViewModel
import com.alviria.utils.toNonNullString
import javax.inject.Inject

class ForgetPasswordViewModel
@Inject
constructor(private val verifyOtpRepo: VerifyOtpRepo) :
    BaseViewModel<ForgetPasswordNavigator>() {

    private val _email = MutableLiveData<String>()
    private val _verifyType = MutableLiveData<String>()
    private val _tagVerifyEmailPhoneOtp = MutableLiveData<Boolean>()
    private val _otp = MutableLiveData<String>()
    // switchMap runs calVerifyEmailPhoneOtpApi each time the trigger is set, even when it is set
    // to the same true value. It then follows the newly returned LiveData.
    val lvVerifyEmailPhoneOtp = _tagVerifyEmailPhoneOtp.switchMap { calVerifyEmailPhoneOtpApi() }

    fun executeVerifyEmailPhoneOtp(email: String, otp: String, verifyType: String) {
        _email.value = email
        _otp.value = otp
        _verifyType.value = verifyType
        // The trigger is set last so the switchMap reads the three values stored just above.
        _tagVerifyEmailPhoneOtp.value = true
    }

    private fun calVerifyEmailPhoneOtpApi() = verifyOtpRepo.callVerifyEmailPhoneOtpApi(
        _verifyType.value.toNonNullString(),
        _email.value.toNonNullString(),
        _otp.value.toNonNullString()
    )

    // _email and _otp are shared with the phone path, so whichever execute method ran last
    // supplies the values.
    private val _tagVerifyEmailOtp = MutableLiveData<Boolean>()
    val lvVerifyEmailOtp = _tagVerifyEmailOtp.switchMap { calVerifyEmailOtpApi() }

    fun executeVerifyEmailOtp(email: String, otp: String) {
        _email.value = email
        _otp.value = otp
        // As on the phone path, the trigger comes after the fields so forgotPassword gets the
        // current email and OTP.
        _tagVerifyEmailOtp.value = true
    }

    private fun calVerifyEmailOtpApi() = verifyOtpRepo.forgotPassword(
        _email.value.toNonNullString(),
        _otp.value.toNonNullString()
    )

}
