/*
 * Loads a business's transactions, from either the cash or the merchant source, and archives or
 * unarchives selected transactions through the home repository. Each execute method stores its
 * arguments in private MutableLiveData fields and then sets a Boolean trigger. switchMap on that
 * trigger runs a private method that reads the fields and picks which repository call to make. The
 * business id field is shared by both flows, so the latest execute call decides it.
 */
package com.alviria.ui.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alviria.data.Resource
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.network.repo.HomeRepo
import com.alviria.ui.base.BaseViewModel

import javax.inject.Inject

class ActivitiesViewModel @Inject constructor(
    private val homeRepo: HomeRepo
) : BaseViewModel<ActivitiesNavigator>() {

    private val _fromDate = MutableLiveData<String>()
    private val _toDate = MutableLiveData<String>()
    private val _ids = MutableLiveData<ArrayList<String>>()
    private val _businessId = MutableLiveData<String>()
    private val _type = MutableLiveData<String>()
    private val _transactionStatus = MutableLiveData<String>()
    private val _perPage = MutableLiveData<Int>()
    /**
     * Chooses between the cash and merchant repository calls. It defaults to false, so callers
     * that omit it get the merchant call.
     */
    private val _isCashTransactions = MutableLiveData<Boolean>()

    private val _tagMerchantBusinessesTransaction = MutableLiveData<Boolean>()
    val lvMerchantBusinessesTransaction: LiveData<Resource<Pair<Int, java.util.ArrayList<MerchantCardTransaction>>>> = _tagMerchantBusinessesTransaction.switchMap {
        callMerchantBusinessesTransaction()
    }

    private val _tagArchiveTransaction = MutableLiveData<Boolean>()
    private val _archiveSelected = MutableLiveData<Boolean>()
    val lvArchiveTransaction: LiveData<Resource<java.util.ArrayList<MerchantCardTransaction>>> = _tagArchiveTransaction.switchMap {
        callArchiveTransaction()
    }


    fun executeMerchantBusinessesTransaction(fromDate: String, toDate: String, businessId: String, type: String, transactionStatus: String, perPage: Int, isCashTransactions: Boolean = false) {
        _fromDate.value = fromDate
        _toDate.value = toDate
        _businessId.value = businessId
        _type.value = type
        _transactionStatus.value = transactionStatus
        _perPage.value = perPage
        _isCashTransactions.value = isCashTransactions
        // Set after all the arguments so that switchMap never reads an unset field with !!.
        _tagMerchantBusinessesTransaction.value = true
    }

    private fun callMerchantBusinessesTransaction(): LiveData<Resource<Pair<Int, java.util.ArrayList<MerchantCardTransaction>>>>
    {
      // For example, isCashTransactions = true calls callCashBusinessesTransaction, which takes no
      // transaction status, so the stored status is then ignored.
      return if(_isCashTransactions.value!!){
          homeRepo.callCashBusinessesTransaction(_fromDate.value!!, _toDate.value!!, _businessId.value!!, _type.value!!, _perPage.value!!)
        }else{
          homeRepo.callMerchantBusinessesTransaction(_fromDate.value!!, _toDate.value!!, _businessId.value!!, _type.value!!, _transactionStatus.value!!, _perPage.value!!)
        }
    }

    fun executeArchiveTransaction(businessId: String, ids: java.util.ArrayList<String>, archiveSelected: Boolean) {
        _businessId.value = businessId
        _ids.value = ids
        _archiveSelected.value = archiveSelected
        _tagArchiveTransaction.value = true
    }
    private fun callArchiveTransaction(): LiveData<Resource<java.util.ArrayList<MerchantCardTransaction>>> {
        // archiveSelected = true archives the given ids and false unarchives them. The business id
        // is passed as read, without a null check.
        return if(_archiveSelected.value!!)
        {
            homeRepo.callArchiveTransaction(_businessId.value, _ids.value!!)
        }else{
            homeRepo.callUnArchiveTransaction(_businessId.value, _ids.value!!)
        }
    }
}
