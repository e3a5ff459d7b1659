package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.utils.*
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * Repository whose calls emit loading, success and error resources as live data.
 */
open class BaseRepo : BaseDataSource() {

    fun callCashBusinessesTransaction(
        fromDate: String,
        toDate: String,
        businessId: String,
        type: String,
        perPage: Int,
        isFromEarning: Boolean
    ): LiveData<Resource<Pair<Int, ArrayList<MerchantCardTransaction>>>> = liveData(context = Dispatchers.IO) {
        try {
            emit(Resource.loading(data = Pair(10, arrayListOf<MerchantCardTransaction>())))
            val response =
                getResult { cashBusinessesTransactionResponse(fromDate, toDate, businessId, type, perPage) }

            when (response.status) {
                Status.SUCCESS -> {
                    if (response.data?.data != null) {
                        // The earning list gets the flat rows with no day headers.
                        if (isFromEarning) {
                            emit(
                                Resource.success(
                                    data = Pair(
                                        response.data.total,
                                        response.data.data
                                    )
                                )
                            )
                        } else {
                            // Each day's transactions are preceded by a header row
                            val split = arrayListOf<MerchantCardTransaction>()
                            // groupBy keeps the order in which each day first appears, so days
                            // follow the order of the response. Rows whose created_at is null or
                            // fails to parse share one null-keyed group, and that group's header
                            // text ends up empty.
                            val data = response.data.data.groupBy {
                                it.created_at?.toCal("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")?.toAny(
                                    ddMMyyyy
                                )
                            }
                            for ((k, v) in data) {
                                var target = k?.toCal(ddMMyyyy)?.toAny(EEEyyyy) ?: ""
                                val dd = k?.toCal(ddMMyyyy)?.toAny(Dd) ?: ""
                                if (dd.toNonNullString() != "")
                                    // The day number gets its suffix and goes in front of the
                                    // formatted date. With an empty day, the header keeps only the
                                    // date text.
                                    target = dd + dd.toInt()
                                        .getDayOfMonthSuffix().toNonNullString() + " " + target

                                // viewType 1 marks a header row. Only the rows from the response
                                // follow it.
                                split.add(MerchantCardTransaction(dateHeader = target, viewType = 1))
                                split.addAll(v)
                            }

                            // The total comes from the response, so the added header rows are not
                            // counted in it.
                            emit(Resource.success(data = Pair(response.data.total, split)))
                        }
                    } else
                        emit(
                            Resource.error(
                                data = Pair(
                                    10,
                                    arrayListOf<MerchantCardTransaction>()
                                ),
                                message = response.message.toNonNullString(),
                                code = response.code
                            )
                        )
                }
                Status.LOADING -> emit(Resource.loading(data = Pair(10, arrayListOf())))
                else -> emit(
                    Resource.error(
                        data = Pair(
                            10,
                            arrayListOf<MerchantCardTransaction>()
                        ), message = response.message.toNonNullString(), code = response.code
                    )
                )
            }
        } catch (e: Exception) {
            // Errors are only printed, so observers keep the last emitted loading state.
            e.printStackTrace()
        }
    }

    /**
     * Emits loading, then success or error carrying the response data and code, on the IO
     * dispatcher.
     */
    fun callAssignBusinessToUser(businessId: String, userId: String): LiveData<Resource<JSONObject>> =
        liveData(context = Dispatchers.IO) {
            try {
                emit(Resource.loading(data = null))
                val response =
                    getResult { assignBusinessToUserResponse(businessId, userId) }

                when (response.status) {
                    Status.SUCCESS -> emit(Resource.success(data = response.data))
                    Status.LOADING -> emit(Resource.loading(data = null))
                    else -> emit(
                        Resource.error(
                            message = response.message.toNonNullString(),
                            data = response.data, code = response.code
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

}
