package com.alviria.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.OrderItemPurchaseModel
import com.alviria.data.model.PaymentIntentResponse
import com.alviria.data.model.PurchaseReaderModel
import com.alviria.utils.toNonNullString
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

// Live-data request functions: each runs a network call through getResult on the IO dispatcher
// and emits loading, success or error resources.
open class BaseRepo : BaseDataSource() {

    fun fetchConnectionToken(s_location_id : String, business_id : String) : LiveData<Resource<JSONObject>> {
        return liveData(Dispatchers.IO) {
            try {
                // Loading is emitted before the call so observers see it while the request is in
                // progress.
                emit(Resource.loading(data = null))
                val responseStatus = getResult {
                    fetchConnectionTokenResponse(s_location_id,business_id)
                }

                // A LOADING status from getResult is passed on as loading. Any status other than
                // LOADING or SUCCESS becomes an error that keeps the message, data and code.
                when(responseStatus.status){
                    Status.LOADING -> emit(Resource.loading(data = null))
                    Status.SUCCESS -> {
                        emit(Resource.success(data = responseStatus.data))
                    }
                    else -> emit(Resource.error(responseStatus.message.toNonNullString(), responseStatus.data, responseStatus.code))
                }
            }catch (e:Exception){
                // An exception here is only printed. Nothing further is emitted, so observers keep
                // the loading state.
                e.printStackTrace()
            }
        }
    }

    fun callPaymentIntentHardwareAPi(parameters: HashMap<String,String>) : LiveData<Resource<PaymentIntentResponse>> {
        return liveData(Dispatchers.IO) {
            // this@BaseRepo names the repository, because a bare this here refers to the liveData
            // builder scope.
            paymentIntentHardwareBlock(parameters,this@BaseRepo)
        }
    }

    fun callPaymentIntentAPi(parameters: HashMap<String,String>) : LiveData<Resource<PaymentIntentResponse>> {
        return liveData(Dispatchers.IO) {
            paymentIntentBlock(parameters,this@BaseRepo)
        }
    }

    fun callMakeCardOrderAPi(purchaseReaderModel: PurchaseReaderModel) : LiveData<Resource<PaymentIntentResponse>> {
        return liveData(Dispatchers.IO) {
            makeCardOrderBlock(purchaseReaderModel,this@BaseRepo)
        }
    }

    fun callProductListAPi() : LiveData<Resource<List<OrderItemPurchaseModel>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(data = null))
                val responseStatus = getResult {
                        productListResponse()
                }

                when(responseStatus.status){
                    Status.LOADING -> emit(Resource.loading(data = null))
                    Status.SUCCESS -> {
                        Log.e("callPaymentIntentAPi","callPaymentIntentAPi "+responseStatus.data)
                        emit(Resource.success(data = responseStatus.data))
                    }
                    else -> {
                        Log.e("callPaymentIntentAPi","callPaymentIntentAPi "+responseStatus.message.toNonNullString())
                        emit(Resource.error(responseStatus.message.toNonNullString(), responseStatus.data, responseStatus.code))
                    }

                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun callCapturePaymentIntentAPi(parameters: HashMap<String,String>) : LiveData<Resource<JSONObject>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(data = null))
                val responseStatus = getResult {
                    capturePaymentIntentResponse(parameters)
                }

                when(responseStatus.status){
                    Status.LOADING -> emit(Resource.loading(data = null))
                    Status.SUCCESS -> {
                        Log.e("callCapturePaymentIntentAPi","callCapturePaymentIntentAPi "+responseStatus.data)

                        if(responseStatus.data!=null){
                            // The body text is parsed into a JSONObject. If parsing throws, the
                            // catch below emits an error.
                            emit(Resource.success(data = JSONObject(responseStatus.data.string())))
                        }else{
                            // A success with no body is reported as an error, so observers never
                            // get a success carrying null data.
                            emit(Resource.error(responseStatus.message.toNonNullString(), null, responseStatus.code))
                        }

                    }
                    else -> {
                        emit(Resource.error(responseStatus.message.toNonNullString(), null, responseStatus.code))
                    }

                }
            }catch (e:Exception){
                // Errors from this catch carry the exception message but no response code.
                emit(Resource.error(data = null, message = e.message.toNonNullString()))
                e.printStackTrace()
            }
        }
    }

}
