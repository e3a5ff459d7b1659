/*
 * Loads a merchant's business statements for a date range through HomeRepo and exposes them as
 * LiveData. executeMerchantBusinessesStatement stores the three filter values and then sets a
 * trigger; the switchMap built in init reacts to each trigger value by calling the repository with
 * the stored values. Observers of lvMerchantBusinessesStatement see whichever Resource the latest
 * repository LiveData emits.
 */
package com.alviria.ui.statements_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.MerchantStatement
import com.alviria.data.network.repo.HomeRepo
import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

class StatementsListViewModel @Inject constructor(private val homeRepo: HomeRepo) :
    BaseViewModel<StatementsListNavigator>() {

    val lvMerchantBusinessesStatement: LiveData<Resource<List<MerchantStatement>>>
    private val _fromDate: MutableLiveData<String> = MutableLiveData<String>()
    private val _toDate: MutableLiveData<String> = MutableLiveData<String>()
    private val _businessId: MutableLiveData<String> = MutableLiveData<String>()

    fun executeMerchantBusinessesStatement(fromDate: String, toDate: String, businessId: String) {
        _fromDate.value = fromDate
        _toDate.value = toDate
        _businessId.value = businessId
        // The trigger is set last so that the filter values are in place before the switchMap
        // reads them; setting true again still re-emits and starts a new request.
        _tagMerchantBusinessesStatement.value = true
    }

    /**
     * This is declared before the init block, so it is initialized before init uses it; property
     * initializers and init run in declaration order.
     */
    private val _tagMerchantBusinessesStatement = MutableLiveData<Boolean>()
    /**
     * The non-null assertions hold because this runs only from the switchMap, after
     * executeMerchantBusinessesStatement has set all three values.
     */
    private fun callMerchantBusinessesStatement() =
        homeRepo.callMerchantBusinessesStatement(
            _fromDate.value!!,
            _toDate.value!!,
            _businessId.value!!
        )

    init {
        // Each new trigger value replaces the previously observed repository LiveData with the
        // result of a fresh call.
        lvMerchantBusinessesStatement =
            _tagMerchantBusinessesStatement.switchMap {
                callMerchantBusinessesStatement()
            }
    }


}
