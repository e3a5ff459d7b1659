/*
 * Holds the inputs and results of three earnings requests made through HomeRepo: merchant
 * transactions, an earnings summary and payout invoices. Each execute method stores its arguments
 * in MutableLiveData fields and then sets a trigger flag. A switchMap on that flag calls the
 * matching private call method, which reads the stored fields and returns the repository's
 * LiveData as the exposed lv stream. _type and _businessId are shared, so a later request of one
 * kind overwrites the inputs of another.
 */
package com.alviria.ui.earnings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.EarningSummaryModel
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.model.MerchantStatementData
import com.alviria.data.network.repo.HomeRepo
import com.alviria.ui.base.BaseViewModel
import com.alviria.utils.toNonNullString
import javax.inject.Inject

class EarningViewModel @Inject constructor(private val homeRepo: HomeRepo) : BaseViewModel<EarningNavigator>() {

    private val _fromDate = MutableLiveData<String>()
    private val _toDate = MutableLiveData<String>()
    private val _dayType = MutableLiveData<String>()
    private val _businessId = MutableLiveData<String>()
    private val _type = MutableLiveData<String>()
    private val _perPage = MutableLiveData<Int>()
    private val _tagMerchantBusinessesTransaction = MutableLiveData<Boolean>()
    /**
     * Setting the flag, even to true again, reruns the mapping and switches to a fresh repository
     * LiveData, dropping the previous one.
     */
    val lvMerchantBusinessesTransaction: LiveData<Resource<Pair<Int, ArrayList<MerchantCardTransaction>>>> =
        _tagMerchantBusinessesTransaction.switchMap {
            callMerchantBusinessesTransaction()
        }

    private val _tagEarningSummary = MutableLiveData<Boolean>()
    val lvEarningSummary: LiveData<Resource<EarningSummaryModel>> =
        _tagEarningSummary.switchMap {
            callMerchantEarningSummary()
        }


    private val _payoutFromDate = MutableLiveData("")
    private val _payoutToDate = MutableLiveData("")
    /**
     * Unlike the other two flags, this one starts with a value, so the payout call runs as soon as
     * lvGetPayoutInvoices gets an observer, using the starting dates.
     */
    private val _tagPayoutInvoices = MutableLiveData(false)
    val lvGetPayoutInvoices: LiveData<Resource<MerchantStatementData>> =
        _tagPayoutInvoices.switchMap {
            callGetPayoutInvoices()
        }

    fun executeMerchantBusinessesTransaction(
        fromDate: String,
        toDate: String,
        businessId: String,
        type: String,
        perPage: Int
    ) {
        _fromDate.value = fromDate
        _toDate.value = toDate
        _businessId.value = businessId
        _type.value = type
        _perPage.value = perPage
        _tagMerchantBusinessesTransaction.value = true
    }

    private fun callMerchantBusinessesTransaction(): LiveData<Resource<Pair<Int, ArrayList<MerchantCardTransaction>>>> {
        // The !! calls require executeMerchantBusinessesTransaction to have set every field first.
        // The "unarchived" filter and the true argument are fixed for every request.
        return homeRepo.callMerchantBusinessesTransaction(
            _fromDate.value!!,
            _toDate.value!!,
            _businessId.value!!,
            _type.value!!,
            "unarchived",
            _perPage.value!!,
            true
        )
    }
    fun executeEarningSummary(
        dayType: String,
        businessId: String
    ) {
        // The day type goes into the shared _type field, replacing any type set by a transaction
        // request.
        _type.value = dayType
        _businessId.value = businessId
        _tagEarningSummary.value = true
    }

    private fun callMerchantEarningSummary(): LiveData<Resource<EarningSummaryModel>> {
        return homeRepo.callMerchantEarningSummary(
            _type.value!!,
            _businessId.value!!,
        )
    }

    fun executeGetPayoutsInvoices(businessId: String,  fromDate: String, toDate: String) {
        // Dates go into payout-only fields, but the business id uses the shared field.
        _payoutToDate.value = toDate
        _payoutFromDate.value = fromDate
        _businessId.value = businessId
        _tagPayoutInvoices.value = true
    }

    private fun callGetPayoutInvoices(): LiveData<Resource<MerchantStatementData>> {
        return homeRepo.getPayoutInvoices(
            _businessId.value.toNonNullString(),
            _payoutFromDate.value.toNonNullString(),
            _payoutToDate.value.toNonNullString()
        )
    }
}
