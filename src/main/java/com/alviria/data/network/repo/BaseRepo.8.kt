package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.ConnectAccountModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.utils.toNonNullString
import kotlinx.coroutines.Dispatchers

/**
 * All three calls share this emit sequence and differ only in the request and result type.
 */
open class BaseRepo : BaseDataSource() {

    /**
     * The block runs on the IO dispatcher once the LiveData has an active observer. Observers get
     * loading first, then one success or error value.
     */
    fun callGetAccountBalance(businessId: String): LiveData<Resource<ConnectAccountModel>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { callGetAccountBalanceResponse(businessId) }
            when (response.status) {
                // Any status other than loading or success becomes an error with the message as a
                // non-null string, plus the response data and code.
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(), response.data, response.code
                    )
                )
            }
        } catch (ex: Exception) {
            // Exceptions are only printed, so observers keep the loading value emitted above as
            // the last one.
            ex.printStackTrace()
        }
    }

    fun callBusinessList(): LiveData<Resource<List<SelectedBusiness>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { callBusinessListResponse() }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(), response.data, response.code
                    )
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun callBusinessById(businessId: String): LiveData<Resource<SelectedBusiness>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { callBusinessByIdResponse(businessId) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(), response.data, response.code
                    )
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
