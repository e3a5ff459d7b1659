/*
 * Stores the inputs for a send-receipt request and exposes the repository's response as LiveData.
 * executeSendReceiptCall saves the values and then sets a trigger. lvCashPayment reacts to that
 * trigger by starting a repository call with the saved values.
 */
package com.alviria.ui.send_receipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.network.repo.HomeRepo
import org.json.JSONObject
import javax.inject.Inject

class SendReceiptViewModel @Inject constructor(val homeRepo: HomeRepo) : ViewModel() {

    private val _tagSendReceipt = MutableLiveData<Boolean>()
    private val _id = MutableLiveData<String>()
    private val _businessId = MutableLiveData<String>()
    private val _email = MutableLiveData<String>()
    private val _type = MutableLiveData<Int>()

    /**
     * The four inputs are assigned before the trigger, because setting the trigger is what lets
     * callBusinessById read them.
     */
    fun executeSendReceiptCall(businessId: String, id: String, email: String, type: Int) {
        _id.value = id
        _businessId.value = businessId
        _email.value = email
        _type.value = type
        _tagSendReceipt.value = true
    }


    /**
     * A new repository call starts for each trigger emission while this LiveData is observed, and
     * it replaces the previous source.
     */
    val lvCashPayment: LiveData<Resource<JSONObject>> = _tagSendReceipt.switchMap { callBusinessById() }

    private fun callBusinessById(): LiveData<Resource<JSONObject>> {
        // Each !! throws if reached before executeSendReceiptCall has stored a value.
        return homeRepo.sendReceiptCall(_businessId.value!!, _id.value!!,_email.value!!,_type.value!!)
    }
}
