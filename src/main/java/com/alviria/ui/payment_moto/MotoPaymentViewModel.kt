/*
 * Drives two repository calls, one that creates a payment intent and one that captures it, and
 * exposes each result as LiveData. Each call has its own parameter holder and Boolean trigger. The
 * execute method stores the parameters and then sets the trigger, and the trigger's switchMap
 * starts the repository call with them.
 */
package com.alviria.ui.payment_moto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alviria.data.Resource
import com.alviria.data.model.PaymentIntentResponse
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel

import javax.inject.Inject

import org.json.JSONObject

class MotoPaymentViewModel @Inject constructor(private val baseRepo: BaseRepo) :
    BaseViewModel<MotoPaymentNavigator>() {

  private val _tagPaymentIntent = MutableLiveData<Boolean>()

  private val _requestParam = MutableLiveData<HashMap<String, String>>()

  val paymentIntent: LiveData<Resource<PaymentIntentResponse>> =
      _tagPaymentIntent.switchMap {
          callPaymentIntentAPi()
      }

  /**
   * Each setValue re-triggers the switchMap even when the value is true again, so each call starts
   * a new request. These setters must run on the main thread.
   */
  fun executePaymentIntent(requestParam: HashMap<String, String>) {
    _requestParam.value = requestParam
    _tagPaymentIntent.value = true
  }

  /**
   * The !! assumes executePaymentIntent has stored the parameters before the trigger fires.
   */
  private fun callPaymentIntentAPi(): LiveData<Resource<PaymentIntentResponse>> {
    return baseRepo.callPaymentIntentAPi(_requestParam.value!!)
  }

  private val _tagCapturePaymentIntent = MutableLiveData<Boolean>()

  private val _requestParamCapturePaymentIntent = MutableLiveData<HashMap<String, String>>()

  val lvCapturePaymentIntent: LiveData<Resource<JSONObject>> =
      _tagCapturePaymentIntent.switchMap {
          callCapturePaymentIntentAPi()
      }

  fun executeCapturePaymentIntent(requestParam: HashMap<String, String>) {
    _requestParamCapturePaymentIntent.value = requestParam
    _tagCapturePaymentIntent.value = true
  }

  /**
   * The !! relies on executeCapturePaymentIntent setting the parameters before it sets the
   * trigger.
   */
  private fun callCapturePaymentIntentAPi(): LiveData<Resource<JSONObject>> {
    return baseRepo.callCapturePaymentIntentAPi(_requestParamCapturePaymentIntent.value!!)
  }
}
