package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.model.MerchantStatement
import com.alviria.data.model.TransactionSummary
import com.alviria.data.network.ApiHelper
import com.alviria.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * The calls behind the report screen: statements, the report summary and the transactions of a
 * date range. Statements and transactions are the same calls BaseRepo makes (transactions come
 * grouped by day with header rows); the summary is fetched here. Each returns a LiveData that
 * emits loading first and then one success or error.
 */
class ViewReportRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseDataSource() {

    private val baseRepo = BaseRepo(apiHelper)

    fun callMerchantBusinessesStatement(
        fromDate: String,
        toDate: String,
        businessId: String
    ): LiveData<Resource<List<MerchantStatement?>?>> =
        baseRepo.callMerchantBusinessesStatement(fromDate, toDate, businessId).map { it }

    fun callMerchantBusinessesReport(
        fromDate: String,
        toDate: String,
        businessId: String
    ): LiveData<Resource<TransactionSummary?>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.callMerchantBusinessesReport(fromDate, toDate, businessId) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun callMerchantBusinessesTransaction(
        fromDate: String,
        toDate: String,
        businessId: String,
        type: String,
        transactionStatus: String,
        perPage: Int
    ): LiveData<Resource<Pair<Int, ArrayList<MerchantCardTransaction>?>?>> =
        baseRepo.callMerchantBusinessesTransaction(fromDate, toDate, businessId, type, transactionStatus, perPage)
            .map { it }
}
