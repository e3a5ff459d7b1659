/*
 * Drives card, wallet and bank-request calls through CaxtonRepo, with one independent channel per
 * operation. Each channel pairs a private Boolean trigger with private parameter holders. An
 * execute method stores the parameters first and then sets the trigger. The switchMap on that
 * trigger calls the matching private call method, which reads the stored parameters and returns
 * the repository's LiveData as the public lv stream. The trigger's value is always true and only
 * signals that a request should be made, and the GetPin and BlockUnBlock channels share the
 * _cardId holder.
 */
package com.alviria.ui.caxton_module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alviria.data.Resource
import com.alviria.data.model.CaxTonCardResponseModel
import com.alviria.data.model.CaxTonGetPinModel
import com.alviria.data.model.CaxTonWalletTransactionModel
import com.alviria.data.model.WalletListModel
import com.alviria.data.network.repo.CaxtonRepo
import com.alviria.ui.base.BaseViewModel
import com.alviria.utils.toNonNullString

import javax.inject.Inject

import org.json.JSONObject

class CaxTonCardAndBankViewModel @Inject constructor(private val caxtonRepo: CaxtonRepo) :
    BaseViewModel<CaxTonCardNavigator>() {

    /**
     * Trigger for the request-count channel; its value is never read, only the fact that it was
     * set matters.
     */
    private val _tagBankRequestCount = MutableLiveData<Boolean>()
    private val _businessId = MutableLiveData<String>()
    /**
     * switchMap runs only while this LiveData has an active observer, and each new trigger value
     * swaps the previous repository source for a fresh one, so results of an older request stop
     * being forwarded.
     */
    val lvBankRequestCount: LiveData<Resource<JSONObject>> =
        _tagBankRequestCount.switchMap {
            callBankRequestCount()
        }

    /**
     * The id must be stored before the trigger is set, because setting the trigger can run
     * callBankRequestCount at once, and that method reads _businessId.
     */
    fun executeBankRequestCount(businessId: String) {
        _businessId.value = businessId
        // Setting true again on a later call still dispatches, because setValue notifies observers
        // even when the value is unchanged, so every call starts a new request.
        _tagBankRequestCount.value = true
    }

    private fun callBankRequestCount(): LiveData<Resource<JSONObject>> {
        return caxtonRepo.callBankRequestCount(_businessId.value.toNonNullString())
    }


    private val _tagBankRequest = MutableLiveData<Boolean>()
    private val _requestParam = MutableLiveData<HashMap<String, String>>()
    val lvBankRequest: LiveData<Resource<CaxTonGetPinModel>> =
        _tagBankRequest.switchMap {
            callBankRequest()
        }

    fun executeBankRequest(requestParam: HashMap<String, String>) {
        _requestParam.value = requestParam
        _tagBankRequest.value = true
    }

    private fun callBankRequest(): LiveData<Resource<CaxTonGetPinModel>> {
        // The !! relies on executeBankRequest filling _requestParam before it sets the trigger;
        // the trigger is set nowhere else.
        return caxtonRepo.callBankRequest(_requestParam.value!!)
    }


    private val _tagCardList = MutableLiveData<Boolean>()
    private val _cardListParams = MutableLiveData<HashMap<String, String>>()
    val lvCardList: LiveData<Resource<CaxTonCardResponseModel>> =
        _tagCardList.switchMap {
            callCardList()
        }

    fun executeCardList(requestParam: HashMap<String, String>) {
        _cardListParams.value = requestParam
        _tagCardList.value = true
    }

    private fun callCardList(): LiveData<Resource<CaxTonCardResponseModel>> {
        return caxtonRepo.callCardList(_cardListParams.value!!)
    }


    private val _tagWalletTransactionList = MutableLiveData<Boolean>()
    private val _walletTransactionListParams = MutableLiveData<HashMap<String, String>>()
    val lvWalletTransactionList: LiveData<Resource<CaxTonWalletTransactionModel>> =
        _tagWalletTransactionList.switchMap {
            callWalletTransactionList()
        }

    fun executeWalletTransactionList(requestParam: HashMap<String, String>) {
        _walletTransactionListParams.value = requestParam
        _tagWalletTransactionList.value = true
    }

    private fun callWalletTransactionList(): LiveData<Resource<CaxTonWalletTransactionModel>> {
        return caxtonRepo.callWalletTransactionList(_walletTransactionListParams.value!!)
    }


    private val _tagWalletList = MutableLiveData<Boolean>()
    private val _walletListParams = MutableLiveData<HashMap<String, String>>()
    val lvWalletList: LiveData<Resource<ArrayList<WalletListModel>>> =
        _tagWalletList.switchMap {
            callWalletList()
        }

    fun executeWalletList(requestParam: HashMap<String, String>) {
        _walletListParams.value = requestParam
        _tagWalletList.value = true
    }

    private fun callWalletList(): LiveData<Resource<ArrayList<WalletListModel>>> {
        return caxtonRepo.callWalletList(_walletListParams.value!!)
    }


    private val _tagGetPin = MutableLiveData<Boolean>()
    /**
     * Shared by the GetPin and BlockUnBlock channels; each of their execute methods overwrites it
     * before setting its own trigger.
     */
    private val _cardId = MutableLiveData<String>()
    val lvGetPin: LiveData<Resource<CaxTonGetPinModel>> =
        _tagGetPin.switchMap {
            callGetPin()
        }

    fun executeGetPin(cardId: String) {
        _cardId.value = cardId
        _tagGetPin.value = true
    }

    private fun callGetPin(): LiveData<Resource<CaxTonGetPinModel>> {
        return caxtonRepo.callGetPin(_cardId.value.toNonNullString())
    }


    private val _tagBlockUnBlock = MutableLiveData<Boolean>()
    private val _status = MutableLiveData<String>()
    val lvBlockUnBlock: LiveData<Resource<CaxTonGetPinModel>> =
        _tagBlockUnBlock.switchMap {
            callBlockUnBlock()
        }

    fun executeBlockUnBlock(cardId: String, status: String) {
        // Both values are written before the trigger, so callBlockUnBlock reads the id and status
        // pair from this call.
        _cardId.value = cardId
        _status.value = status
        _tagBlockUnBlock.value = true
    }

    private fun callBlockUnBlock(): LiveData<Resource<CaxTonGetPinModel>> {
        return caxtonRepo.callBlockUnBlock(
            _cardId.value.toNonNullString(),
            _status.value.toNonNullString()
        )
    }




    private val _tagGetBalance = MutableLiveData<Boolean>()
    private val _walletId = MutableLiveData<String>()
    val lvGetBalance: LiveData<Resource<WalletListModel>> =
        _tagGetBalance.switchMap {
            callGetBalance()
        }

    fun executeGetBalance(walletId: String) {
        _walletId.value = walletId
        _tagGetBalance.value = true
    }

    private fun callGetBalance(): LiveData<Resource<WalletListModel>> {
        return caxtonRepo.callGetBalance(_walletId.value.toNonNullString())
    }


    private val _tagBusinessById = MutableLiveData<Boolean>()
    /**
     * Holds the id for the business-by-id lookup, kept apart from _businessId, which the
     * request-count channel uses.
     */
    private val _businessId_ = MutableLiveData<String>()
    val lvBusinessById: LiveData<Resource<WalletListModel>> =
        _tagBusinessById.switchMap {
            callBusinessById()
        }

    fun executeBusinessById(businessId_: String) {
        _businessId_.value = businessId_
        _tagBusinessById.value = true
    }

    private fun callBusinessById(): LiveData<Resource<WalletListModel>> {
        // Routed to the repository's callMerchantById, so the lookup result arrives as a
        // WalletListModel on lvBusinessById.
        return caxtonRepo.callMerchantById(_businessId_.value.toNonNullString())
    }


}
