/*
 * Drives the report screen's three loads: statements, a report summary and transactions. Each
 * execute method first writes the date range and business id into private LiveData, plus type and
 * page size for transactions. It then sets its own Boolean trigger to true. switchMap on that
 * trigger calls a private call method, which reads the stored values with !! and returns the
 * repo's LiveData. The trigger is set last, so the call method sees the new parameters when the
 * switchMap fires.
 */
package com.alviria.ui.report.view_report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alviria.data.Resource
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.model.MerchantStatement
import com.alviria.data.model.TransactionSummary
import com.alviria.data.network.repo.ViewReportRepo
import com.alviria.ui.base.BaseViewModel
import com.alviria.utils.toNonNullString
import javax.inject.Inject

class ViewReportViewModel @Inject constructor(private val viewReportRepo:ViewReportRepo)
    : BaseViewModel<ViewReportNavigator>() {

    /**
     * The date and business-id holders are shared by all three loads, so each execute call
     * overwrites the values the others stored.
     */
    private val _tagMerchantBusinessesStatement=MutableLiveData<Boolean>()
    private val _fromDate=MutableLiveData<String>()
    private val _toDate=MutableLiveData<String>()
    private val _businessId=MutableLiveData<String>()
    private val _perPage=MutableLiveData<Int>()
    private val _type=MutableLiveData<String>()
    /**
     * Each value set on the trigger makes switchMap call the repo again and switch to the new
     * LiveData it returns. The Boolean itself is never read.
     */
    val lvMerchantBusinessesStatement: LiveData<Resource<List<MerchantStatement?>?>> =_tagMerchantBusinessesStatement.switchMap {
        callMerchantBusinessesStatement()
    }

    private val _tagMerchantBusinessesReport=MutableLiveData<Boolean>()
    val lvMerchantBusinessesReport: LiveData<Resource<TransactionSummary?>> =_tagMerchantBusinessesReport.switchMap {
        callMerchantBusinessesReport()
    }

    private val _tagMerchantBusinessesTransaction=MutableLiveData<Boolean>()
    val lvMerchantBusinessesTransaction: LiveData<Resource<Pair<Int, ArrayList<MerchantCardTransaction>?>?>> = _tagMerchantBusinessesTransaction.switchMap {
        callMerchantBusinessesTransaction()
    }

    fun executeMerchantBusinessesStatement(fromDate:String,toDate: String,businessId: String){
        _fromDate.value=fromDate
        _toDate.value=toDate
        _businessId.value=businessId
        _tagMerchantBusinessesStatement.value=true
    }
    private fun callMerchantBusinessesStatement(): LiveData<Resource<List<MerchantStatement?>?>> {
        // Each !! throws if its value was never set. executeMerchantBusinessesStatement sets all
        // three before firing this trigger.
        return viewReportRepo.callMerchantBusinessesStatement(_fromDate.value!!, _toDate.value!!, _businessId.value!!)
    }

    fun executeMerchantBusinessesReport(fromDate:String,toDate: String,businessId: String){
        _fromDate.value=fromDate
        _toDate.value=toDate
        _businessId.value=businessId
        _tagMerchantBusinessesReport.value=true
    }

    private fun callMerchantBusinessesReport(): LiveData<Resource<TransactionSummary?>> {
        return viewReportRepo.callMerchantBusinessesReport(_fromDate.value!!, _toDate.value!!,_businessId.value!!)
    }

    /**
     * Only this load uses type and perPage, so these two holders are set here alone.
     */
    fun executeMerchantBusinessesTransaction(fromDate:String,toDate: String,businessId:String,type:String,perPage:Int){
        _fromDate.value=fromDate
        _toDate.value=toDate
        _businessId.value=businessId
        _type.value=type
        _perPage.value=perPage
        _tagMerchantBusinessesTransaction.value=true
    }

    private fun callMerchantBusinessesTransaction(): LiveData<Resource<Pair<Int, ArrayList<MerchantCardTransaction>?>?>> {
        // A type of "refund" is sent to the repo as "refunded", and any other type is passed as
        // toNonNullString returns it. The archive filter is always "unarchived". For example, type
        // "refund" with perPage 20 reaches the repo as "refunded", "unarchived", 20.
        return viewReportRepo.callMerchantBusinessesTransaction(_fromDate.value!!, _toDate.value!!,_businessId.value!!,
                if (_type.value.toNonNullString()=="refund")
                    "refunded"
                else
                    _type.value.toNonNullString(),
                "unarchived",_perPage.value!!)
    }
}
