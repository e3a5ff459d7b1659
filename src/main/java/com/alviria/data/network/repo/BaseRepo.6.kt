package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.PaymentLinkModel
import com.alviria.utils.toNonNullString
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import java.util.HashMap

/**
 * Open so subclasses can reuse these calls, which build on getResult from BaseDataSource.
 */
open class BaseRepo : BaseDataSource()
{
    /*===================== Resend Payment Link =======================*/

    fun callLinkResendAPi(id: String, amount: String): LiveData<Resource<JSONObject>> {

        // The block runs on the IO dispatcher only once the returned LiveData has an active
        // observer. Each call builds a new LiveData, so each call sends its own request.
        return liveData(Dispatchers.IO) {
            try {

                //emit the loading state
                emit(Resource.loading(null))

                //get the response from API
                val responseApi = getResult {
                    linkResendResponse(
                        id, amount
                    )
                }

                //check the response state and pass in LiveData Object
                when (responseApi.status) {

                    // A LOADING status from getResult is mapped back to loading, so observers do
                    // not treat it as an error.
                    Status.LOADING -> {
                        emit(
                            Resource.loading(
                                null
                            )
                        )
                    }
                    Status.SUCCESS -> {
                        emit(
                            Resource.success(
                                responseApi.data
                            )
                        )
                    }
                    else -> {
                        // Any status other than LOADING or SUCCESS lands here. Data and code are
                        // passed along with the message so observers can inspect the failed
                        // response.
                        emit(
                            Resource.error(
                                responseApi.message.toNonNullString(),
                                responseApi.data,
                                responseApi.code
                            )
                        )
                    }
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }


    /*===================== Cancel Payment Link =======================*/

    fun callCancelLinkAPi(id: String): LiveData<Resource<JSONObject>> {

        // Same sequence as the resend call: loading is emitted first, then one state mapped from
        // the response status.
        return liveData(Dispatchers.IO) {
            try {

                //emit the loading state
                emit(Resource.loading(null))

                //get the response from API
                val responseApi = getResult {
                    cancelLinkResponse(
                        id
                    )
                }

                //check the response state and pass in LiveData Object
                when (responseApi.status) {

                    Status.LOADING -> {
                        emit(
                            Resource.loading(
                                null
                            )
                        )
                    }
                    Status.SUCCESS -> {
                        emit(
                            Resource.success(
                                responseApi.data
                            )
                        )
                    }
                    else -> {
                        emit(
                            Resource.error(
                                responseApi.message.toNonNullString(),
                                responseApi.data,
                                responseApi.code
                            )
                        )
                    }
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }


    /*===================== Generate Link Payment =======================*/

    fun callGeneratePaymentLinkAPi(parameters: HashMap<String,String>):LiveData<Resource<PaymentLinkModel>> {

        // The parameters map is passed through as given. The same loading-then-result sequence
        // applies, with PaymentLinkModel as the success data.
        return liveData(Dispatchers.IO) {
            try {

                //emit the loading state
                emit(Resource.loading(null))

                //get the response from API
                val responseApi = getResult {
                    paymentLinkResponse(
                        parameters
                    )
                }

                //check the response state and pass in LiveData Object
                when (responseApi.status) {

                    Status.LOADING -> {
                        emit(
                            Resource.loading(
                                null
                            )
                        )
                    }
                    Status.SUCCESS -> {
                        emit(
                            Resource.success(
                                responseApi.data
                            )
                        )
                    }
                    else -> {
                        emit(
                            Resource.error(
                                responseApi.message.toNonNullString(),
                                responseApi.data,
                                responseApi.code
                            )
                        )
                    }
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }


}
