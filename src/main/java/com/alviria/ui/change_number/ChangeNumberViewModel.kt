/*
 * Starts OTP requests for the change-number flow. Each execute method stores its inputs in
 * LiveData and then sets a trigger flag. The switchMap on that trigger calls the repository,
 * reading the stored inputs at that moment. Inputs must therefore be written before the trigger.
 */
package com.alviria.ui.change_number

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

class ChangeNumberViewModel @Inject constructor(
	private val verifyOtpRepo: VerifyOtpRepo
) : BaseViewModel<ChangeNumberNavigator>() {

	private val _tagSendEmailPhoneOtp = MutableLiveData<Boolean>()
	private val _tagSendEmailOtp = MutableLiveData<Boolean>()
	private val _email = MutableLiveData<String>()
	private val _verifyType = MutableLiveData<String>()

	/**
	 * The lambda runs only while this LiveData has an active observer. Setting the trigger to true
	 * again starts a new request even though the value is unchanged.
	 */
	val lvSendEmailPhoneOtp: LiveData<Event<Resource<User>>> = _tagSendEmailPhoneOtp.switchMap {
		callSendEmailPhoneOtpApi()
	}

	val lvEmailOtp: LiveData<Resource<User>> = _tagSendEmailOtp.switchMap {
		callSendEmailOtpApi()
	}

	fun executeSendEmailPhoneOtp(email: String, verifyType: String) {
		_email.value = email
		_verifyType.value = verifyType
		// This assignment must come last, because setting it can run the switchMap, which reads
		// `_email` and `_verifyType`.
		_tagSendEmailPhoneOtp.value = true
	}

	fun executeForgotPassword(email: String) {
		_email.value = email
		_tagSendEmailOtp.value = true
	}


	/**
	 * This reads whatever email was last stored. `executeForgotPassword` sets it just before
	 * triggering.
	 */
	private fun callSendEmailOtpApi() =
		verifyOtpRepo.forgotPasswordEmailOtp(_email.value.toNonNullString())

	private fun callSendEmailPhoneOtpApi() =
		verifyOtpRepo.callSendEmailPhoneOtpApi(
			_verifyType.value.toNonNullString(),
			_email.value.toNonNullString()
		)

}
