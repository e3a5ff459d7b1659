/*
 * Sends a notification-status update through the repository each time
 * executeUpdateNotificationStatus is called, and exposes the result as lvUpdateNotificationStatus.
 */
package com.alviria.ui.notification_setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.DeviceRegistration
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

class NotificationSettingViewModel @Inject constructor(private val baseRepo: BaseRepo) :
    BaseViewModel<NotificationSettingNavigator>() {

    private val _tagUpdateNotificationStatus = MutableLiveData<Boolean>()

    private val _changeStatus = MutableLiveData<Boolean>()
    private val _changeNotificationStatusId = MutableLiveData<String>()

    fun executeUpdateNotificationStatus(changeStatus: Boolean,changeNotificationStatusId : String) {
        // The id and status are stored before the trigger is set, because setting the trigger runs
        // the switchMap, which reads both with !!.
        _changeNotificationStatusId.value = changeNotificationStatusId
        _changeStatus.value = changeStatus
        _tagUpdateNotificationStatus.value = true
    }

    /**
     * Each trigger value starts a new repository call and drops the previous source; this only
     * runs while the LiveData is observed.
     */
    val lvUpdateNotificationStatus = _tagUpdateNotificationStatus.switchMap {
        callUpdateNotificationStatus()
    }

    private fun callUpdateNotificationStatus(): LiveData<Resource<DeviceRegistration>>{
        @Suppress("UNCHECKED_CAST")
        return baseRepo.callUpdateNotificationStatus(_changeNotificationStatusId.value!!,_changeStatus.value!!) as LiveData<Resource<DeviceRegistration>>
    }
}
