/*
 * Exposes two server calls, creating a payment intent and capturing one, as LiveData streams
 * driven by trigger flags. Each execute method posts the request map, then posts true to a
 * trigger. The switchMap on that trigger reads the stored map and asks BaseRepo for a fresh result
 * LiveData, which runs only while the matching public LiveData is observed.
 */
package com.alviria.ui.card_reader_payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.PaymentIntentResponse
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel
import org.json.JSONObject
import javax.inject.Inject

class CardReaderPaymentViewModel @Inject constructor(private val baseRepo: BaseRepo) :
    BaseViewModel<CardReaderPaymentNavigator>() {

    private val _requestParam: MutableLiveData<HashMap<String, String>> = MutableLiveData()
    private val _tagPaymentIntent = MutableLiveData<Boolean>()
    val paymentIntent: LiveData<Resource<PaymentIntentResponse>> =
        _tagPaymentIntent.switchMap {
            callPaymentIntentAPi()
        }

    private val _requestParamCapturePaymentIntent: MutableLiveData<HashMap<String, String>> =
        MutableLiveData()
    private val _tagCapturePaymentIntent = MutableLiveData<Boolean>()
    val lvCapturePaymentIntent: LiveData<Resource<JSONObject>> =
        _tagCapturePaymentIntent.switchMap {
            callCapturePaymentIntentAPi()
        }

    fun executePaymentIntent(requestParam: HashMap<String, String>) {
        _requestParam.postValue(requestParam)
        // Posted after the map, so the main thread applies the map first and switchMap finds it
        // set.
        _tagPaymentIntent.postValue(true)
    }

    private fun callPaymentIntentAPi(): LiveData<Resource<PaymentIntentResponse>> {
        // The !! throws if executePaymentIntent has not stored a map first.
        return baseRepo.callPaymentIntentAPi(_requestParam.value!!)
    }

    fun executeCapturePaymentIntent(requestParam: HashMap<String, String>) {
        _requestParamCapturePaymentIntent.postValue(requestParam)
        _tagCapturePaymentIntent.postValue(true)
    }

    private fun callCapturePaymentIntentAPi(): LiveData<Resource<JSONObject>> {
        return baseRepo.callCapturePaymentIntentAPi(_requestParamCapturePaymentIntent.value!!)
    }
}
