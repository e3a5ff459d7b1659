package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.CounterDispute
import com.alviria.data.model.ListOfRecentPaymentMessageModel
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.model.MerchantStatement
import com.alviria.data.model.User
import com.alviria.utils.toNonNullString
import kotlinx.coroutines.Dispatchers

open class BaseRepo : BaseDataSource() {

    /* Call refund transaction API */
    fun callRefundTransaction(password:String,amount:String,businessId:String,id:String): LiveData<Resource<MerchantStatement>> {
        // The block runs on the IO dispatcher once the LiveData has an active observer, so the
        // network call stays off the main thread.
        return liveData(Dispatchers.IO) {
            try {
                // Loading is emitted before the request so observers can show progress while
                // getResult runs.
                emit(Resource.loading(null))
                val response = getResult { refundTransactionResponse(password,amount,businessId,id)}
                when (response.status) {
                    Status.SUCCESS -> {
                        emit(Resource.success(data = response.data))
                    }
                    // A loading status from getResult is passed on without data.
                    Status.LOADING -> emit(Resource.loading(data = null))
                    else -> emit(Resource.error(data = response.data, message = response.message.toNonNullString(), code = response.code)
                    )
                }
            } catch (exception: Exception) {
                // A thrown exception is only printed and nothing more is emitted, so the last
                // value observers saw stays loading.
                exception.printStackTrace()
            }
        }
    }

    /* Call Counter dispute API  */
    fun callCounterDispute(counterDispute: CounterDispute): LiveData<Resource<User>> {
        return liveData(Dispatchers.IO) {
            // This block has no emit call of its own; observers receive only what
            // counterDisputeBody emits.
            counterDisputeBody(counterDispute)
        }
    }

    /* Call pay out list API */
    fun callPayOutList(businessId: String): LiveData<Resource<List<MerchantCardTransaction>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val response = getResult { payOutListResponse(businessId) }
                when (response.status) {
                    Status.SUCCESS -> {
                        emit(Resource.success(data = response.data))
                    }
                    Status.LOADING -> emit(Resource.loading(data = null))
                    else -> emit(Resource.error(data = response.data, message = response.message.toNonNullString(), code = response.code)
                    )
                }
            } catch (exception: Exception) {
                // Same as the refund call: observers are left on loading after a thrown exception.
                exception.printStackTrace()
            }
        }
    }

    /* Call recent payment link API */
    fun callRecentPaymentLinkAPi(parameters: HashMap<String, String>): LiveData<Resource<ListOfRecentPaymentMessageModel>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val response = getResult { recentPaymentLinkResponse(parameters) }
                when (response.status) {
                    Status.SUCCESS -> {
                        emit(Resource.success(data = response.data))
                    }
                    Status.LOADING -> emit(Resource.loading(data = null))
                    else -> emit(Resource.error(data = response.data, message = response.message.toNonNullString(), code = response.code)
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

}
