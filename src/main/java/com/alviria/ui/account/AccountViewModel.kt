/*
 * Turns three account requests (a merchant transaction list, an account balance and a payout list)
 * into repository calls through LiveData. Each execute method stores its arguments in private
 * fields and then sets a Boolean trigger. switchMap on that trigger calls a private method that
 * reads those fields and returns the repository's LiveData as the exposed result. The business id
 * field is shared by all three flows.
 */
package com.alviria.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alviria.data.Resource
import com.alviria.data.model.ConnectAccountModel
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel

import javax.inject.Inject

class AccountViewModel @Inject constructor(
    private val baseRepo: BaseRepo
) : BaseViewModel<AccountNavigator>() {

    private val _fromDate = MutableLiveData<String>()
    private val _toDate = MutableLiveData<String>()
    /**
     * Written by all three execute methods, so a switchMap run reads whichever id was set last.
     */
    private val _businessId = MutableLiveData<String>()
    private val _type = MutableLiveData<String>()
    private val _perPage = MutableLiveData<Int>()

    private val _tagMerchantBusinessesTransaction = MutableLiveData<Boolean>()
    /**
     * Each time the trigger is set, the previous repository LiveData is dropped and the values of
     * the new one are forwarded to observers.
     */
    val lvMerchantBusinessesTransaction: LiveData<Resource<Pair<Int, java.util.ArrayList<MerchantCardTransaction>>>> = _tagMerchantBusinessesTransaction.switchMap {
        callMerchantBusinessesTransaction()
    }

    private val _tagGetAccountBalance = MutableLiveData<Boolean>()
    val lvGetAccountBalance: LiveData<Resource<ConnectAccountModel>> = _tagGetAccountBalance.switchMap {
        callGetAccountBalance()
    }
    private val _tagGetPayOutList = MutableLiveData<Boolean>()
    val lvGetPayOutList: LiveData<Resource<List<MerchantCardTransaction>>> = _tagGetPayOutList.switchMap {
        callPayOutList()
    }
    fun executeMerchantBusinessesTransaction(fromDate: String, toDate: String, businessId: String, type: String, perPage: Int) {
        _fromDate.value = fromDate
        _toDate.value = toDate
        _businessId.value = businessId
        _type.value = type
        _perPage.value = perPage
        // Set last so that the arguments above are stored before switchMap reads them with !!;
        // setting it first would throw on a first call.
        _tagMerchantBusinessesTransaction.value = true
    }

    private fun callMerchantBusinessesTransaction(): LiveData<Resource<Pair<Int, java.util.ArrayList<MerchantCardTransaction>>>>
    {
        // The fifth argument is always the fixed value "unarchived"; the others come from the
        // latest executeMerchantBusinessesTransaction call.
        return baseRepo.callMerchantBusinessesTransaction(_fromDate.value!!, _toDate.value!!, _businessId.value!!, _type.value!!, "unarchived", _perPage.value!!)
    }

    fun executeGetAccountBalance(businessId: String) {
        _businessId.value = businessId
        _tagGetAccountBalance.value = true
    }
    private fun callGetAccountBalance(): LiveData<Resource<ConnectAccountModel>> {
        return baseRepo.callGetAccountBalance(_businessId.value!!)
    }
    fun executeGetPayOutList(businessId: String) {
        _businessId.value = businessId
        _tagGetPayOutList.value = true
    }
    private fun callPayOutList(): LiveData<Resource<List<MerchantCardTransaction>>> {
        // Unlike the other two calls, an unset id falls back to an empty string instead of
        // throwing.
        return baseRepo.callPayOutList(_businessId.value ?: "")
    }
}
