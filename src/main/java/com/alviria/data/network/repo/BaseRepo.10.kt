package com.alviria.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.BankAccountModel
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.utils.toNonNullString
import kotlinx.coroutines.Dispatchers

// Each call returns a LiveData that emits a loading state, then the mapped result.
open class BaseRepo : BaseDataSource() {

    /**
     * Sends the bank account add or update request; isFromBankUpdate is passed through unchanged
     * to choose between the two.
     */
    fun callBankDetailAddUpdateAPi(
        bankAccountModel: BankAccountModel, isFromBankUpdate: Boolean
    ): LiveData<Resource<BankAccountModel>> {
        // The block runs on the IO dispatcher once the returned LiveData gains an active observer,
        // so the request is not sent before something observes it.
        return liveData(Dispatchers.IO) {
            try {
                // Loading is emitted before the request, so observers can show progress even if
                // the request later throws.
                emit(Resource.loading(null))
                val response = getResult {
                    callBankDetailAddUpdateAPiResponse(
                        bankAccountModel, isFromBankUpdate
                    )
                }

                // Any status other than LOADING or SUCCESS is treated as an error and carries the
                // message, any data and the code.
                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }
                    Status.SUCCESS -> {
                        Log.e("callPaymentIntentAPi", "callPaymentIntentAPi " + response.data)
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        Log.e(
                            "callPaymentIntentAPi",
                            "callPaymentIntentAPi " + response.message.toNonNullString()
                        )
                        emit(
                            Resource.error(
                                response.message.toNonNullString(),
                                response.data,
                                response.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // An exception is only printed and nothing more is emitted, so observers stay on
                // the last loading state.
                e.printStackTrace()
            }
        }
    }

    /**
     * Same flow as the bank details call, but the result is a MerchantCardTransaction.
     */
    fun callWithdrawPayment(
        businessId: String,
        amount: String,
        external_account_id: String,
        description: String,
        note: String
    ): LiveData<Resource<MerchantCardTransaction>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val response = getResult {
                    callWithdrawPaymentResponse(
                        businessId, amount, external_account_id, description, note
                    )
                }

                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }
                    Status.SUCCESS -> {
                        Log.e("callPaymentIntentAPi", "callPaymentIntentAPi " + response.data)
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        Log.e("callPaymentIntentAPi", "callPaymentIntentAPi " + response.message.toNonNullString())
                        emit(
                            Resource.error(
                                response.message.toNonNullString(),
                                response.data,
                                response.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Takes the same arguments as callWithdrawPayment but sends them through
     * callPaymentSummaryResponse; the results are emitted in the same way.
     */
    fun callPaymentSummary(
        businessId: String,
        amount: String,
        external_account_id: String,
        description: String,
        note: String
    ): LiveData<Resource<MerchantCardTransaction>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val response = getResult {
                    callPaymentSummaryResponse(
                        businessId, amount, external_account_id, description, note
                    )
                }

                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }
                    Status.SUCCESS -> {
                        Log.e("callPaymentIntentAPi", "callPaymentIntentAPi " + response.data)
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        Log.e("callPaymentIntentAPi", "callPaymentIntentAPi " + response.message.toNonNullString())
                        emit(
                            Resource.error(
                                response.message.toNonNullString(),
                                response.data,
                                response.code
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
