/*
 * Starts two repository calls for the check-out card screen and exposes each result as LiveData of
 * Resource<PaymentIntentResponse>. Both follow one pattern: an execute method stores its input in
 * a MutableLiveData, then sets a Boolean trigger, and switchMap on that trigger calls the
 * repository with the stored input. The input must be set before the trigger, because the
 * switchMap block reads it with !!.
 */
package com.alviria.ui.purchase.checkout_screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.PaymentIntentResponse
import com.alviria.data.model.PurchaseReaderModel
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel
import java.util.HashMap
import javax.inject.Inject

class CheckOutCardViewModel @Inject constructor(private val baseRepo: BaseRepo) :
    BaseViewModel<CheckOutCardNavigator>() {

    private val _tagPaymentIntent = MutableLiveData<Boolean>()
    private val _requestParam = MutableLiveData<HashMap<String, String>>()
    /**
     * switchMap runs its block only while this LiveData has an active observer, so a trigger set
     * earlier waits until one attaches.
     */
    val paymentIntent =
        _tagPaymentIntent.switchMap {
            callPaymentIntentAPi()
        }

    fun executePaymentIntent(requestParam: HashMap<String, String>) {
        _requestParam.value = requestParam
        // Setting true again still emits, so each call starts a new request and switchMap drops
        // the previous source.
        _tagPaymentIntent.value = true
    }


    private fun callPaymentIntentAPi(): LiveData<Resource<PaymentIntentResponse>> {
        return baseRepo.callPaymentIntentHardwareAPi(_requestParam.value!!)
    }


     private val _tagMakeCardOrder = MutableLiveData<Boolean>()
      val lvMakeCardOrder =
          _tagMakeCardOrder.switchMap {
              callMakeCardOrderAPi()
          }
    private val _purchaseReaderModel = MutableLiveData<PurchaseReaderModel>()


    fun executeMakeCardOrder(purchaseReaderModel: PurchaseReaderModel) {
        _purchaseReaderModel.value = purchaseReaderModel
        _tagMakeCardOrder.value = true
    }

    private fun callMakeCardOrderAPi(): LiveData<Resource<PaymentIntentResponse>> {
        return baseRepo.callMakeCardOrderAPi(_purchaseReaderModel.value!!)
    }


}
