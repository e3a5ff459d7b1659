/*
 * Runs the accept-dispute request and exposes its result as LiveData. Callers set the business and
 * transaction ids and then set a trigger. The switchMap then swaps in the repository's LiveData
 * for that call.
 */
package com.alviria.ui.dispute.accept_dispute

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.network.repo.HomeRepo
import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

class AcceptDisputeViewModel @Inject constructor(
  private val homeRepo: HomeRepo
) : BaseViewModel<AcceptDisputeNavigator>() {

  private val _tagDisputeTransaction = MutableLiveData<Boolean>()
  private val _businessId = MutableLiveData<String>()
  private val _transactionId = MutableLiveData<String>()
  /**
   * Each trigger value, even a repeated true, calls the repository again once an observer is
   * attached.
   */
  val lvDisputeTransaction = _tagDisputeTransaction.switchMap {
    callAcceptDisputeTransaction()
  }

  fun executeDisputeTransaction(businessId: String,
                                transactionId: String) {
    // The ids must be set before the trigger, because callAcceptDisputeTransaction reads them with
    // !!.
    _businessId.value = businessId
    _transactionId.value = transactionId
    _tagDisputeTransaction.value = true
  }

  private fun callAcceptDisputeTransaction(): LiveData<Resource<ArrayList<MerchantCardTransaction>>> {
    return homeRepo.callAcceptDisputeTransaction(_businessId.value!!,_transactionId.value!!)
  }
}
