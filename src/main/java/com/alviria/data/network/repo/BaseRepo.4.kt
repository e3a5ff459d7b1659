package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.EarningSummaryModel
import com.alviria.data.model.MerchantStatement
import com.alviria.data.model.MerchantStatementData
import com.alviria.utils.toNonNullString
import kotlinx.coroutines.Dispatchers

/*
 * Live-data functions that load merchant statements, payout invoices and the
 * merchant earning summary, emitting a loading state first and then the
 * outcome of a remote call.
 */
open class BaseRepo(
    private val mRepo: ServiceRepo
) : BaseDataSource() {
    /**
     * Nothing runs until the LiveData gets an active observer. The block then runs on the IO
     * dispatcher and its emits reach observers on the main thread.
     */
    fun callMerchantBusinessesStatement(fromDate: String, toDate: String, businessId: String): LiveData<Resource<List<MerchantStatement>>> {
        return liveData(Dispatchers.IO) {
            try {
                // Loading goes out before the remote call, so observers can show progress while it
                // is in flight.
                emit(Resource.loading(null))
                var response: Resource<List<MerchantStatement>> = getResult { mRepo.merchantBusinessesStatementResponse(fromDate, toDate, businessId) }
                when (response.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.SUCCESS -> {
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        // The error keeps whatever data and code the failed result carried. Only
                        // the message is made non-null.
                        emit(
                            Resource.error(
                                message = response.message.toNonNullString(),
                                data = response.data,
                                code = response.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // An exception is only printed and nothing more is emitted, so observers are left
                // with the loading state from above.
                e.printStackTrace()
            }
        }
    }

    fun getPayoutInvoices(business_id: String, fromDate: String, toDate: String): LiveData<Resource<MerchantStatementData>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                // The business id is passed first here, unlike the statement call, which passes it
                // last.
                var response: Resource<MerchantStatementData> = getResult { mRepo.payoutInvoicesResponse(business_id, fromDate, toDate) }
                when (response.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.SUCCESS -> {
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        emit(
                            Resource.error(
                                message = response.message.toNonNullString(),
                                data = response.data,
                                code = response.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun callMerchantEarningSummary(type: String, businessId: String): LiveData<Resource<EarningSummaryModel>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                // The type is passed through unchanged, so its allowed values are set by the
                // remote service.
                var response: Resource<EarningSummaryModel> = getResult { mRepo.merchantEarningSummaryResponse(type, businessId) }
                when (response.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.SUCCESS -> {
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        emit(
                            Resource.error(
                                message = response.message.toNonNullString(),
                                data = response.data,
                                code = response.code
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
