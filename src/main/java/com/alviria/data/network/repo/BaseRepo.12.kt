package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.PayByCash
import com.alviria.data.model.SiteSettingModel
import com.alviria.utils.toNonNullString
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

// Network calls exposed as LiveData of Resource; failures are only logged.
open class BaseRepo : BaseDataSource() {

    /**
     * Emits loading, then at most one final success or error. An exception is only printed, so
     * observers are left holding the last loading value.
     */
    fun callPayByCash(payByCash: PayByCash): LiveData<Resource<JSONObject>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(JSONObject()))
            val response = getResult {
                payByCashResponse(payByCash)
            }
            when (response.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }

                Status.SUCCESS -> {
                    // Success carries an empty JSONObject, so callers learn only that the call
                    // succeeded, not what the response contained.
                    emit(Resource.success(JSONObject()))
                }

                else -> {
                    // Any other status becomes an error with the response message, the response
                    // code and an empty JSONObject as data.
                    emit(response.message.toNonNullString().let {
                        Resource.error(it, JSONObject(), response.code)
                    })
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Same flow as callPayByCash: success and error both carry an empty JSONObject.
     */
    fun sendReceiptCall(businessId: String, id: String, email: String, type: Int): LiveData<Resource<JSONObject>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(JSONObject()))
                val response = getResult {
                    sendReceiptResponse(type, businessId, id, email)
                }
                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }

                    Status.SUCCESS -> {
                        emit(Resource.success(JSONObject()))
                    }
                    else -> {
                        emit(response.message.toNonNullString().let {
                            Resource.error(it, JSONObject(), response.code)
                        })
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

    fun getSiteSetting(noPaginate: String): LiveData<Resource<List<SiteSettingModel>>> = liveData(
        Dispatchers.IO
    ) {
        try {
            // Unlike the calls above, loading and error carry null data here, so observers must
            // null-check the list.
            emit(Resource.loading(null))
            val response = getResult {
                siteSettingResponse(noPaginate)
            }
            when (response.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }
                Status.SUCCESS ->
                    emit(Resource.success(response.data))

                else -> {
                    emit(response.message.toNonNullString().let {
                        Resource.error(it, null, response.code)
                    })
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }
}
