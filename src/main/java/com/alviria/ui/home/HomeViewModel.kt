/*
 * Keeps the request inputs in LiveData fields and exposes the statement results as a switchMap
 * over a trigger. executeMerchantBusinessesStatement stores the range and business, then sets the
 * trigger. Each trigger value makes switchMap call the repository again with the stored inputs.
 */
package com.alviria.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.MerchantStatement
import com.alviria.data.network.repo.HomeRepo
import com.alviria.ui.base.BaseViewModel
import com.alviria.utils.toNonNullString
import javax.inject.Inject

/**
 * Loads the business's payout statements for the home screen.
 */
class HomeViewModel @Inject constructor(private val homeRepo: HomeRepo) :
    BaseViewModel<HomeNavigator>() {

    private val _businessId = MutableLiveData<String>()
    private val _fromDate = MutableLiveData<String>()
    private val _toDate = MutableLiveData<String>()

    private val _tagMerchantBusinessesStatement = MutableLiveData<Boolean>()
    /**
     * Each new trigger value replaces the previous repository LiveData, so only the latest
     * request's states reach observers. Nothing is loaded until the trigger is first set.
     */
    val lvMerchantBusinessesStatement: LiveData<Resource<List<MerchantStatement>>> =
        _tagMerchantBusinessesStatement.switchMap {
            homeRepo.callMerchantBusinessesStatement(
                _fromDate.value.toNonNullString(),
                _toDate.value.toNonNullString(),
                _businessId.value.toNonNullString()
            )
        }

    // The dates and the business are stored before the tag, which starts the request.
    fun executeMerchantBusinessesStatement(fromDate: String, toDate: String, businessId: String) {
        _fromDate.value = fromDate
        _toDate.value = toDate
        _businessId.value = businessId
        _tagMerchantBusinessesStatement.value = true
    }
}
