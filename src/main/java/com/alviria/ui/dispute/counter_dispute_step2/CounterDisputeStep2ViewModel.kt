package com.alviria.ui.dispute.counter_dispute_step2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.CounterDispute
import com.alviria.data.model.User
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * Sends the merchant's counter to a dispute (texts, choices and evidence file). Each
 * executeCounterDispute starts a new request whose result lvCounterDispute carries.
 */
class CounterDisputeStep2ViewModel @Inject constructor(
    private val baseRepo: BaseRepo
) : BaseViewModel<CounterDisputeStep2Navigator>() {

    private val _counterDispute = MutableLiveData<CounterDispute>()

    val lvCounterDispute: LiveData<Resource<User>> = _counterDispute.switchMap {
        baseRepo.callCounterDispute(it)
    }

    fun executeCounterDispute(counterDispute: CounterDispute) {
        _counterDispute.value = counterDispute
    }
}
