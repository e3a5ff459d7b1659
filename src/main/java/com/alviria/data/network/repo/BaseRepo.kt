package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.model.SiteSetting
import com.alviria.data.network.ApiHelper
import com.alviria.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

// Each function emits a loading state, fetches through the shared result helper and
// forwards the outcome as success or error.
open class BaseRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseDataSource() {

    /**
     * Runs on the IO dispatcher once the LiveData is observed; loading is emitted before the
     * request so observers can show progress.
     */
    fun callBalanceTransactionList(): LiveData<Resource<JSONObject>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.fetchBalanceTransactionList() }
            // Any status other than LOADING or SUCCESS becomes an error with a non-null message,
            // keeping the response data and code.
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
            }
        }
        catch (e: Exception) {
            // The exception ends the block with no error emitted, so observers keep the last
            // state, usually the initial loading one.
            e.printStackTrace()
        }
    }

    fun getSiteSettings(): LiveData<Resource<List<SiteSetting>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.fetchSiteSettings() }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null businessId is passed through unchanged, and ids go to the API as given, without
     * checks for empty or duplicate entries.
     */
    fun callArchiveTransaction(businessId:String? ,ids:ArrayList<String>): LiveData<Resource<ArrayList<MerchantCardTransaction>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.archiveTransaction(businessId ,ids) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(),
                        response.data,
                        response.code
                    )
                )
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
