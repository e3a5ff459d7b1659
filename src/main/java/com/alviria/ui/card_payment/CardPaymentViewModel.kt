package com.alviria.ui.card_payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.DeviceRegistration
import com.alviria.data.model.SiteSetting
import com.alviria.data.network.repo.LoginRepo
import com.alviria.ui.base.BaseViewModel
import com.alviria.utils.toNonNullString
import javax.inject.Inject

class CardPaymentViewModel @Inject constructor(private val loginRepo: LoginRepo) :
    BaseViewModel<CardPaymentNavigator>() {

    // site settings (read for the banking maintenance flag)
    private val _tagSiteSetting = MutableLiveData<Boolean>()

    /**
     * Each executeSiteSetting call fetches the settings again while lvSiteSettings is observed.
     */
    val lvSiteSettings: LiveData<Resource<List<SiteSetting>>> = _tagSiteSetting.switchMap {
        loginRepo.getSiteSettings()
    }

    fun executeSiteSetting() {
        _tagSiteSetting.value = true
    }

    // validate this device for the selected business
    private val _tagValidateDevice = MutableLiveData<Boolean>()
    private val _businessId = MutableLiveData<String>()
    private val _deviceId = MutableLiveData<String>()

    val lvValidateDevice: LiveData<Resource<DeviceRegistration>> = _tagValidateDevice.switchMap {
        loginRepo.callValidateDevice(
            _businessId.value.toNonNullString(),
            _deviceId.value.toNonNullString()
        )
    }

    /**
     * The ids are stored before the trigger fires, because the switchMap reads them when it runs.
     */
    fun executeValidateDevice(businessId: String, deviceId: String) {
        _businessId.value = businessId
        _deviceId.value = deviceId
        _tagValidateDevice.value = true
    }
}
