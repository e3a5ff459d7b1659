package com.alviria.ui.change_password.current_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.User
import com.alviria.data.network.repo.VerifyOtpRepo
import com.alviria.ui.base.BaseViewModel
import com.feedup.utils.Event
import javax.inject.Inject

/**
 * Checks the password typed as the current one with the server. Each
 * executeCurrentPasswordCompare starts a new check; its result comes once through
 * lvCurrentPasswordCompare as an Event.
 */
class CurrentPasswordViewModel @Inject constructor(
    private val verifyOtpRepo: VerifyOtpRepo
) : BaseViewModel<CurrentPasswordNavigator>() {

    private val _password = MutableLiveData<String>()

    val lvCurrentPasswordCompare: LiveData<Event<Resource<User>>> = _password.switchMap {
        verifyOtpRepo.callCurrentPasswordCompareApi(it)
    }

    fun executeCurrentPasswordCompare(password: String) {
        _password.value = password
    }
}
