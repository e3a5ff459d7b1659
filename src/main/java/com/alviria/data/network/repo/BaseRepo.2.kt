package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.utils.ddMMyyyy
import com.alviria.utils.dd
import com.alviria.utils.eEEyyyy
import com.alviria.utils.getDayOfMonthSuffix
import com.alviria.utils.toAny
import com.alviria.utils.toCal
import com.alviria.utils.toNonNullString
import kotlinx.coroutines.Dispatchers

// Live-data wrappers around repository calls: each fetches a response and emits
// loading, success or error states. Merchant transactions can be grouped by date
// for display.
open class BaseRepo : BaseDataSource() {

    /**
     * Un-archives the given transaction ids and emits loading first, then the mapped response
     * state.
     */
    fun callUnArchiveTransaction(
        businessId: String?,
        ids: ArrayList<String>
    ): LiveData<Resource<ArrayList<MerchantCardTransaction>>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))

                val responseData = getResult {
                    unArchiveTransactionResponse(
                        businessId,
                        ids
                    )
                }

                when (responseData.status) {
                    Status.SUCCESS -> {
                        emit(Resource.success(responseData.data))
                    }

                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }

                    else -> {
                        // Errors pass on the response data and code along with the message.
                        emit(Resource.error(responseData.message.toNonNullString(), responseData.data, responseData.code))
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Fetches merchant transactions for a date range. The result pairs the response total with
     * either the raw list or a list grouped by day with header rows.
     */
    fun callMerchantBusinessesTransaction(
        fromDate: String,
        toDate: String,
        businessId: String,
        type: String,
        transactionStatus: String,
        perPage: Int,
        isFromEarning: Boolean = false
    ): LiveData<Resource<Pair<Int, ArrayList<MerchantCardTransaction>>>> =
        liveData(Dispatchers.IO) {
            try {
                // Loading and error states carry a non-null pair with an empty list, so observers
                // always get data.
                emit(Resource.loading(Pair(10, ArrayList<MerchantCardTransaction>())))

                val responseData = getResult {
                    merchantBusinessesTransactionResponse(
                        fromDate,
                        toDate,
                        businessId,
                        type,
                        transactionStatus,
                        perPage
                    )
                }

                when (responseData.status) {
                    Status.SUCCESS -> {
                        // A successful status with no list is still reported as an error, carrying
                        // the same empty placeholder.
                        when (responseData.data?.data != null) {
                            true -> {
                                val finalList: ArrayList<MerchantCardTransaction> = arrayListOf()

                                // total comes from the response, so it does not count the header
                                // rows added below.
                                val total = responseData.data.total

                                // Earnings callers get the list as returned, with no day headers.
                                if (isFromEarning) {
                                    emit(Resource.success(Pair(total, responseData.data.data)))
                                } else {
                                    // groupBy keeps days in the order they first appear in the
                                    // response and does not sort them. Records with a missing or
                                    // unparseable timestamp share a null key.
                                    val groupedData =
                                        responseData.data.data.groupBy { xRecords ->
                                            xRecords.transaction_date_time?.toCal("yyyy-MM-dd HH:mm:ss")
                                                ?.toAny(ddMMyyyy)
                                        }

                                    for (item in groupedData) {
                                        // A null key leaves both dateTime and date empty, so that
                                        // group gets a header with empty text.
                                        var dateTime = item.key?.toCal(ddMMyyyy)?.toAny(eEEyyyy) ?: ""
                                        val date = item.key?.toCal(ddMMyyyy)?.toAny(dd) ?: ""
                                        // The day text is kept exactly as formatted. toInt only
                                        // chooses the suffix, and it runs only when the text is
                                        // non-empty.
                                        if (date.toNonNullString() != "") {
                                            dateTime =
                                                date + date.toNonNullString().toInt()
                                                    .getDayOfMonthSuffix().toNonNullString() + " " + dateTime
                                        }
                                        // Header row for the day, followed by that day's transactions
                                        finalList.add(
                                            MerchantCardTransaction(
                                                transaction_date_time =
                                                dateTime,
                                                viewType = 1
                                            )
                                        )
                                        finalList.addAll(item.value)
                                    }
                                    emit(Resource.success(Pair(total, finalList)))
                                }
                            }

                            else -> {
                                emit(
                                    Resource.error(
                                        responseData.message.toNonNullString(),
                                        Pair(10, ArrayList<MerchantCardTransaction>()),
                                        responseData.code
                                    )
                                )
                            }
                        }
                    }

                    Status.LOADING -> {
                        emit(Resource.loading(Pair(10, ArrayList<MerchantCardTransaction>())))
                    }

                    else -> {
                        emit(
                            Resource.error(
                                responseData.message.toNonNullString(),
                                Pair(10, ArrayList<MerchantCardTransaction>()),
                                responseData.code
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
}
