/*
 * Sends an email OTP and verifies it through VerifyOtpRepo, exposing each result as LiveData. Each
 * request stores its inputs in private LiveData, then sets a trigger flag whose switchMap starts a
 * new repo call. The send and verify flows share the email value.
 */
package com.alviria.ui.change_email_address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.feedup.utils.Event
import com.alviria.data.Resource
import com.alviria.data.model.User
import com.alviria.data.network.repo.VerifyOtpRepo
import com.alviria.ui.base.BaseViewModel
import com.alviria.utils.toNonNullString
import javax.inject.Inject

class ChangeEmailAddressViewModel @Inject constructor(private val verifyOtpRepo: VerifyOtpRepo) : BaseViewModel<ChangeEmailAddressNavigator>() {


    private val tagSendEmailPhoneOtp = MutableLiveData<Boolean>()
    private val email = MutableLiveData<String>()

    /**
     * Every time the flag is set, even to true again, switchMap runs a fresh repo call and
     * observers switch to that call's LiveData. Nothing runs while this is unobserved.
     */
    val lvSendEmailPhoneOtp =
        tagSendEmailPhoneOtp.switchMap {
            callSendEmailPhoneOtpApi()
        }

    fun executeSendEmailPhoneOtp(email: String) {
        // The email is stored before the flag because setting the flag may run the switchMap
        // lambda at once, and that lambda reads email.value.
        this.email.value = email
        tagSendEmailPhoneOtp.value = true
    }

    private fun callSendEmailPhoneOtpApi(): LiveData<Event<Resource<User>>> {
        return verifyOtpRepo.callSendEmailPhoneOtpApi(verify_type = "email", verify_value = email.value.toNonNullString() )
    }

    private val tagVerifyEmailPhoneOtp = MutableLiveData<Boolean>()
    private val otp = MutableLiveData<String>()

    val lvVerifyEmailPhoneOtp =
        tagVerifyEmailPhoneOtp.switchMap {
            calVerifyEmailPhoneOtpApi()
        }

    fun executeVerifyEmailPhoneOtp(email: String, otp: String) {
        // Email and otp are both stored before the flag so the verify call reads the new pair.
        this.email.value = email
        this.otp.value = otp
        tagVerifyEmailPhoneOtp.value = true
    }

    private fun calVerifyEmailPhoneOtpApi(): LiveData<Event<Resource<User>>> {
        // The verify type is the fixed "email", as in the send call.
        return verifyOtpRepo.callVerifyEmailPhoneOtpApi("email", email.value.toNonNullString(),
                otp.value.toNonNullString())
    }

}
