package com.alviria.ui.change_password.new_password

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

/**
 * Sends the new password of the signed-in user (or of the user the forgot-password OTP returned).
 */
class NewPasswordViewModel @Inject constructor(private val verifyOtpRepo: VerifyOtpRepo) :
    BaseViewModel<NewPasswordNavigator>() {

    private val _password = MutableLiveData<String>()
    private val _tagChangePassword = MutableLiveData<Boolean>()

    // Each execute call sets the tag again, and switchMap starts a new request for it.
    val lvChangePassword: LiveData<Event<Resource<User>>> =
        _tagChangePassword.switchMap { callChangePasswordApi() }

    // The password is stored before the tag because the request reads it when the tag changes.
    fun executeChangePassword(password: String) {
        _password.value = password
        _tagChangePassword.value = true
    }

    private fun callChangePasswordApi() =
        verifyOtpRepo.callChangePasswordApi(_password.value.toNonNullString())
}
