/*
 * Exposes three home-screen network calls as LiveData streams whose work runs on the IO
 * dispatcher. Each method first emits a loading state, runs its request through the base class's
 * getResult, then maps the returned status to a loading, success or error Resource. An exception
 * is only printed, so the stream keeps whatever it last emitted.
 */
package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.model.PaymentOverViewModel
import com.alviria.data.network.ApiHelper
import com.alviria.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * The constructor parameter apiHelper is handed to BaseRepo, and the methods below reach it
 * through the base class.
 */
class HomeRepo @Inject constructor(apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    fun callPaymentOverview(restaurantId: String) : LiveData<Resource<ArrayList<PaymentOverViewModel>>> =
        liveData(Dispatchers.IO) {
            try {
                // The first loading value carries an empty list, while a LOADING result from
                // getResult emits null data instead.
                emit(Resource.loading(arrayListOf()))
                val result = getResult {
                    apiHelper.callPaymentOverview(restaurantId)
                }
                when (result.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    // The API yields one overview object, which is wrapped in a one-element list;
                    // null data gives success with null rather than an empty list.
                    Status.SUCCESS -> emit(Resource.success(result.data?.let { arrayListOf(it) }))
                    else -> emit(Resource.error(toNonNullString(result.message), arrayListOf(), result.code))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    fun callDisputeTransaction(businessId: String, disputeType: String) : LiveData<Resource<ArrayList<MerchantCardTransaction>>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(arrayListOf()))
                val result = getResult {
                    apiHelper.callDisputeTransaction(businessId, disputeType = disputeType)
                }
                when (result.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    // Here the response is already a list and passes through unchanged.
                    Status.SUCCESS -> emit(Resource.success(result.data))
                    else -> emit(Resource.error(toNonNullString(result.message), arrayListOf(), result.code))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    fun callAcceptDisputeTransaction(businessId: String, transactionId: String) : LiveData<Resource<ArrayList<MerchantCardTransaction>>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(arrayListOf()))
                val result = getResult {
                    apiHelper.callAcceptDisputeTransaction(businessId, transactionId)
                }
                // Acceptance is mapped the same way, so observers receive the returned transaction
                // list.
                when (result.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.SUCCESS -> emit(Resource.success(result.data))
                    else -> emit(Resource.error(toNonNullString(result.message), arrayListOf(), result.code))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
}
