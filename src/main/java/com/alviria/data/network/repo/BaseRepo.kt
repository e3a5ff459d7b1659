/*
 * Exposes the app's remote calls as LiveData<Resource> values built with the androidx liveData
 * coroutine builder on Dispatchers.IO. Most public functions follow one path: emit a loading
 * resource, run a private suspend helper through getResult from BaseDataSource, then map the
 * returned status to a loading, success or error resource. The private helpers at the end build
 * request objects around this repo and invoke them. The two transaction-list calls also reshape
 * their results, grouping rows by day and inserting header rows, while a few payment, dispute and
 * account calls hand their whole LiveDataScope to a block that does its own emitting. The one
 * piece of shared state is mRepo, a ServiceRepo built with this repo and used by the statement,
 * payout-invoice and earning-summary calls.
 */
package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.data_source.BaseDataSource
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.model.SiteSetting
import com.alviria.data.network.ApiHelper
import com.alviria.utils.toNonNullString
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import android.util.Log
import com.alviria.data.model.BankAccountModel
import com.alviria.data.model.ConnectAccount
import com.alviria.data.model.ConnectAccountModel
import com.alviria.data.model.CounterDispute
import com.alviria.data.model.DeviceRegistration
import com.alviria.data.model.EarningSummaryModel
import com.alviria.data.model.ListOfRecentPaymentMessageModel
import com.alviria.data.model.LookUpAddressDetail
import com.alviria.data.model.MerchantStatement
import com.alviria.data.model.MerchantStatementData
import com.alviria.data.model.OrderItemPurchaseModel
import com.alviria.data.model.PayByCash
import com.alviria.data.model.PaymentIntentResponse
import com.alviria.data.model.PaymentLinkModel
import com.alviria.data.model.ProductListResponse
import com.alviria.data.model.PurchaseReaderModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.model.SiteSettingModel
import com.alviria.data.model.User
import com.alviria.utils.*
import com.alviria.utils.dd
import com.alviria.utils.ddMMyyyy
import com.alviria.utils.EEEyyyy
import com.alviria.utils.getDayOfMonthSuffix
import com.alviria.utils.toAny
import com.alviria.utils.toCal
import java.util.HashMap

// Each function emits a loading state, fetches through the shared result helper and
// forwards the outcome as success or error.
open class BaseRepo @Inject constructor(val apiHelper: ApiHelper) : BaseDataSource() {

    /**
     * Each call builds a new LiveData. The androidx builder runs this block on Dispatchers.IO once
     * the LiveData has an active observer. If observers stay away past the builder's timeout, the
     * block is cancelled, and it is restarted if that cancel came before it finished.
     */
    fun callBalanceTransactionList(): LiveData<Resource<JSONObject>> = liveData(Dispatchers.IO) {
        try {
            // The first value observers get is loading with null data, sent before getResult
            // returns.
            emit(Resource.loading(null))
            // getResult comes from BaseDataSource and wraps the suspend API call in a Resource.
            // The mapping below reads only its status, data, message and code.
            val response = getResult { apiHelper.fetchBalanceTransactionList() }
            // This status mapping is shared by almost every function here. LOADING is sent again
            // as loading and SUCCESS forwards the data. Every other status falls to else and
            // becomes an error, with its message passed through toNonNullString and its data and
            // code passed along.
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
            }
        }
        catch (e: Exception) {
            // An exception inside the block is only printed here and nothing more is emitted. The
            // last value observers received stays as the final one.
            e.printStackTrace()
        }
    }

    /**
     * Follows the same sequence as the balance list, but the request is
     * apiHelper.fetchSiteSettings and the success data is a List of SiteSetting. getSiteSetting
     * further down is a separate call: it takes a noPaginate argument and yields SiteSettingModel
     * items.
     */
    fun getSiteSettings(): LiveData<Resource<List<SiteSetting>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.fetchSiteSettings() }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Archives the listed transaction ids for the business. businessId may be null and goes to
     * apiHelper.archiveTransaction as it is, while the unarchive call below converts it through
     * toNonNullString first.
     */
    fun callArchiveTransaction(businessId:String? ,ids:ArrayList<String>): LiveData<Resource<ArrayList<MerchantCardTransaction>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { apiHelper.archiveTransaction(businessId ,ids) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                // On success the ArrayList of MerchantCardTransaction from the API is forwarded
                // without grouping or header rows.
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(),
                        response.data,
                        response.code
                    )
                )
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Live-data wrappers around repository calls: each fetches a response and emits
    // loading, success or error states. Merchant transactions can be grouped by date
    // for display.

    fun callUnArchiveTransaction(
        businessId: String?,
        ids: ArrayList<String>
    ): LiveData<Resource<ArrayList<MerchantCardTransaction>>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))

                // Goes through the private unArchiveTransactionResponse helper instead of
                // apiHelper. That helper turns a nullable businessId into a String before the
                // request is made.
                val responseData = getResult {
                    unArchiveTransactionResponse(
                        businessId,
                        ids
                    )
                }

                // The branches list SUCCESS first here, but the mapping matches the other
                // functions: only the else branch produces an error.
                when (responseData.status) {
                    Status.SUCCESS -> {
                        emit(Resource.success(responseData.data))
                    }

                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }

                    else -> {
                        emit(Resource.error(responseData.message.toNonNullString(), responseData.data, responseData.code))
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Loads card transactions for one business between fromDate and toDate, filtered by type and
     * transactionStatus, with perPage rows per page. It returns the response total paired with a
     * list. Unless isFromEarning is true, that list mixes day header rows with the transactions.
     */
    fun callMerchantBusinessesTransaction(
        fromDate: String,
        toDate: String,
        businessId: String,
        type: String,
        transactionStatus: String,
        perPage: Int,
        isFromEarning: Boolean = false
    ): LiveData<Resource<Pair<Int, ArrayList<MerchantCardTransaction>>>> =
        liveData(Dispatchers.IO) {
            try {
                // Every value this LiveData emits carries a non-null Pair. Loading and error
                // values pair 10 with a new empty list, and success pairs the response total with
                // the rows.
                emit(Resource.loading(Pair(10, ArrayList<MerchantCardTransaction>())))

                // Both dates, the filters and perPage go to the request unchanged. isFromEarning
                // is never sent; it only decides how the result is shaped below.
                val responseData = getResult {
                    merchantBusinessesTransactionResponse(
                        fromDate,
                        toDate,
                        businessId,
                        type,
                        transactionStatus,
                        perPage
                    )
                }

                when (responseData.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS whose body holds no data list is sent as an error with the
                        // same 10-and-empty-list pair, so observers never get a success carrying a
                        // null list.
                        when (responseData.data?.data != null) {
                            true -> {
                                // finalList is filled only in the grouped branch. On the earning
                                // branch it stays empty and is not emitted.
                                val finalList: ArrayList<MerchantCardTransaction> = arrayListOf()

                                // total is taken from the response as it is. The header rows added
                                // below are not counted in it, so in the grouped list the size
                                // exceeds the transactions behind it by one per distinct day.
                                val total = responseData.data.total

                                // Earning screens get the raw rows in response order, with no
                                // header rows and no date parsing, so a malformed time cannot
                                // affect this path.
                                if (isFromEarning) {
                                    emit(Resource.success(Pair(total, responseData.data.data)))
                                } else {
                                    // Each row gets a day key: transaction_date_time is parsed
                                    // with yyyy-MM-dd HH:mm:ss and formatted again with ddMMyyyy.
                                    // groupBy keeps the order in which each key first appears, so
                                    // days follow the response order. Rows whose time is null, or
                                    // for which toCal yields null, share one null-keyed group.
                                    val groupedData =
                                        responseData.data.data.groupBy { xRecords ->
                                            xRecords.transaction_date_time?.toCal("yyyy-MM-dd HH:mm:ss")
                                                ?.toAny(ddMMyyyy)
                                        }

                                    // For example, three rows, two from one day followed by one
                                    // from the next, give two groups and a five-item list: header,
                                    // row, row, header, row.
                                    for (item in groupedData) {
                                        // The key is parsed back with ddMMyyyy and formatted
                                        // twice: with EEEyyyy for the main header text, and with
                                        // dd for the day part. A null key gives empty strings for
                                        // both.
                                        var dateTime = item.key?.toCal(ddMMyyyy)?.toAny(EEEyyyy) ?: ""
                                        val date = item.key?.toCal(ddMMyyyy)?.toAny(dd) ?: ""
                                        // The day part is prefixed only when it is present. For a
                                        // day text of 05, toInt gives 5, and the header becomes
                                        // 05, then the text getDayOfMonthSuffix returns for 5, a
                                        // space and the EEEyyyy text. A null key skips this and
                                        // leaves the header text empty.
                                        if (date.toNonNullString() != "") {
                                            dateTime =
                                                date + date.toNonNullString().toInt()
                                                    .getDayOfMonthSuffix().toNonNullString() + " " + dateTime
                                        }
                                        // Header row for the day, followed by that day's transactions
                                        finalList.add(
                                            MerchantCardTransaction(
                                                transaction_date_time =
                                                dateTime,
                                                viewType = 1
                                            )
                                        )
                                        // The header row added just above has viewType 1 and keeps
                                        // its text in transaction_date_time. The cash list below
                                        // stores header text in dateHeader instead, so code that
                                        // reads header text must pick the field by list. The day's
                                        // rows follow the header in their response order.
                                        finalList.addAll(item.value)
                                    }
                                    // Pairs the unchanged response total with the list that now
                                    // holds one header per distinct day.
                                    emit(Resource.success(Pair(total, finalList)))
                                }
                            }

                            else -> {
                                emit(
                                    Resource.error(
                                        responseData.message.toNonNullString(),
                                        Pair(10, ArrayList<MerchantCardTransaction>()),
                                        responseData.code
                                    )
                                )
                            }
                        }
                    }

                    // A LOADING result sends the same 10-and-empty-list pair as the first value
                    // did.
                    Status.LOADING -> {
                        emit(Resource.loading(Pair(10, ArrayList<MerchantCardTransaction>())))
                    }

                    else -> {
                        // Any other status becomes an error carrying the empty pair instead of the
                        // response data, so data from a failed call is never passed on by this
                        // function.
                        emit(
                            Resource.error(
                                responseData.message.toNonNullString(),
                                Pair(10, ArrayList<MerchantCardTransaction>()),
                                responseData.code
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                // Exceptions land here and are only printed, with no error value after them. That
                // includes any thrown while parsing dates or turning the day text into an Int.
                e.printStackTrace()
            }
        }

    /**
     * Repository whose calls emit loading, success and error resources as live data.
     */

    fun callCashBusinessesTransaction(
        fromDate: String,
        toDate: String,
        businessId: String,
        type: String,
        perPage: Int,
        isFromEarning: Boolean = false
    ): LiveData<Resource<Pair<Int, ArrayList<MerchantCardTransaction>>>> = liveData(context = Dispatchers.IO) {
        // The cash version of the card list above. It takes the same arguments except
        // transactionStatus, uses the same 10-and-empty-list pair on loading and error, and has
        // the same isFromEarning switch between raw rows and day-grouped rows.
        try {
            emit(Resource.loading(data = Pair(10, arrayListOf<MerchantCardTransaction>())))
            val response =
                getResult { cashBusinessesTransactionResponse(fromDate, toDate, businessId, type, perPage) }

            when (response.status) {
                Status.SUCCESS -> {
                    // Written with if instead of when, but it keeps the same rule: a success
                    // without a data list is sent as an error.
                    if (response.data?.data != null) {
                        if (isFromEarning) {
                            emit(
                                Resource.success(
                                    data = Pair(
                                        response.data.total,
                                        response.data.data
                                    )
                                )
                            )
                        } else {
                            // Each day's transactions are preceded by a header row
                            val split = arrayListOf<MerchantCardTransaction>()
                            // groupBy keeps the order in which each day first appears, so days
                            // follow the order of the response. Rows whose created_at is null
                            // share one null-keyed group, and that group's header text ends up
                            // empty. The Z stamp is UTC; the day is the device's.
                            val data = response.data.data.groupBy {
                                // The key comes from created_at, not from a transaction time.
                                // CommonFunctions.formatUnknownDateTime turns it straight into the
                                // ddMMyyyy form, reading it with the microsecond pattern given
                                // here.
                                it.created_at?.let { at ->
                                    CommonFunctions.formatUnknownDateTime(at, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", ddMMyyyy)
                                }
                            }
                            // Headers are built as in the card list. The key is parsed with
                            // ddMMyyyy and formatted with EEEyyyy and with dd, and the day number
                            // and its suffix go in front when the day text is present.
                            for ((k, v) in data) {
                                var target = k?.toCal(ddMMyyyy)?.toAny(EEEyyyy) ?: ""
                                // The local is named dd, so the format constant is written with
                                // its full package name to keep the two apart. On the next lines,
                                // dd means this local day text.
                                val dd = k?.toCal(ddMMyyyy)?.toAny(com.alviria.utils.dd) ?: ""
                                if (dd.toNonNullString() != "")
                                    // For a day text of 05 the header starts with 05, then the
                                    // suffix for 5, a space and the EEEyyyy text.
                                    target = dd + dd.toInt()
                                        .getDayOfMonthSuffix().toNonNullString() + " " + target

                                // The header row keeps its text in dateHeader with viewType 1,
                                // followed by that day's rows.
                                split.add(MerchantCardTransaction(dateHeader = target, viewType = 1))
                                split.addAll(v)
                            }

                            // The total comes straight from the response. The header rows are
                            // extra list items and are not counted in it.
                            emit(Resource.success(data = Pair(response.data.total, split)))
                        }
                    } else
                        emit(
                            Resource.error(
                                data = Pair(
                                    10,
                                    arrayListOf<MerchantCardTransaction>()
                                ),
                                message = response.message.toNonNullString(),
                                code = response.code
                            )
                        )
                }
                // arrayListOf() infers MerchantCardTransaction from the LiveData's declared type,
                // so this is the same empty pair as the first emit.
                Status.LOADING -> emit(Resource.loading(data = Pair(10, arrayListOf())))
                else -> emit(
                    Resource.error(
                        data = Pair(
                            10,
                            arrayListOf<MerchantCardTransaction>()
                        ), message = response.message.toNonNullString(), code = response.code
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assigns the business to the user and forwards the JSON object the request returns. Unlike
     * the list calls, loading here carries null data.
     */
    fun callAssignBusinessToUser(businessId: String, userId: String): LiveData<Resource<JSONObject>> =
        liveData(context = Dispatchers.IO) {
            try {
                emit(Resource.loading(data = null))
                val response =
                    getResult { assignBusinessToUserResponse(businessId, userId) }

                when (response.status) {
                    Status.SUCCESS -> emit(Resource.success(data = response.data))
                    Status.LOADING -> emit(Resource.loading(data = null))
                    else -> emit(
                        Resource.error(
                            message = response.message.toNonNullString(),
                            data = response.data, code = response.code
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    /*
     * Live-data functions that load merchant statements, payout invoices and the
     * merchant earning summary, emitting a loading state first and then the
     * outcome of a remote call.
     */
    private val mRepo: ServiceRepo = ServiceRepo(this)

    /**
     * Fetches merchant statements for one business and date range through mRepo and forwards the
     * List of MerchantStatement unchanged. mRepo, declared just above, is built once with this
     * repo when BaseRepo is constructed. This function and the next two are the only ones in the
     * class that use it.
     */
    fun callMerchantBusinessesStatement(fromDate: String, toDate: String, businessId: String): LiveData<Resource<List<MerchantStatement>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                // The explicit Resource type fixes what getResult must return for the mRepo call.
                var response: Resource<List<MerchantStatement>> = getResult { mRepo.merchantBusinessesStatementResponse(fromDate, toDate, businessId) }
                when (response.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.SUCCESS -> {
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        emit(
                            Resource.error(
                                message = response.message.toNonNullString(),
                                data = response.data,
                                code = response.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Watch the argument order: business_id comes first, then the dates. It is passed to
     * mRepo.payoutInvoicesResponse in that same order, while callMerchantBusinessesStatement puts
     * the dates first.
     */
    fun getPayoutInvoices(business_id: String, fromDate: String, toDate: String): LiveData<Resource<MerchantStatementData>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                var response: Resource<MerchantStatementData> = getResult { mRepo.payoutInvoicesResponse(business_id, fromDate, toDate) }
                when (response.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.SUCCESS -> {
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        emit(
                            Resource.error(
                                message = response.message.toNonNullString(),
                                data = response.data,
                                code = response.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Earning summary for one business, chosen by type. Both strings go to mRepo unchanged, and
     * the EarningSummaryModel is forwarded as it is.
     */
    fun callMerchantEarningSummary(type: String, businessId: String): LiveData<Resource<EarningSummaryModel>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                var response: Resource<EarningSummaryModel> = getResult { mRepo.merchantEarningSummaryResponse(type, businessId) }
                when (response.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.SUCCESS -> {
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        emit(
                            Resource.error(
                                message = response.message.toNonNullString(),
                                data = response.data,
                                code = response.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    // Live-data request functions: each runs a network call through getResult on the IO dispatcher
    // and emits loading, success or error resources.

    fun fetchConnectionToken(s_location_id : String, business_id : String) : LiveData<Resource<JSONObject>> {
        // Requests a connection token for s_location_id and business_id and forwards the JSON
        // object. On failure, the error keeps whatever data getResult attached.
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(data = null))
                val responseStatus = getResult {
                    fetchConnectionTokenResponse(s_location_id,business_id)
                }

                when(responseStatus.status){
                    Status.LOADING -> emit(Resource.loading(data = null))
                    Status.SUCCESS -> {
                        emit(Resource.success(data = responseStatus.data))
                    }
                    else -> emit(Resource.error(responseStatus.message.toNonNullString(), responseStatus.data, responseStatus.code))
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * This function emits nothing itself and has no try/catch. The whole LiveDataScope goes to
     * paymentIntentHardwareBlock, so PaymentIntentHardwareBlock decides what is emitted and in
     * what order.
     */
    fun callPaymentIntentHardwareAPi(parameters: HashMap<String,String>) : LiveData<Resource<PaymentIntentResponse>> {
        return liveData(Dispatchers.IO) {
            // this@BaseRepo is needed because inside the liveData block plain this is the
            // LiveDataScope, which the helper already takes as its receiver.
            paymentIntentHardwareBlock(parameters,this@BaseRepo)
        }
    }

    /**
     * Same hand-off as the hardware call, but it goes through PaymentIntentApiBlock.
     */
    fun callPaymentIntentAPi(parameters: HashMap<String,String>) : LiveData<Resource<PaymentIntentResponse>> {
        return liveData(Dispatchers.IO) {
            paymentIntentBlock(parameters,this@BaseRepo)
        }
    }

    /**
     * Places a card order from a PurchaseReaderModel. Every emission again comes from the
     * delegated block, with no loading value or catch at this level.
     */
    fun callMakeCardOrderAPi(purchaseReaderModel: PurchaseReaderModel) : LiveData<Resource<PaymentIntentResponse>> {
        return liveData(Dispatchers.IO) {
            makeCardOrderBlock(purchaseReaderModel,this@BaseRepo)
        }
    }

    /**
     * Loads purchasable order items as a List of OrderItemPurchaseModel. ProductListResponse from
     * callProducList below is a different request and result type.
     */
    fun callProductListAPi() : LiveData<Resource<List<OrderItemPurchaseModel>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(data = null))
                val responseStatus = getResult {
                        productListResponse()
                }

                when(responseStatus.status){
                    Status.LOADING -> emit(Resource.loading(data = null))
                    Status.SUCCESS -> {
                        // Both outcomes are written with Log.e, including the success data itself.
                        Log.e("callPaymentIntentAPi","callPaymentIntentAPi "+responseStatus.data)
                        emit(Resource.success(data = responseStatus.data))
                    }
                    else -> {
                        Log.e("callPaymentIntentAPi","callPaymentIntentAPi "+responseStatus.message.toNonNullString())
                        emit(Resource.error(responseStatus.message.toNonNullString(), responseStatus.data, responseStatus.code))
                    }

                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Captures a payment intent and parses the raw body into a JSONObject. It is the only function
     * in this class whose catch also emits an error resource.
     */
    fun callCapturePaymentIntentAPi(parameters: HashMap<String,String>) : LiveData<Resource<JSONObject>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(data = null))
                val responseStatus = getResult {
                    capturePaymentIntentResponse(parameters)
                }

                when(responseStatus.status){
                    Status.LOADING -> emit(Resource.loading(data = null))
                    Status.SUCCESS -> {
                        Log.e("callCapturePaymentIntentAPi","callCapturePaymentIntentAPi "+responseStatus.data)

                        // A SUCCESS without a body is turned into an error. Unlike most functions
                        // here, every error from this call carries null data instead of the
                        // response data.
                        if(responseStatus.data!=null){
                            // The body is read with string() and parsed into a new JSONObject. If
                            // the text is not valid JSON, the constructor throws JSONException,
                            // and the catch below turns it into an error.
                            emit(Resource.success(data = JSONObject(responseStatus.data.string())))
                        }else{
                            emit(Resource.error(responseStatus.message.toNonNullString(), null, responseStatus.code))
                        }

                    }
                    else -> {
                        emit(Resource.error(responseStatus.message.toNonNullString(), null, responseStatus.code))
                    }

                }
            }catch (e:Exception){
                // The error message comes from the exception. No code is given, so
                // Resource.error's default for code applies.
                emit(Resource.error(data = null, message = e.message.toNonNullString()))
                e.printStackTrace()
            }
        }
    }


    /*===================== Resend Payment Link =======================*/

    fun callLinkResendAPi(id: String, amount: String): LiveData<Resource<JSONObject>> {

        // Resends the payment link identified by id with the given amount. The JSON reply is
        // forwarded on success and attached to the error on any other status.
        return liveData(Dispatchers.IO) {
            try {

                //emit the loading state
                emit(Resource.loading(null))

                //get the response from API
                val responseApi = getResult {
                    linkResendResponse(
                        id, amount
                    )
                }

                //check the response state and pass in LiveData Object
                when (responseApi.status) {

                    Status.LOADING -> {
                        emit(
                            Resource.loading(
                                null
                            )
                        )
                    }
                    Status.SUCCESS -> {
                        emit(
                            Resource.success(
                                responseApi.data
                            )
                        )
                    }
                    else -> {
                        emit(
                            Resource.error(
                                responseApi.message.toNonNullString(),
                                responseApi.data,
                                responseApi.code
                            )
                        )
                    }
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }


    /*===================== Cancel Payment Link =======================*/

    fun callCancelLinkAPi(id: String): LiveData<Resource<JSONObject>> {

        // Cancels the payment link with this id, using the same mapping as the resend call.
        return liveData(Dispatchers.IO) {
            try {

                //emit the loading state
                emit(Resource.loading(null))

                //get the response from API
                val responseApi = getResult {
                    cancelLinkResponse(
                        id
                    )
                }

                //check the response state and pass in LiveData Object
                when (responseApi.status) {

                    Status.LOADING -> {
                        emit(
                            Resource.loading(
                                null
                            )
                        )
                    }
                    Status.SUCCESS -> {
                        emit(
                            Resource.success(
                                responseApi.data
                            )
                        )
                    }
                    else -> {
                        emit(
                            Resource.error(
                                responseApi.message.toNonNullString(),
                                responseApi.data,
                                responseApi.code
                            )
                        )
                    }
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }


    /*===================== Generate Link Payment =======================*/

    fun callGeneratePaymentLinkAPi(parameters: HashMap<String,String>):LiveData<Resource<PaymentLinkModel>> {

        // Creates a payment link from the parameters map. Success carries the PaymentLinkModel
        // from the response, and failure still attaches whatever data came back.
        return liveData(Dispatchers.IO) {
            try {

                //emit the loading state
                emit(Resource.loading(null))

                //get the response from API
                val responseApi = getResult {
                    paymentLinkResponse(
                        parameters
                    )
                }

                //check the response state and pass in LiveData Object
                when (responseApi.status) {

                    Status.LOADING -> {
                        emit(
                            Resource.loading(
                                null
                            )
                        )
                    }
                    Status.SUCCESS -> {
                        emit(
                            Resource.success(
                                responseApi.data
                            )
                        )
                    }
                    else -> {
                        emit(
                            Resource.error(
                                responseApi.message.toNonNullString(),
                                responseApi.data,
                                responseApi.code
                            )
                        )
                    }
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }




    /* Call refund transaction API */
    fun callRefundTransaction(password:String,amount:String,businessId:String,id:String): LiveData<Resource<MerchantStatement>> {
        // Passes password, amount, businessId and id in that order to
        // callRefundTransactionResponse. The refunded record comes back as a MerchantStatement.
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val response = getResult { refundTransactionResponse(password,amount,businessId,id)}
                when (response.status) {
                    Status.SUCCESS -> {
                        emit(Resource.success(data = response.data))
                    }
                    Status.LOADING -> emit(Resource.loading(data = null))
                    else -> emit(Resource.error(data = response.data, message = response.message.toNonNullString(), code = response.code)
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /* Call Counter dispute API  */
    fun callCounterDispute(counterDispute: CounterDispute): LiveData<Resource<User>> {
        // counterDisputeBody passes this scope to callCounterDisputeLiveData, which does all the
        // emitting. This function adds no loading value and no catch.
        return liveData(Dispatchers.IO) {
            counterDisputeBody(counterDispute)
        }
    }

    /* Call pay out list API */
    fun callPayOutList(businessId: String): LiveData<Resource<List<MerchantCardTransaction>>> {
        // Payouts for one business, returned as a List of MerchantCardTransaction without the day
        // headers the transaction calls add.
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val response = getResult { payOutListResponse(businessId) }
                when (response.status) {
                    Status.SUCCESS -> {
                        emit(Resource.success(data = response.data))
                    }
                    Status.LOADING -> emit(Resource.loading(data = null))
                    else -> emit(Resource.error(data = response.data, message = response.message.toNonNullString(), code = response.code)
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /* Call recent payment link API */
    fun callRecentPaymentLinkAPi(parameters: HashMap<String, String>): LiveData<Resource<ListOfRecentPaymentMessageModel>> {
        // Recent payment links, filtered by whatever the parameters map holds. The map goes
        // unchanged to callRecentPaymentLinkAPiResponse.
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val response = getResult { recentPaymentLinkResponse(parameters) }
                when (response.status) {
                    Status.SUCCESS -> {
                        emit(Resource.success(data = response.data))
                    }
                    Status.LOADING -> emit(Resource.loading(data = null))
                    else -> emit(Resource.error(data = response.data, message = response.message.toNonNullString(), code = response.code)
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }



    /**
     * Account balance for the business, returned as a ConnectAccountModel. That model type is also
     * what callConnectStripeBusinessApi yields.
     */
    fun callGetAccountBalance(businessId: String): LiveData<Resource<ConnectAccountModel>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { callGetAccountBalanceResponse(businessId) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(), response.data, response.code
                    )
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Takes no arguments: each call requests the business list afresh and forwards the List of
     * SelectedBusiness.
     */
    fun callBusinessList(): LiveData<Resource<List<SelectedBusiness>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { callBusinessListResponse() }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(), response.data, response.code
                    )
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Looks up one business by id. The SelectedBusiness here is the same type as the list call's
     * items.
     */
    fun callBusinessById(businessId: String): LiveData<Resource<SelectedBusiness>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val response = getResult { callBusinessByIdResponse(businessId) }
            when (response.status) {
                Status.LOADING -> emit(Resource.loading(null))
                Status.SUCCESS -> emit(Resource.success(response.data))
                else -> emit(
                    Resource.error(
                        response.message.toNonNullString(), response.data, response.code
                    )
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }



    /**
     * Checks a device for a business and returns a DeviceRegistration, the same model the
     * registration and status calls return.
     */
    fun callValidateDevice(
        businessId: String, deviceId: String
    ): LiveData<Resource<DeviceRegistration>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(data = null))

                val response = getResult {
                    validateDeviceResponse(
                        businessId, deviceId
                    )
                }

                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(data = null))
                    }

                    Status.SUCCESS -> {
                        emit(Resource.success(data = response.data))
                    }

                    else -> {
                        emit(
                            Resource.error(
                                data = response.data, message = response.message.toNonNullString(),
                                code = response.code
                            )
                        )
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Registers the device for the business. deviceToken is the only argument it adds over the
     * validate and status calls.
     */
    fun callDeviceRegistration(
        businessId: String, deviceId: String, deviceToken: String
    ): LiveData<Resource<DeviceRegistration>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(data = null))

                val response = getResult {
                    deviceRegistrationResponse(
                        businessId, deviceId,deviceToken
                    )
                }

                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(data = null))
                    }

                    Status.SUCCESS -> {
                        emit(Resource.success(data = response.data))
                    }

                    else -> {
                        emit(
                            Resource.error(
                                data = response.data, message = response.message.toNonNullString(),
                                code = response.code
                            )
                        )
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Reads the device's status for the business, with the same mapping as validate and register.
     */
    fun callDeviceStatus(
        businessId: String, deviceId: String
    ): LiveData<Resource<DeviceRegistration>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(data = null))

                val response = getResult {
                    deviceStatusResponse(
                        businessId, deviceId
                    )
                }

                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(data = null))
                    }

                    Status.SUCCESS -> {
                        emit(Resource.success(data = response.data))
                    }

                    else -> {
                        emit(
                            Resource.error(
                                data = response.data, message = response.message.toNonNullString(),
                                code = response.code
                            )
                        )
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    // Each call returns a LiveData that emits a loading state, then the mapped result.

    fun callBankDetailAddUpdateAPi(
        bankAccountModel: BankAccountModel, isFromBankUpdate: Boolean
    ): LiveData<Resource<BankAccountModel>> {
        // Adds or updates bank details. isFromBankUpdate goes with the model to
        // BankDetailAddUpdateResponse and is not read anywhere in this function.
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val response = getResult {
                    callBankDetailAddUpdateAPiResponse(
                        bankAccountModel, isFromBankUpdate
                    )
                }

                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }
                    Status.SUCCESS -> {
                        // Success and failure are both written to the error log level before
                        // emitting.
                        Log.e("callPaymentIntentAPi", "callPaymentIntentAPi " + response.data)
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        Log.e(
                            "callPaymentIntentAPi",
                            "callPaymentIntentAPi " + response.message.toNonNullString()
                        )
                        emit(
                            Resource.error(
                                response.message.toNonNullString(),
                                response.data,
                                response.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun callWithdrawPayment(
        businessId: String,
        amount: String,
        external_account_id: String,
        description: String,
        note: String
    ): LiveData<Resource<MerchantCardTransaction>> {
        // Sends a withdrawal of amount from the business to external_account_id with a description
        // and note. The resulting MerchantCardTransaction is forwarded.
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val response = getResult {
                    callWithdrawPaymentResponse(
                        businessId, amount, external_account_id, description, note
                    )
                }

                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }
                    Status.SUCCESS -> {
                        Log.e("callPaymentIntentAPi", "callPaymentIntentAPi " + response.data)
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        Log.e("callPaymentIntentAPi", "callPaymentIntentAPi " + response.message.toNonNullString())
                        emit(
                            Resource.error(
                                response.message.toNonNullString(),
                                response.data,
                                response.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun callPaymentSummary(
        businessId: String,
        amount: String,
        external_account_id: String,
        description: String,
        note: String
    ): LiveData<Resource<MerchantCardTransaction>> {
        // Takes the same five arguments and returns the same type as callWithdrawPayment, but the
        // request is callPaymentSummaryResponse.
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val response = getResult {
                    callPaymentSummaryResponse(
                        businessId, amount, external_account_id, description, note
                    )
                }

                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }
                    Status.SUCCESS -> {
                        Log.e("callPaymentIntentAPi", "callPaymentIntentAPi " + response.data)
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        Log.e("callPaymentIntentAPi", "callPaymentIntentAPi " + response.message.toNonNullString())
                        emit(
                            Resource.error(
                                response.message.toNonNullString(),
                                response.data,
                                response.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }





    /**
     * Nullable at both levels, LiveData<Resource<LookUpAddressDetail?>?>, so even a success may
     * carry a null detail.
     */
    fun getCompanyAddressByNumber(company_number: String): LiveData<Resource<LookUpAddressDetail?>?> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                // companyAddressResponse takes the repo as an argument and calls
                // getCompanyAddressByNumberResponse on it. this@BaseRepo names the repo because
                // plain this here is the LiveDataScope.
                val getAddressResponse =getResult { companyAddressResponse(this@BaseRepo,company_number) }
                when (getAddressResponse.status) {
                    Status.SUCCESS -> emit(Resource.success(getAddressResponse.data))
                    Status.LOADING -> emit(Resource.loading(null))
                    else -> {
                        // Only the error path is logged here, with the message passed through
                        // toNonNullString.
                        Log.e("callPaymentIntentAPi", "callPaymentIntentAPi ${getAddressResponse.message.toNonNullString()}")
                        emit(
                            Resource.error(
                                getAddressResponse.message.toNonNullString(),
                                getAddressResponse.data,
                                getAddressResponse.code
                            )
                        )
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Like the payment-intent calls, the whole scope goes to a helper, so there is no loading emit
     * or catch at this level.
     */
    fun callConnectStripeBusinessApi(connectAccount: ConnectAccount): LiveData<Resource<ConnectAccountModel?>?> =
        liveData(Dispatchers.IO) {
            connectStripeBusinessApi(connectAccount,this@BaseRepo)
        }
    /**
     * Switches notification status for changeNotificationStatusId. changeStatus is the Boolean
     * sent with it, and the DeviceRegistration result may be null.
     */
    fun callUpdateNotificationStatus(
        changeNotificationStatusId: String,
        changeStatus: Boolean
    ): LiveData<Resource<DeviceRegistration?>?> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val notificationData =
                    getResult {
                        updateNotificationStatusResponse(
                            this@BaseRepo,
                            changeNotificationStatusId,
                            changeStatus
                        )
                    }
                when (notificationData.status) {
                    Status.SUCCESS -> emit(Resource.success(notificationData.data))
                    Status.LOADING -> emit(Resource.loading(null))
                    else -> {
                        emit(
                            Resource.error(
                                notificationData.message.toNonNullString(),
                                notificationData.data,
                                notificationData.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Product list typed as ProductListResponse, nullable inside and out. It is separate from
     * callProductListAPi, which returns OrderItemPurchaseModel items.
     */
    fun callProducList(): LiveData<Resource<ProductListResponse?>?> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val notificationData =
                    getResult {
                        producListResponse(this@BaseRepo)
                    }
                when (notificationData.status) {
                    Status.SUCCESS -> emit(Resource.success(notificationData.data))
                    Status.LOADING -> emit(Resource.loading(null))
                    else -> {
                        emit(
                            Resource.error(
                                notificationData.message.toNonNullString(),
                                notificationData.data,
                                notificationData.code
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    // Network calls exposed as LiveData of Resource; failures are only logged.

    fun callPayByCash(payByCash: PayByCash): LiveData<Resource<JSONObject>> = liveData(Dispatchers.IO) {
        try {
            // The first loading value carries an empty JSONObject. A later LOADING result sends
            // null data instead.
            emit(Resource.loading(JSONObject()))
            val response = getResult {
                payByCashResponse(payByCash)
            }
            when (response.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }

                Status.SUCCESS -> {
                    // Success emits a new empty JSONObject, not the response data, so observers
                    // learn only that the call succeeded.
                    emit(Resource.success(JSONObject()))
                }

                else -> {
                    // The error carries an empty JSONObject and the response code. The message is
                    // passed through toNonNullString inside let.
                    emit(response.message.toNonNullString().let {
                        Resource.error(it, JSONObject(), response.code)
                    })
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Sends a receipt for transaction id to email. The Int type goes first to
     * sendReceiptCallResponse, ahead of businessId, id and email, which differs from this
     * function's own parameter order.
     */
    fun sendReceiptCall(businessId: String, id: String, email: String, type: Int): LiveData<Resource<JSONObject>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(JSONObject()))
                val response = getResult {
                    sendReceiptResponse(type, businessId, id, email)
                }
                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }

                    Status.SUCCESS -> {
                        // As with pay-by-cash, success and error both carry empty JSONObjects,
                        // never the response body.
                        emit(Resource.success(JSONObject()))
                    }
                    else -> {
                        emit(response.message.toNonNullString().let {
                            Resource.error(it, JSONObject(), response.code)
                        })
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

    /**
     * Site settings with noPaginate sent as a String. Errors here carry null data instead of the
     * response data.
     */
    fun getSiteSetting(noPaginate: String): LiveData<Resource<List<SiteSettingModel>>> = liveData(
        Dispatchers.IO
    ) {
        try {
            emit(Resource.loading(null))
            val response = getResult {
                siteSettingResponse(noPaginate)
            }
            when (response.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }
                Status.SUCCESS ->
                    emit(Resource.success(response.data))

                else -> {
                    emit(response.message.toNonNullString().let {
                        Resource.error(it, null, response.code)
                    })
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    /*
     * The requests the calls above run, each made by the request helper of this package that
     * carries it; every one returns the raw Retrofit Response for getResult.
     */

    private suspend fun unArchiveTransactionResponse(businessId: String?, ids: ArrayList<String>) =
        callUnArchiveTransactionResponse(businessId.toNonNullString(), ids)

    /**
     * Builds a BaseRepoCallMerchantBusinessesTransactionResponse with this repo and the filters,
     * then calls it at once through its invoke operator. What that call returns is what getResult
     * wraps.
     */
    private suspend fun merchantBusinessesTransactionResponse(
        fromDate: String, toDate: String, businessId: String, type: String, transactionStatus: String, perPage: Int
    ) = BaseRepoCallMerchantBusinessesTransactionResponse(this, fromDate, toDate, businessId, type, transactionStatus, perPage)()

    /**
     * Same build-and-invoke pattern with CashBusinessesTransactionResponse, without
     * transactionStatus.
     */
    private suspend fun cashBusinessesTransactionResponse(
        fromDate: String, toDate: String, businessId: String, type: String, perPage: Int
    ) = CashBusinessesTransactionResponse(this, fromDate, toDate, businessId, type, perPage)()

    /**
     * AssignBusinessToUserResponse follows the same build-and-invoke pattern, taking the business
     * and user ids.
     */
    private suspend fun assignBusinessToUserResponse(businessId: String, userId: String) =
        AssignBusinessToUserResponse(this, businessId, userId)()

    /**
     * An extension on the caller's LiveDataScope. The block object is built with the parameters
     * and repo, then invoked with this scope so that its emits reach the caller's LiveData.
     */
    private suspend fun LiveDataScope<Resource<PaymentIntentResponse>>.paymentIntentHardwareBlock(
        parameters: HashMap<String, String>, repo: BaseRepo
    ) = PaymentIntentHardwareBlock(parameters, repo)(this)

    private suspend fun LiveDataScope<Resource<PaymentIntentResponse>>.paymentIntentBlock(
        parameters: HashMap<String, String>, repo: BaseRepo
    ) = PaymentIntentApiBlock(parameters, repo)(this)

    /**
     * The invoke here is called on a LiveDataScope receiver from inside with(...), which puts the
     * BaseRepoCallMakeCardOrderAPi object in scope so that call can resolve through it.
     */
    private suspend fun LiveDataScope<Resource<PaymentIntentResponse>>.makeCardOrderBlock(
        purchaseReaderModel: PurchaseReaderModel, repo: BaseRepo
    ) {
        // The scope is saved first because inside with, this becomes the
        // BaseRepoCallMakeCardOrderAPi object.
        val scope = this
        with(BaseRepoCallMakeCardOrderAPi(repo, purchaseReaderModel)) { scope.invoke() }
    }

    /**
     * This helper and several below call a ...Response function directly instead of building a
     * request object.
     */
    private suspend fun productListResponse() = callProductListAPiResponse()

    private suspend fun capturePaymentIntentResponse(parameters: HashMap<String, String>) =
        CapturePaymentIntentResponse(this, parameters)()

    private suspend fun linkResendResponse(id: String, amount: String) =
        BaseRepoCallLinkResendAPiResponse(this, id, amount)()

    private suspend fun cancelLinkResponse(id: String) = CancelLinkResponse(this, id)()

    private suspend fun paymentLinkResponse(parameters: HashMap<String, String>) =
        callGeneratePaymentLinkAPiResponse(parameters)

    private suspend fun refundTransactionResponse(password: String, amount: String, businessId: String, id: String) =
        callRefundTransactionResponse(password, amount, businessId, id)

    /**
     * Hands the caller's scope to callCounterDisputeLiveData as an argument, not as a receiver.
     */
    private suspend fun LiveDataScope<Resource<User>>.counterDisputeBody(counterDispute: CounterDispute) =
        callCounterDisputeLiveData(this, counterDispute)

    /**
     * PayOutListRequest follows the build-and-invoke pattern with this repo and the business id.
     */
    private suspend fun payOutListResponse(businessId: String) = PayOutListRequest(this, businessId)()

    private suspend fun recentPaymentLinkResponse(parameters: HashMap<String, String>) =
        callRecentPaymentLinkAPiResponse(parameters)

    /**
     * The balance, business-list and business-by-id helpers all build a request object around this
     * repo and invoke it at once.
     */
    private suspend fun callGetAccountBalanceResponse(businessId: String) =
        BaseRepoCallGetAccountBalanceResponse(this, businessId)()

    private suspend fun callBusinessListResponse() = BusinessListResponse(this)()

    private suspend fun callBusinessByIdResponse(businessId: String) = BusinessByIdResponse(this, businessId)()

    private suspend fun validateDeviceResponse(businessId: String, deviceId: String) =
        callValidateDeviceResponse(businessId, deviceId)

    private suspend fun deviceRegistrationResponse(businessId: String, deviceId: String, deviceToken: String) =
        callDeviceRegistrationResponse(businessId, deviceId, deviceToken)

    private suspend fun deviceStatusResponse(businessId: String, deviceId: String) =
        callDeviceStatusResponse(businessId, deviceId)

    private suspend fun callBankDetailAddUpdateAPiResponse(bankAccountModel: BankAccountModel, isFromBankUpdate: Boolean) =
        BankDetailAddUpdateResponse(this, bankAccountModel, isFromBankUpdate)()

    /**
     * Takes the repo as a parameter even though it is a member of BaseRepo, and calls the address
     * lookup on that parameter.
     */
    private suspend fun companyAddressResponse(repo: BaseRepo, companyNumber: String) =
        repo.getCompanyAddressByNumberResponse(companyNumber)

    /**
     * The upload emits Resource<ConnectAccountModel> values, which are also values of the
     * nullable type the caller's LiveData holds, so its scope can take them.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun LiveDataScope<Resource<ConnectAccountModel?>?>.connectStripeBusinessApi(
        connectAccount: ConnectAccount, repo: BaseRepo
    ) = (this as LiveDataScope<Resource<ConnectAccountModel>>).emitConnectStripeBusinessApi(connectAccount, repo)

    /**
     * Same shape as the address helper: the repo is passed in and the status update is called on
     * it.
     */
    private suspend fun updateNotificationStatusResponse(repo: BaseRepo, changeNotificationStatusId: String, changeStatus: Boolean) =
        repo.callUpdateNotificationStatusResponse(changeNotificationStatusId, changeStatus)

    private suspend fun producListResponse(repo: BaseRepo) = repo.callProducListResponse()

    /**
     * PayByCashRequest is built with this repo and the PayByCash body, then invoked.
     */
    private suspend fun payByCashResponse(payByCash: PayByCash) = PayByCashRequest(this, payByCash)()

    /**
     * Reorders the arguments so type comes first, as sendReceiptCallResponse expects.
     */
    private suspend fun sendReceiptResponse(type: Int, businessId: String, id: String, email: String) =
        sendReceiptCallResponse(type, businessId, id, email)

    /**
     * Passes noPaginate unchanged to getSiteSettingResponse.
     */
    private suspend fun siteSettingResponse(noPaginate: String) = getSiteSettingResponse(noPaginate)
}
