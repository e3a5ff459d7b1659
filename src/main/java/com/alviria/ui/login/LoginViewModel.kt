/*
 * Runs logins through LoginRepo, either with a user name and password or with a mobile number and
 * otp. Each execute method stores its inputs, clears the credential it does not use, and sets the
 * trigger last. lvLoginAPi reacts to the trigger through switchMap and calls the repository with
 * the stored values.
 */
package com.alviria.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.feedup.utils.Event
import com.alviria.data.Resource
import com.alviria.data.model.User
import com.alviria.data.network.repo.LoginRepo
import com.alviria.ui.base.BaseViewModel
import com.alviria.utils.toNonNullString
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val loginRepo: LoginRepo) :
    BaseViewModel<LoginNavigator>() {

    private val _tagLoginAPi: MutableLiveData<Boolean> = MutableLiveData()
    private val _userName: MutableLiveData<String> = MutableLiveData()
    private val _password: MutableLiveData<String> = MutableLiveData()
    private val _otp: MutableLiveData<String> = MutableLiveData()

    val lvLoginAPi: LiveData<Event<Resource<User>>> =
        _tagLoginAPi.switchMap {
            callLoginAPi()
        }

    fun executeLoginAPi(
        userName: String,
        password: String
    ) {

        _userName.value = userName
        _password.value = password
        // Clearing the otp matters because callLoginAPi prefers the otp, so a stale otp would
        // replace this password.
        _otp.value = null

        // Setting true again still emits, because LiveData.setValue dispatches without comparing
        // values, so each call starts a new request.
        _tagLoginAPi.value = true
    }

    fun executeLoginByNumberAPi(
        mobileNumber: String,
        otp: String?
    ) {
        _userName.value = mobileNumber
        _otp.value = otp
        // Without this, a null otp would fall through the elvis operator in callLoginAPi and send
        // the earlier password.
        _password.value = null

        _tagLoginAPi.value = true
    }

    private fun callLoginAPi(): LiveData<Event<Resource<User>>> {
        // The otp wins over the password. The !! holds only because both execute methods set
        // _userName before the trigger fires.
        return loginRepo.callLoginAPI(_userName.value!!, _otp.value ?: _password.value)
    }

    val otpValue: String
        get() = _otp.value.toNonNullString()
}
