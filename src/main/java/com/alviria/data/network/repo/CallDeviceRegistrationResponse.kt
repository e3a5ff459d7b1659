/*
 * Registers a device for a business by passing the ids and token straight to apiHelper, returning
 * the raw Retrofit response.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.DeviceRegistration

import retrofit2.Response

suspend fun BaseRepo.callDeviceRegistrationResponse(businessId: String,deviceId:String,deviceToken:String): Response<DeviceRegistration>{
    return apiHelper.callDeviceRegistration(businessId,deviceId,deviceToken)
}
