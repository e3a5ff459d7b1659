/*
 * Sends a cash payment through the home repository and exposes the result as LiveData.
 * executeCashPayment stores the PayByCash model, then sets the trigger, whose switchMap calls the
 * repository with that model.
 */
package com.alviria.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alviria.data.Resource
import com.alviria.data.model.PayByCash
import com.alviria.data.network.repo.HomeRepo
import com.alviria.ui.base.BaseViewModel

import javax.inject.Inject

import org.json.JSONObject

class PaymentViewModel @Inject constructor(private val homeRepo: HomeRepo) :
    BaseViewModel<PaymentNavigator>() {

    private val _tagCashPayment = MutableLiveData<Boolean>()
    private val _cashModel = MutableLiveData<PayByCash>()

    val lvCashPayment: LiveData<Resource<JSONObject>> =
        _tagCashPayment.switchMap {
            callBusinessById()
        }

    /**
     * Order matters: the model is set before the trigger, because the switchMap reads
     * _cashModel.value with !! and would throw if it were still null.
     */
    fun executeCashPayment(payByCash: PayByCash) {
        _cashModel.value = payByCash
        _tagCashPayment.value = true
    }

    private fun callBusinessById(): LiveData<Resource<JSONObject>> {
        return homeRepo.callPayByCash(_cashModel.value!!)
    }

}
