/*
 * Forwards a notification status id and a boolean flag to apiHelper and returns a Response
 * wrapping DeviceRegistration.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.DeviceRegistration
import retrofit2.Response

suspend fun BaseRepo.callUpdateNotificationStatusResponse(changeNotificationStatusId: String, changeStatus:Boolean):Response<DeviceRegistration> = apiHelper.callUpdateNotificationStatus(changeNotificationStatusId, changeStatus)
