/*
 * Drives three server calls for the business-selection screen: listing businesses, validating a
 * device and registering a device. Each execute method stores its inputs in private LiveData
 * fields and then sets a Boolean tag. switchMap on that tag calls the repository and exposes the
 * resulting Resource stream, replacing the previous one. Inputs must be written before the tag,
 * because the repository call reads them at the moment the tag fires.
 */
package com.alviria.ui.select_business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.DeviceRegistration
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel
import com.alviria.utils.toNonNullString
import javax.inject.Inject

class SelectBusinessViewModel @Inject constructor(private val baseRepo: BaseRepo) :
    BaseViewModel<SelectBusinessNavigator>() {

    private val _tagBusinessList = MutableLiveData<Boolean>()

    // Each value set on the tag triggers a fresh repository call
    val lvBusinessList: LiveData<Resource<List<SelectedBusiness>>> =
        _tagBusinessList.switchMap { callBusinessList() }

    fun executeBusinessList() {
        // The tag's value is never read, so every call triggers a new repository request.
        _tagBusinessList.value = true
    }

    private fun callBusinessList() = baseRepo.callBusinessList()

    /**
     * Validation and registration share this field, so both read the business id set by whichever
     * execute method ran last.
     */
    private val _businessId = MutableLiveData<String>()
    private val _tagValidateDevice = MutableLiveData<Boolean>()

    val lvValidateDevice: LiveData<Resource<DeviceRegistration>> =
        _tagValidateDevice.switchMap { callValidateDevice() }


    fun executeValidateDevice(businessId: String, deviceId: String) {
        _businessId.value = businessId
        _deviceId.value = deviceId
        _tagValidateDevice.value = true
    }

    /**
     * This is declared after the switchMap that reads it, which works because the lambda runs only
     * after construction, once the tag is set.
     */
    private val _deviceId = MutableLiveData<String>()
    private fun callValidateDevice() =
        baseRepo.callValidateDevice(_businessId.value.toNonNullString(), _deviceId.value.toNonNullString())


    private val _tagDeviceRegistration = MutableLiveData<Boolean>()

    val lvDeviceRegistration: LiveData<Resource<DeviceRegistration>> =
        _tagDeviceRegistration.switchMap { callDeviceRegistration() }


    fun executeDeviceRegistration(businessId: String, deviceId: String, deviceToken: String) {
        _businessId.value = businessId
        _deviceId.value = deviceId
        _deviceToken.value = deviceToken
        _tagDeviceRegistration.value = true
    }

    private val _deviceToken = MutableLiveData<String>()
    private fun callDeviceRegistration() =
        baseRepo.callDeviceRegistration(
            _businessId.value.toNonNullString(),
            _deviceId.value.toNonNullString(),
            _deviceToken.value.toNonNullString()
        )
}
