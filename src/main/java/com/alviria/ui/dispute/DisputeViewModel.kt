/*
 * Loads the dispute transactions for a business and dispute type through HomeRepo and exposes them
 * as LiveData of Resource. executeDisputeTransaction stores both parameters and then sets a
 * Boolean trigger. The switchMap on that trigger calls the repository, so observers of
 * lvDisputeTransaction follow the LiveData of the latest request.
 */
package com.alviria.ui.dispute

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.network.repo.HomeRepo
import com.alviria.ui.base.BaseViewModel
import java.util.ArrayList
import javax.inject.Inject

class DisputeViewModel @Inject constructor(private val homeRepo: HomeRepo) :
    BaseViewModel<DisputeNavigator>() {
    private val _tagDisputeTransaction = MutableLiveData<Boolean>()
    private val _businessId = MutableLiveData<String>()
    private val _disputeType = MutableLiveData<String>()

    val lvDisputeTransaction: LiveData<Resource<ArrayList<MerchantCardTransaction>>> =
        _tagDisputeTransaction.switchMap {
            callDisputeTransaction()
        }

    /**
     * The trigger must be set last. The switchMap reads both values with !!, so it throws if
     * either is still null when the trigger fires.
     */
    fun executeDisputeTransaction(businessId: String, disputeType: String){
        _businessId.value = businessId
        _disputeType.value = disputeType
        _tagDisputeTransaction.value = true
    }

    private fun callDisputeTransaction(): LiveData<Resource<ArrayList<MerchantCardTransaction>>> {
        return homeRepo.callDisputeTransaction(
            _businessId.value!!,
            _disputeType.value!!
        )
    }
}
