/*
 * Runs four OTP-related repository requests for the verification screen and exposes each result as
 * LiveData. An execute call stores its inputs in MutableLiveData fields and then sets a trigger to
 * true. A switchMap on that trigger reads the stored inputs and forwards the repository's
 * LiveData. Inputs are written before the trigger because the lambda reads them when it fires. The
 * user field is shared by two flows, and email and verifyType by the other two, so the latest
 * execute call's values are the ones sent.
 */
package com.alviria.ui.signup.verify_otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.feedup.utils.Event
import com.alviria.data.Resource
import com.alviria.data.model.PaymentOverViewModel
import com.alviria.data.model.User
import com.alviria.data.network.repo.VerifyOtpRepo
import com.alviria.ui.base.BaseViewModel
import com.alviria.utils.toNonNullString

import java.util.ArrayList

import javax.inject.Inject

class VerifyOtpViewModel
@Inject constructor(private val verifyOtpRepo: VerifyOtpRepo) : BaseViewModel<VerifyOtpNavigator>() {

    private val _tagUpdateUserOrSendOtp = MutableLiveData<Boolean>()
    private val _user = MutableLiveData<User>()
    // Each assignment to the trigger, even a repeated true, reruns the lambda and calls the
    // repository again. Nothing runs until this LiveData has an active observer.
    val lvUpdateUserOrSendOtp: LiveData<Resource<ArrayList<PaymentOverViewModel>>> = _tagUpdateUserOrSendOtp.switchMap {
        callUpdateUserOrSendOtpApi()
    }

    fun executeUpdateUserOrSendOtp(user: User) {
        _user.value = user
        _tagUpdateUserOrSendOtp.value = true
    }

    // The !! throws if _user was never set; both execute methods assign it before setting the
    // trigger.
    private fun callUpdateUserOrSendOtpApi() = verifyOtpRepo.callUpdateUserOrSendOtpApi(_user.value!!)

    private val _tagVerifyOtp = MutableLiveData<Boolean>()
    val lvVerifyOtp: LiveData<Resource<ArrayList<PaymentOverViewModel>>> = _tagVerifyOtp.switchMap {
        callVerifyOtpApi()
    }

    fun executeVerifyOtp(user: User) {
        _user.value = user
        _tagVerifyOtp.value = true
    }

    private fun callVerifyOtpApi() = verifyOtpRepo.callVerifyOtpApi(_user.value!!)

    private val _tagSendEmailPhoneOtp = MutableLiveData<Boolean>()
    private val _email = MutableLiveData<String>()
    private val _verifyType = MutableLiveData<String>()
    val lvSendEmailPhoneOtp: LiveData<Event<out Resource<User>>> = _tagSendEmailPhoneOtp.switchMap {
        callSendEmailPhoneOtpApi()
    }

    fun executeSendEmailPhoneOtp(email: String, verifyType: String) {
        _email.value = email
        _verifyType.value = verifyType
        _tagSendEmailPhoneOtp.value = true
    }

    // The repository takes the verify type first and then the email, the reverse of
    // executeSendEmailPhoneOtp's parameter order.
    private fun callSendEmailPhoneOtpApi() = verifyOtpRepo.callSendEmailPhoneOtpApi(_verifyType.value.toNonNullString(), _email.value.toNonNullString())

    private val _tagVerifyEmailPhoneOtp = MutableLiveData<Boolean>()
    private val _otp = MutableLiveData<String>()
    val lvVerifyEmailPhoneOtp: LiveData<Event<out Resource<User>>> = _tagVerifyEmailPhoneOtp.switchMap {
        calVerifyEmailPhoneOtpApi()
    }

    fun executeVerifyEmailPhoneOtp(email: String, otp: String, verifyType: String) {
        // Overwrites the email and type that a send call may have stored, so both email flows see
        // whatever was written last.
        _email.value = email
        _otp.value = otp
        _verifyType.value = verifyType
        _tagVerifyEmailPhoneOtp.value = true
    }

    private fun calVerifyEmailPhoneOtpApi() = verifyOtpRepo.callVerifyEmailPhoneOtpApi(_verifyType.value.toNonNullString(),
            _email.value.toNonNullString(), _otp.value.toNonNullString())
}
