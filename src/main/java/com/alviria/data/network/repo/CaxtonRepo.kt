/*
 * Turns card, wallet and bank-request API calls into LiveData streams of Resource states. Each
 * method starts a liveData coroutine on the IO dispatcher, emits a loading state with an empty
 * placeholder, runs one apiHelper call through getResult from BaseRepo, and maps the result's
 * status to a loading, success or error Resource. The apiHelper handed to BaseRepo is the only
 * state the methods share, and each call to a method builds a separate stream. If anything in the
 * block throws, the exception is printed and nothing more is emitted.
 */
package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.model.CaxTonCardResponseModel
import com.alviria.data.model.CaxTonGetPinModel
import com.alviria.data.model.CaxTonWalletTransactionModel
import com.alviria.data.model.WalletListModel
import com.alviria.data.network.ApiHelper
import com.alviria.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * No caching or request tracking here, so calling a method twice sends the request twice.
 */
class CaxtonRepo @Inject constructor(apiHelper: ApiHelper) : BaseRepo(apiHelper) {
    /**
     * The block runs once an observer becomes active, and then on an IO thread so the network call
     * stays off the main thread.
     */
    fun callBankRequestCount(businessId: String) = liveData(Dispatchers.IO) {
        try {
            // The loading state carries an empty JSONObject rather than null, so an observer can
            // read its data at once.
            emit(Resource.loading(JSONObject()))
            val response = getResult { apiHelper.bankRequestCountResponse(businessId) }
            when (response.status) {
                // A LOADING status from getResult is sent as a second loading state, this time
                // with null data.
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(),
                        JSONObject(),
                        response.code
                    )
                )
            }
        } catch (exception: Exception) {
            // No error Resource is emitted here, so observers are left with the last value sent,
            // which is the loading state if the request itself threw.
            exception.printStackTrace()
        }
    }

    fun callBankRequest(hashMap: HashMap<String,String>) = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(CaxTonGetPinModel()))
            val response = getResult { apiHelper.bankRequestResponse(hashMap) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                // On success a new empty CaxTonGetPinModel is emitted rather than response.data,
                // so observers learn only that the request succeeded.
                Status.SUCCESS -> emit(Resource.success(CaxTonGetPinModel()))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(),
                        CaxTonGetPinModel(),
                        response.code
                    )
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun callCardList(hashMap: HashMap<String, String>) = liveData(Dispatchers.IO) {
        try {
            // The loading and error placeholders are new, empty CaxTonCardResponseModel instances,
            // while success forwards response.data unchanged.
            emit(Resource.loading(CaxTonCardResponseModel()))
            val response = getResult { apiHelper.cardListResponse(hashMap) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(),
                        CaxTonCardResponseModel(),
                        response.code
                    )
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun callWalletTransactionList(hashMap: HashMap<String, String>) = liveData(Dispatchers.IO) {
        try {
            // The same loading, success and error mapping as callCardList, with
            // CaxTonWalletTransactionModel as the placeholder type.
            emit(Resource.loading(CaxTonWalletTransactionModel()))
            val response = getResult { apiHelper.walletTransactionListResponse(hashMap) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(),
                        CaxTonWalletTransactionModel(),
                        response.code
                    )
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun callWalletList(hashMap: HashMap<String, String>) = liveData(Dispatchers.IO) {
        try {
            // An empty list is the placeholder, so an observer can show zero wallets while waiting
            // or after an error.
            emit(Resource.loading(arrayListOf<WalletListModel>()))
            val response = getResult { apiHelper.walletListResponse(hashMap) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(),
                        arrayListOf<WalletListModel>(),
                        response.code
                    )
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * The card id is passed straight to getPinResponse, and success emits the response data as
     * returned.
     */
    fun callGetPin(cardId:String) = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(CaxTonGetPinModel()))
            val response = getResult { apiHelper.getPinResponse(cardId) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(),
                        CaxTonGetPinModel(),
                        response.code
                    )
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Unlike the other methods, this one leaves emission to blockUnBlockSource, running it inside
     * this liveData scope with the card id and status.
     */
    fun callBlockUnBlock(cardId: String, status: String): LiveData<Resource<CaxTonGetPinModel>> = liveData(Dispatchers.IO) {
        blockUnBlockSource(status = status, apiHelper = apiHelper,cardId = cardId)
    }

    fun callGetBalance(walletId:String) = liveData(Dispatchers.IO) {
        try {
            // The placeholder is an empty WalletListModel, the same type callMerchantById uses.
            emit(Resource.loading(WalletListModel()))
            val response = getResult { apiHelper.walletBalanceResponse(walletId) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(),
                        WalletListModel(),
                        response.code
                    )
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * The business id goes directly to merchantByIdResponse, and the result is exposed as a
     * WalletListModel stream.
     */
    fun callMerchantById(business_id: String) = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(WalletListModel()))
            val response = getResult { apiHelper.merchantByIdResponse(business_id) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                // As in callBankRequest, success carries a new empty WalletListModel instead of
                // response data.
                Status.SUCCESS -> emit(Resource.success(WalletListModel()))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(),
                        WalletListModel(),
                        response.code
                    )
                )
            }
        } catch (exception: Exception) {
            // As in the other methods, a thrown exception ends the stream without an error state.
            exception.printStackTrace()
        }
    }
}
