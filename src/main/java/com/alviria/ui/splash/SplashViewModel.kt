/*
 * Starts four repository requests on demand and exposes each result as LiveData. Each public
 * execute or get method stores any ids it needs and then sets a Boolean trigger. The matching
 * switchMap reacts by calling the private call method, which reads the stored ids and returns the
 * repository's LiveData. A request runs only once its LiveData is observed, because switchMap
 * evaluates only with an active observer. The business id is shared between the business lookup
 * and the device validation, so whichever execute method ran last decides the id both use.
 */
package com.alviria.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.DeviceRegistration
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.model.SiteSetting
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel
import com.alviria.utils.toNonNullString
import javax.inject.Inject
import org.json.JSONObject

class SplashViewModel @Inject constructor(private val baseRepo: BaseRepo) :
    BaseViewModel<SplashNavigator>() {

    // call balance transaction
    private val _tagGetBalanceTransactionList = MutableLiveData<Boolean>()
    fun executeBalanceTransactionList() {
        // Setting the value again re-runs the request, because switchMap reacts to every value
        // set, not only to changes.
        _tagGetBalanceTransactionList.value = true
    }

    private fun callBalanceTransactionList(): LiveData<Resource<JSONObject>> {
        return baseRepo.callBalanceTransactionList()
    }

    val lvGetBalanceTransactionList =
        _tagGetBalanceTransactionList.switchMap {
            callBalanceTransactionList()
        }

    // call site setting
    private val _tagSiteSetting = MutableLiveData<Boolean>()
    fun getSiteSettings() {
        _tagSiteSetting.value = true
    }

    private fun callSiteSetting(): LiveData<Resource<List<SiteSetting>>> {
        return baseRepo.getSiteSettings()
    }

    val tagSiteSetting = _tagSiteSetting.switchMap {
        callSiteSetting()
    }

    // call Business by id
    private val _tagGetBusinessById = MutableLiveData<Boolean>()
    private val _businessId = MutableLiveData<String>()
    fun executeBusinessById(businessId: String) {
        // The id is set before the trigger because switchMap calls callBusinessById as soon as the
        // trigger changes and reads _businessId at that moment.
        _businessId.value = businessId
        _tagGetBusinessById.value = true
    }

    private fun callBusinessById(): LiveData<Resource<SelectedBusiness>> {
        return baseRepo.callBusinessById(_businessId.value.toNonNullString())
    }

    val lvGetBusinessById = _tagGetBusinessById.switchMap {
        callBusinessById()
    }

    // call validateDevice
    private val _tagValidateDevice = MutableLiveData<Boolean>()
    private val _deviceId = MutableLiveData<String>()
    fun executeValidateDevice(businessId: String, deviceId: String) {
        // This overwrites the same _businessId that executeBusinessById uses, and it is again set
        // before the trigger.
        _businessId.value = businessId
        _deviceId.value = deviceId
        _tagValidateDevice.value = true
    }

    private fun callValidateDevice(): LiveData<Resource<DeviceRegistration>> {
        return baseRepo.callValidateDevice(_businessId.value.toNonNullString(), _deviceId.value.toNonNullString())
    }

    val lvValidateDevice = _tagValidateDevice.switchMap {
        callValidateDevice()
    }
}
