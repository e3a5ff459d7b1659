package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.DeviceRegistration
import com.alviria.utils.toNonNullString
import kotlinx.coroutines.Dispatchers

open class BaseRepo : BaseDataSource() {

    fun callValidateDevice(
        businessId: String, deviceId: String
    ): LiveData<Resource<DeviceRegistration>> {
        // The block starts only when the LiveData gains an active observer, and it runs on the IO
        // dispatcher so the network call stays off the main thread.
        return liveData(Dispatchers.IO) {
            try {
                // Loading goes out before the request so observers can show progress while it
                // runs.
                emit(Resource.loading(data = null))

                val response = getResult {
                    validateDeviceResponse(
                        businessId, deviceId
                    )
                }

                // A result still marked loading is passed on as loading; it never becomes success
                // or error here.
                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(data = null))
                    }

                    Status.SUCCESS -> {
                        emit(Resource.success(data = response.data))
                    }

                    else -> {
                        // Every status other than loading and success lands here, keeping the data
                        // and status code. A null message becomes a non-null string.
                        emit(
                            Resource.error(
                                data = response.data, message = response.message.toNonNullString(),
                                status_code = response.code
                            )
                        )
                    }

                }

            } catch (e: Exception) {
                // The exception is only printed and nothing more is emitted, so observers keep the
                // loading state.
                e.printStackTrace()
            }
        }
    }

    /**
     * Same flow as callValidateDevice, but the request also sends the device token.
     */
    fun callDeviceRegistration(
        businessId: String, deviceId: String, deviceToken: String
    ): LiveData<Resource<DeviceRegistration>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(data = null))

                val response = getResult {
                    deviceRegistrationResponse(
                        businessId, deviceId,deviceToken
                    )
                }

                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(data = null))
                    }

                    Status.SUCCESS -> {
                        emit(Resource.success(data = response.data))
                    }

                    else -> {
                        emit(
                            Resource.error(
                                data = response.data, message = response.message.toNonNullString(),
                                status_code = response.code
                            )
                        )
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Same flow as callValidateDevice, using the device status request.
     */
    fun callDeviceStatus(
        businessId: String, deviceId: String
    ): LiveData<Resource<DeviceRegistration>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(data = null))

                val response = getResult {
                    deviceStatusResponse(
                        businessId, deviceId
                    )
                }

                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(data = null))
                    }

                    Status.SUCCESS -> {
                        emit(Resource.success(data = response.data))
                    }

                    else -> {
                        emit(
                            Resource.error(
                                data = response.data, message = response.message.toNonNullString(),
                                status_code = response.code
                            )
                        )
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
