/*
 * Forwards the business and device ids to apiHelper and returns its DeviceRegistration Response.
 */
package com.alviria.data.network.repo

import retrofit2.Response

suspend fun BaseRepo.callValidateDeviceResponse(businessId: String, deviceId: String):Response<com.alviria.data.model.DeviceRegistration> = apiHelper.callValidateDevice(businessId, deviceId)
