/*
 * Runs a payment link request on demand: the caller's map is stored first, then a Boolean trigger
 * fires, and switchMap swaps in the repository's result LiveData for observers.
 */
package com.alviria.ui.qr_code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.alviria.data.Resource
import com.alviria.data.model.PaymentLinkModel
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel

import javax.inject.Inject

class QRCodeViewModel @Inject constructor(
    private val baseRepo: BaseRepo
) : BaseViewModel<QRCodeNavigator>() {
    private val _tagGeneratePaymentLink = MutableLiveData<Boolean>()
    /**
     * Each trigger value, even a repeated true, starts a fresh repository call and detaches the
     * previous call's source.
     */
    val lvGeneratePaymentLink: LiveData<Resource<PaymentLinkModel>> =
        _tagGeneratePaymentLink.switchMap {
            callGeneratePaymentLinkAPi()
        }

    private val _paymentMap = MutableLiveData<HashMap<String, String>>()

    fun executeGeneratePaymentLink(paymentMap: HashMap<String, String>) {
        // The map must be set before the trigger, because the switchMap callback reads it with !!.
        _paymentMap.value = paymentMap
        _tagGeneratePaymentLink.value = true
    }

    private fun callGeneratePaymentLinkAPi(): LiveData<Resource<PaymentLinkModel>> {
        return baseRepo.callGeneratePaymentLinkAPi(_paymentMap.value!!)
    }
}
