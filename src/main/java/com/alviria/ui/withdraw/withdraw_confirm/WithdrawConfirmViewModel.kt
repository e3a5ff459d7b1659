/*
 * Starts three repository requests for the withdraw-confirm screen: a withdrawal, a payment
 * summary and an account balance lookup. Each result is exposed as LiveData. Each execute method
 * stores its inputs in shared MutableLiveData fields, then sets a Boolean trigger to true.
 * switchMap reacts by running the matching private call method, which reads those fields and
 * returns the repository's LiveData. The withdrawal and the summary share the same five input
 * fields, so whichever execute call ran last decides what the next request sends.
 */
package com.alviria.ui.withdraw.withdraw_confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.ConnectAccountModel
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

class WithdrawConfirmViewModel @Inject constructor(
    private val baseRepo: BaseRepo
) : BaseViewModel<WithdrawConfirmNavigator>() {

    private val _businessId = MutableLiveData<String>()
    private val _amount = MutableLiveData<String>()
    private val _external_account_id =    MutableLiveData<String>()
    private val _description = MutableLiveData<String>()
    private val _note = MutableLiveData<String>()

    private val _tagWithdrawPayment = MutableLiveData<Boolean>()
    /**
     * setValue dispatches even when true is set again, so each execute call starts a new request.
     * switchMap then drops the previous source, and observers see only the latest result. Nothing
     * runs until lvWithdrawPayment has an active observer.
     */
    val lvWithdrawPayment: LiveData<Resource<MerchantCardTransaction>> = _tagWithdrawPayment.switchMap {
     callWithdrawPayment() }

    private val _tagPaymentSummary = MutableLiveData<Boolean>()
    val lvPaymentSummary: LiveData<Resource<MerchantCardTransaction>> = _tagPaymentSummary.switchMap {
     callPaymentSummary() }

    private val _tagGetAccountBalance = MutableLiveData<Boolean>()
    val lvGetAccountBalance: LiveData<Resource<ConnectAccountModel>> = _tagGetAccountBalance.switchMap {
     callGetAccountBalance() }

    /**
     * The inputs are set before the trigger because, with an active observer, setting the trigger
     * runs callWithdrawPayment at once, and that call reads these fields.
     */
    fun executeWithdrawPayment(businessId: String, amount: String, external_account_id: String, description: String, note: String) {
        _businessId.value = businessId
        _amount.value = amount
        _external_account_id.value = external_account_id
        _description.value = description
        _note.value = note
        _tagWithdrawPayment.value = true
    }

    private fun callWithdrawPayment(): LiveData<Resource<MerchantCardTransaction>> {
        // Any field still unset is sent as an empty string.
        return baseRepo.callWithdrawPayment(_businessId.value ?: "",
            _amount.value ?: "", _external_account_id.value?: "", _description.value?: "", _note.value?: "")
    }
    fun executePaymentSummary(businessId: String, amount: String, external_account_id: String, description: String, note: String) {
        _businessId.value = businessId
        _amount.value = amount
        _external_account_id.value = external_account_id
        _description.value = description
        _note.value = note
        _tagPaymentSummary.value = true
    }

    private fun callPaymentSummary(): LiveData<Resource<MerchantCardTransaction>> {
        return baseRepo.callPaymentSummary(_businessId.value ?: "",
            _amount.value ?: "", _external_account_id.value?: "", _description.value?: "", _note.value?: "")
    }


    fun executeGetAccountBalance(businessId: String) {
        _businessId.value = businessId
        _tagGetAccountBalance.value = true
    }
    /**
     * Reads businessId with !!, so this relies on executeGetAccountBalance having set _businessId
     * before the trigger fires.
     */
    private fun callGetAccountBalance() = baseRepo.callGetAccountBalance(_businessId.value!!)

  }
