/*
 * Stores refund inputs and exposes the refund result as LiveData. executeRefundTransaction saves
 * four values and then sets a trigger. lvRefundTransaction reacts by requesting a new result
 * stream from BaseRepo.
 */
package com.alviria.ui.view_transaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.MerchantStatement
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

class ViewTransactionViewModel @Inject constructor(
    private val baseRepo: BaseRepo
) :
    BaseViewModel<ViewTransactionNavigator>() {

    /**
     * Acts only as a trigger: its Boolean is never read, and each assignment restarts the
     * switchMap.
     */
    private val _tagRefundTransaction = MutableLiveData<Boolean>()

    private val _password = MutableLiveData<String>()
    private val _amount = MutableLiveData<String>()

    private val _businessId = MutableLiveData<String>()
    private val _id = MutableLiveData<String>()

    fun executeRefundTransaction(password: String, amount: String, businessId: String, id: String) {
        _password.value = password
        _amount.value = amount
        _businessId.value = businessId
        _id.value = id
        // Set last so all four values are in place before callRefundTransaction reads them with
        // !!.
        _tagRefundTransaction.value = true
    }

    /**
     * Runs only while observed. Each new trigger drops the previous repo stream for a fresh one.
     */
    val lvRefundTransaction: LiveData<Resource<MerchantStatement>> = _tagRefundTransaction.switchMap {
        callRefundTransaction()
    }

    private fun callRefundTransaction(): LiveData<Resource<MerchantStatement>> {
        return baseRepo.callRefundTransaction(_password.value!!, _amount.value!!, _businessId.value!!, _id.value!!)
    }

}
