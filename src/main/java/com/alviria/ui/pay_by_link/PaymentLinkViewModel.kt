/*
 * Runs four payment link requests through the repository: resend, generate, recent list and
 * cancel. Each request pairs a Boolean trigger with input fields. A public execute method stores
 * the inputs and then sets the trigger, and switchMap turns each trigger change into a new
 * repository LiveData for observers of the matching public property. Resend and cancel share one
 * id field.
 */
package com.alviria.ui.pay_by_link

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.ListOfRecentPaymentMessageModel
import com.alviria.data.model.PaymentLinkModel
import com.alviria.data.network.repo.BaseRepo
import javax.inject.Inject
import org.json.JSONObject

class PaymentLinkViewModel @Inject constructor(private val baseRepo: BaseRepo) : ViewModel() {

    /**
     * Only the fact that it was set matters; the Boolean itself is never read.
     */
    private val _tagLinkResend = MutableLiveData<Boolean>()
    private val _id = MutableLiveData<String>()
    private val _amount = MutableLiveData<String>()
    /**
     * Every set of the trigger, even to true again, re-runs the lambda, which reads the id and
     * amount current at that moment.
     */
    val paymentIntent: LiveData<Resource<JSONObject>> =
        _tagLinkResend.switchMap { callLinkResendAPi() }

    /**
     * Setting amount and id before the trigger is required, because callLinkResendAPi reads both
     * with a non-null assertion.
     */
    fun executeLinkResend(id: String, amount: String) {
        _amount.value = amount
        _id.value = id
        _tagLinkResend.value = true
    }

    /**
     * Throws if called before executeLinkResend has stored an id and amount.
     */
    private fun callLinkResendAPi(): LiveData<Resource<JSONObject>> {
        return baseRepo.callLinkResendAPi(_id.value!!, _amount.value!!)
    }

    private val _tagGeneratePaymentLink = MutableLiveData<Boolean>()
    private val _paymentMap = MutableLiveData<HashMap<String, String>>()
    /**
     * Each executeGeneratePaymentLink call replaces the map, and the new map is sent on the next
     * run of the lambda.
     */
    val lvGeneratePaymentLink: LiveData<Resource<PaymentLinkModel>> =
        _tagGeneratePaymentLink.switchMap { callGeneratePaymentLinkAPi() }

    fun executeGeneratePaymentLink(paymentMap: HashMap<String, String>) {
        _paymentMap.value = paymentMap
        _tagGeneratePaymentLink.value = true
    }

    private fun callGeneratePaymentLinkAPi(): LiveData<Resource<PaymentLinkModel>> {
        return baseRepo.callGeneratePaymentLinkAPi(_paymentMap.value!!)
    }

    private val _tagRecentPaymentLink = MutableLiveData<Boolean>()
    private val _recentPaymentLink = MutableLiveData<HashMap<String, String>>()
    val lvRecentPaymentLink: LiveData<Resource<ListOfRecentPaymentMessageModel>> =
        _tagRecentPaymentLink.switchMap { callRecentPaymentLinkAPi() }

    /**
     * The map is stored before the trigger, so callRecentPaymentLinkAPi finds it non-null.
     */
    fun executeRecentPaymentLink(paymentMap: HashMap<String, String>) {
        _recentPaymentLink.value = paymentMap
        _tagRecentPaymentLink.value = true
    }

    private fun callRecentPaymentLinkAPi(): LiveData<Resource<ListOfRecentPaymentMessageModel>> {
        return baseRepo.callRecentPaymentLinkAPi(_recentPaymentLink.value!!)
    }

    /*Cancel link*/
    private val _tagCancelLink = MutableLiveData<Boolean>()
    val lvCancelLink: LiveData<Resource<JSONObject>> =
        _tagCancelLink.switchMap { callCancelLinkAPi() }

    /**
     * Overwrites the same id field that link resend reads, so the id from the latest execute call
     * is the one used.
     */
    fun executeCancelLink(id: String) {
        _id.value = id
        _tagCancelLink.value = true
    }

    private fun callCancelLinkAPi(): LiveData<Resource<JSONObject>> {
        return baseRepo.callCancelLinkAPi(_id.value!!)
    }

}
