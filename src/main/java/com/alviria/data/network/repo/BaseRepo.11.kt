package com.alviria.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.ConnectAccount
import com.alviria.data.model.ConnectAccountModel
import com.alviria.data.model.DeviceRegistration
import com.alviria.data.model.LookUpAddressDetail
import com.alviria.data.model.ProductListResponse
import com.alviria.utils.toNonNullString
import kotlinx.coroutines.Dispatchers

/**
 * Each call returns a LiveData that starts its request on the IO dispatcher once observed,
 * emitting loading first and then a success or error Resource.
 */
open class BaseRepo : BaseDataSource() {



    fun getCompanyAddressByNumber(company_number: String): LiveData<Resource<LookUpAddressDetail?>?> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                // Inside the liveData block, plain `this` is the LiveDataScope, so the repo itself
                // is passed as this@BaseRepo.
                val getAddressResponse =getResult { companyAddressResponse(this@BaseRepo,company_number) }
                when (getAddressResponse.status) {
                    Status.SUCCESS -> emit(Resource.success(getAddressResponse.data))
                    // A LOADING result is passed on as loading with its data dropped.
                    Status.LOADING -> emit(Resource.loading(null))
                    else -> {
                        Log.e("callPaymentIntentAPi", "callPaymentIntentAPi ${getAddressResponse.message.toNonNullString()}")
                        emit(
                            Resource.error(
                                getAddressResponse.message.toNonNullString(),
                                getAddressResponse.data,
                                getAddressResponse.code
                            )
                        )
                    }
                }
            } catch (e: java.lang.Exception) {
                // An exception is only printed and nothing more is emitted, so observers keep the
                // last value, which is loading.
                e.printStackTrace()
            }
        }
    }
    fun callConnectStripeBusinessApi(connectAccount: ConnectAccount): LiveData<Resource<ConnectAccountModel?>?> =
        liveData(Dispatchers.IO) {
            // This block emits nothing itself; any values observers get come from
            // connectStripeBusinessApi.
            connectStripeBusinessApi(connectAccount,this@BaseRepo)
        }
    fun callUpdateNotificationStatus(
        changeNotificationStatusId: String,
        changeStatus: Boolean
    ): LiveData<Resource<DeviceRegistration?>?> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val notificationData =
                    getResult {
                        updateNotificationStatusResponse(
                            this@BaseRepo,
                            changeNotificationStatusId,
                            changeStatus
                        )
                    }
                when (notificationData.status) {
                    Status.SUCCESS -> emit(Resource.success(notificationData.data))
                    // As with the address lookup, data carried on a LOADING result is dropped.
                    Status.LOADING -> emit(Resource.loading(null))
                    else -> {
                        emit(
                            Resource.error(
                                notificationData.message.toNonNullString(),
                                notificationData.data,
                                notificationData.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun callProducList(): LiveData<Resource<ProductListResponse?>?> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val notificationData =
                    getResult {
                        producListResponse(this@BaseRepo)
                    }
                when (notificationData.status) {
                    Status.SUCCESS -> emit(Resource.success(notificationData.data))
                    Status.LOADING -> emit(Resource.loading(null))
                    else -> {
                        // The error keeps the message, any partial data and the code; a null
                        // message becomes a non-null string.
                        emit(
                            Resource.error(
                                notificationData.message.toNonNullString(),
                                notificationData.data,
                                notificationData.code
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
