/*
 * Runs two repository requests for the bank detail screen. Each execute method stores its input in
 * a private LiveData and then sets a Boolean tag. switchMap on that tag asks BaseRepo for a new
 * LiveData, and the matching public lv field passes on its Resource results. The input must be
 * stored before the tag is set, because the switchMap lambda reads it with a non-null assertion.
 */
package com.alviria.ui.bank_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.BankAccountModel
import com.alviria.data.model.ConnectAccountModel
import com.alviria.data.network.repo.BaseRepo
import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

class BankDetailViewModel @Inject constructor(
    private val baseRepo: BaseRepo
) : BaseViewModel
<BankDetailNavigator>() {

    /////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////// BankDetailAddUpdate///////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private val _bankAccountModel: MutableLiveData<BankAccountModel> = MutableLiveData()
    private val _tagBankDetailAddUpdate = MutableLiveData<Boolean>()

    // switchMap only runs its lambda while this field has an active observer. Each new tag value
    // swaps in a fresh repository LiveData and drops the previous one.
    val lvBankDetailAddUpdate: LiveData<Resource
    <BankAccountModel>> =
        _tagBankDetailAddUpdate.switchMap { input ->
            callBankDetailAddUpdateAPi()
        }

    fun executeBankDetailAddUpdate(bankAccountModel: BankAccountModel) {
        this._bankAccountModel.value = bankAccountModel
        // Setting true again still notifies observers, because LiveData dispatches on every set,
        // so each call starts a new request.
        this._tagBankDetailAddUpdate.value = true
    }

    private fun callBankDetailAddUpdateAPi(): LiveData<Resource<BankAccountModel
    >> = baseRepo.callBankDetailAddUpdateAPi(_bankAccountModel.value!!, true)

    /////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////// GetAccountBalance///////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private val _businessId = MutableLiveData<String>()
    private val _tagGetAccountBalance = MutableLiveData<Boolean>()

    val lvGetAccountBalance: LiveData<Resource
    <ConnectAccountModel>> =
        _tagGetAccountBalance.switchMap { input ->
            callGetAccountBalance()
        }

    fun executeGetAccountBalance(
        businessId: String,
    ) {
        this._businessId.value = businessId
        this._tagGetAccountBalance.value = true
    }

    // This is reached only through the tag set in executeGetAccountBalance, after the id has been
    // stored.
    private fun callGetAccountBalance(): LiveData<Resource<ConnectAccountModel>> =
        baseRepo.callGetAccountBalance(_businessId.value!!)
}
