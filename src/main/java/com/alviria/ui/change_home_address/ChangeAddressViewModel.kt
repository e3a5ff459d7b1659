/*
 * Sends a user's new home address to the OTP repository and exposes the result as LiveData.
 * executeChangeAddress stores the address fields in a map, then sets a trigger flag. The switchMap
 * on that flag calls the repository with the stored map, so the map must be set before the flag.
 */
package com.alviria.ui.change_home_address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.feedup.utils.Event
import com.alviria.data.Resource
import com.alviria.data.model.User
import com.alviria.data.network.repo.VerifyOtpRepo
import com.alviria.ui.base.BaseViewModel

import javax.inject.Inject

class ChangeAddressViewModel @Inject constructor(
    private val verifyOtpRepo: VerifyOtpRepo
) : BaseViewModel<ChangeAddressNavigator>() {

    private val _tagChangeAddress = MutableLiveData<Boolean>()
    /**
     * Each time the flag is set, the switchMap starts a fresh repository call, but only while
     * something observes lvChangeAddress. A late observer receives the last triggered call.
     */
    val lvChangeAddress: LiveData<Event<Resource<User>>> =
        _tagChangeAddress.switchMap {
            callChangeAddressApi()
        }

    private val _user = MutableLiveData<User>()
    private val _hasMap = MutableLiveData<HashMap<String, String>>()

    fun executeChangeAddress(user: User) {
        val dataMap = HashMap<String, String>()
        dataMap["door_no"] = user.door_no
        dataMap["residential_address"] = user.residential_address
        dataMap["city"] = user.city
        dataMap["postcode"] = user.postcode
        _hasMap.value = dataMap
        _tagChangeAddress.value = true
    }

    private fun callChangeAddressApi(): LiveData<Event<Resource<User>>> {
        return verifyOtpRepo.callChangeAddressApi(_hasMap.value!!)
    }

}
