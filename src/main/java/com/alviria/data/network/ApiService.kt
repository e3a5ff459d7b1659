/*
 * Declares the Retrofit interface that maps each backend endpoint to a Kotlin function, with
 * request data carried as path segments, query parameters, form fields, multipart parts or JSON
 * bodies. Most functions are suspend and return Response<T>, so a coroutine caller checks the
 * status and reads the converted body itself. The functions that return Call<T> do nothing until
 * execute or enqueue is called, and each Call runs once. Kotlin evaluates default arguments at
 * each call before Retrofit sees them, so defaults that read the logged-in user's id use whoever
 * is stored in preferences at that moment.
 */
package com.alviria.data.network

import com.alviria.data.model.BankAccountModel
import com.alviria.data.model.CaxTonCardResponseModel
import com.alviria.data.model.CaxTonGetPinModel
import com.alviria.data.model.CaxTonWalletTransactionModel
import com.alviria.data.model.ConnectAccountModel
import com.alviria.data.model.CountryListApi
import com.alviria.data.model.DeviceRegistration
import com.alviria.data.model.EarningSummaryModel
import com.alviria.data.model.ListOfRecentPaymentMessageModel
import com.alviria.data.model.LookUpAddressDetail
import com.alviria.data.model.MerchantCardTransaction
import com.alviria.data.model.MerchantCardTransactionResponse
import com.alviria.data.model.MerchantStatement
import com.alviria.data.model.MerchantStatementData
import com.alviria.data.model.OrderItemPurchaseModel
import com.alviria.data.model.PayByCash
import com.alviria.data.model.PaymentIntentResponse
import com.alviria.data.model.PaymentLinkModel
import com.alviria.data.model.PaymentOverViewModel
import com.alviria.data.model.ProductListResponse
import com.alviria.data.model.PurchaseReaderModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.model.SiteSetting
import com.alviria.data.model.SiteSettingModel
import com.alviria.data.model.TokenModel
import com.alviria.data.model.TransactionSummary
import com.alviria.data.model.User
import com.alviria.data.model.WalletListModel
import com.alviria.ui.base.Application
import com.alviria.ui.caxton_module.IssuingCardListModel

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Interface used to fire network service
 */
interface ApiService {
    //password_check
    @POST("api/users/{userId}/password-check")
    suspend fun callCurrentPasswordCompareApi(
        @Path("userId") userId: String? = Application.instance.myPreferences.loggedInUser?.id,
        @Query("password") password: String?
    ): Response<User>

    //change_password
    @POST("api/users/{userId}/change-password")
    suspend fun callChangePasswordApi(
        @Path("userId") userId: String? = Application.instance.myPreferences.loggedInUser?.id,
        @Query("password") password: String?
    ): Response<User>


    /**
     * Sends verify_type and verify_field as form fields. The userId default is read from the
     * stored logged-in user when the call is made. If no user is stored, that id is null, and
     * Retrofit rejects a null path value.
     */
    @FormUrlEncoded
    @POST("api/users/{userId}/send-otp-both")
    suspend fun callSendEmailPhoneOtpApi(
        @Path("userId") userId: String? = Application.instance.myPreferences.loggedInUser?.id,
        @Field("verify_type") verify_type: String?,
        @Field("verify_field") verify_field: String?
    ): Response<User>


    /**
     * Sends the same two fields as callSendEmailPhoneOtpApi plus the otp the user entered, so the
     * verify_type and verify_field values should match the earlier send request.
     */
    @FormUrlEncoded
    @POST("api/users/{userId}/verify-otp-both")
    suspend fun callVerifyEmailPhoneOtpApi(
        @Path("userId") userId: String? = Application.instance.myPreferences.loggedInUser?.id,
        @Field("verify_type") verify_type: String?,
        @Field("verify_field") verify_field: String?, @Field("otp") otp: String?
    ): Response<User>

    //site setting
    @GET("api/site-settings")
    suspend fun getSiteSetting(@Query("nopaginate") noPaginate: String? = "1"): Response<List<SiteSettingModel>>


    /**
     * create user api
     */
    @POST("api/users/direct-create")
    suspend fun createUserApi(
        @Body user: User?
    ): Response<User>


    //verifyotp_mailPhone
    @POST("api/users/{id}/direct-update")
    suspend fun callVerifyOtpApi(
        @Body user: User?,
        @Path("id") id: String?
    ): Response<User>


    /**
     * User direct update or resend otp
     */
    @POST("api/users/{id}/direct-resend-otp")
    suspend fun callUpdateUserOrSendOtpApi(
        @Body user: User?,
        @Path("id") id: String?
    ): Response<User>


    //Update business
    @POST("api/businesses/direct-update/{userId}")
    suspend fun updateBusinessApi(
        @Body business: SelectedBusiness?,
        @Path("userId") userId: String = business?.id ?: ""
    ): Response<SelectedBusiness>


    /**
     * create business
     */
    @POST("api/businesses/direct-create")
    suspend fun createBusinessApi(
        @Body business: SelectedBusiness?

    ): Response<SelectedBusiness>

    //change address
    @FormUrlEncoded
    @POST("api/users/{userId}/all-update")
    suspend fun callChangeAddressApi(
        @Path("userId") userId: String? = Application.instance.myPreferences.loggedInUser?.id,
        @FieldMap hashmap: HashMap<String, String>?
    ): Response<User>


    /**
     * The business id is sent twice, as the path segment and as the business_id query. The two
     * parameters are independent, so the caller must pass both.
     */
    @POST("api/businesses/{businessId}/users")
    suspend fun callAssignBusinessToUser(
        @Path("businessId") business_id: String?,
        @Query("user_id") user_id: String?,
        @Query("business_id") businessId: String?
    ): Response<JSONObject>


    //BusinessById
    @GET("merchant/businesses/{businessId}")
    suspend fun callBusinessById(
        @Path("businessId") businessId: String? = "",
    ): Response<SelectedBusiness>


    /**
     * call Login api
     */
    @FormUrlEncoded
    @POST("epos/login-with-otp")
    suspend fun callLoginApi(
        @Field("phone_number") userName: String?,
        @Field("otp") password: String?, @Field("application_type") application_type: String = "merchant"
    ): Response<User>


    /**
     * A null from_date or to_date is dropped from the query. With no overrides, the query asks for
     * status charge, archive_status unarchived and 20 rows per page.
     */
    @GET("merchant/businesses/{business_id}/report-stripe-transactions/")
    suspend fun callMerchantBusinessesTransaction(
        @Path("business_id") business_id: String?,
        @Query("from_date") from_date: String?,
        @Query("to_date") to_date: String?,
        @Query("status") status: String? = "charge",
        @Query("archive_status") transactionStatus: String?  ="unarchived",
        @Query("per_page") per_page: Int = 20
    ): Response<MerchantCardTransactionResponse>


    /**
     * Unless the caller overrides it, transaction_type is always sent as Normal.
     */
    @GET("api/businesses/{business_id}/payout-invoices")
    suspend fun getPayoutInvoices(
        @Path("business_id") business_id: String?,
        @Query("from_date") fromDate: String?,
        @Query("to_date") toDate: String?,
        @Query("transaction_type") transactionType : String = "Normal"
    ): Response<MerchantStatementData>

    /**
     * Shares this path with fetchConnectionTokenCall but uses GET and gives the body back as a
     * JSONObject instead of a TokenModel.
     */
    @GET("api/pg/card-reader-connection-token")
    suspend fun fetchConnectionToken(
        @Query("s_location_id") s_location_id: String?,
        @Query("business_id") business_id: String?
    ): Response<JSONObject>

    /**
     * Returns a Call instead of suspending, so callers outside a coroutine can run it with execute
     * or enqueue. Both ids are non-null, so they are always sent.
     */
    @POST("api/pg/card-reader-connection-token")
    fun fetchConnectionTokenCall(
        @Query("s_location_id") s_location_id: String,
        @Query("business_id") business_id: String
    ): Call<TokenModel>


    /**
     * Each map entry becomes one form field. Retrofit rejects a null map, so the declared
     * nullability does not let callers skip the map.
     */
    @FormUrlEncoded
    @POST("epos/tiffintom/payment-message/")
    suspend fun callGeneratePaymentLinkAPi(
        @FieldMap hashmap: HashMap<String, String>?
    ): Response<PaymentLinkModel>


    /**
     * Uses the same path as callGeneratePaymentLinkAPi but with GET, and each map entry becomes a
     * query parameter.
     */
    @GET("epos/tiffintom/payment-message")
    suspend fun callRecentPaymentLinkAPi(
        @QueryMap hashmap: HashMap<String, String>?
    ): Response<ListOfRecentPaymentMessageModel>

    /**
     * The model is serialised as the JSON request body, and the reply is decoded as a payment
     * intent.
     */
    @POST("api/hardware-orders")
    suspend fun callMakeCardOrderAPi(
        @Body purchaseReaderModel: PurchaseReaderModel?
    ): Response<PaymentIntentResponse>

    /**
     * Resends the payment message named by id. A null amount leaves the amount query out.
     */
    @POST("epos/tiffintom/payment-message/{id}/resend/")
    suspend fun callLinkResendAPi(
        @Path("id") id: String?,
        @Query("amount") amount: String?
    ): Response<JSONObject>

    /**
     * Cancels the payment message named by id with a bodiless POST.
     */
    @POST("epos/tiffintom/payment-message/{id}/cancel-payment")
    suspend fun callCancelLinkAPi(
        @Path("id") id: String?,
    ): Response<JSONObject>

    /**
     * nopaginate=1 asks for the whole date range as one plain list, which is why the reply is a
     * List and not a paged wrapper.
     */
    @GET("merchant/businesses/{business_id}/statements/")
    suspend fun callMerchantBusinessesStatement(
        @Path("business_id") business_id: String?,
        @Query("from_date") from_date: String?,
        @Query("to_date") to_date: String?,
        @Query("nopaginate") nopaginate: String = "1"
    ): Response<List<MerchantStatement>>


    /**
     * Both parameters have defaults, so a bare call lists businesses with request_for=admin and no
     * paging.
     */
    @GET("merchant/businesses/")
    suspend fun callBusinessList(
        @Query("request_for") request_for: String = "admin", @Query("nopaginate") nopaginate: String = "1"
    ): Response<List<SelectedBusiness>>


    /**
     * The date range travels as query parameters even though this is a POST. The dynamic flag
     * defaults to "0".
     */
    @POST("merchant/businesses/{business_id}/report-summary/")
    suspend fun callMerchantBusinessesReport(
        @Path("business_id") business_id: String?,
        @Query("from_date") from_date: String?,
        @Query("to_date") to_date: String?,
        @Query("dynamic") dynamic: String = "0"
    ): Response<TransactionSummary>


    /**
     * The businessId default refers to the business_id argument, so one id fills both the path and
     * the query. For example, business_id "7" gives the path businesses/7 and the query
     * business_id=7. The device type, service type and status are fixed unless they are
     * overridden.
     */
    @POST("merchant/businesses/{business_id}/device-registrations")
    suspend fun callDeviceRegistration(
        @Path("business_id") business_id: String? = "",
        @Query("business_id") businessId: String? = business_id,
        @Query("device_id") device_id: String? = "",
        @Query("device_token") device_token: String? = "",
        @Query("device_type") device_type: String = "Android",
        @Query("service_type") service_type: String = "Merchant",
        @Query("status") status: String = "Approved"
    ): Response<DeviceRegistration>

    /**
     * Puts both ids into the path. An empty default leaves its segment empty.
     */
    @GET("merchant/businesses/{business_id}/device-registrations/validate/{device_id}")
    suspend fun callValidateDevice(
        @Path("business_id") business_id: String? = "",
        @Path("device_id") device_id: String? = ""
    ): Response<DeviceRegistration>


    /**
     * Has the same URL, parameters and result type as callValidateDevice. Only the function name
     * differs.
     */
    @GET("merchant/businesses/{business_id}/device-registrations/validate/{device_id}")
    suspend fun callDeviceStatus(
        @Path("business_id") business_id: String? = "",
        @Path("device_id") device_id: String? = ""
    ): Response<DeviceRegistration>


    /**
     * day_type picks the period for the summary. A null type omits the parameter.
     */
    @POST("merchant/businesses/{business_id}/earning-summary")
    suspend fun callMerchantEarningSummary(
        @Path("business_id") business_id: String?,
        @Query("day_type") type: String?
    ): Response<EarningSummaryModel>


    /**
     * Sends the id as restaurant_id, and the path ends with a slash.
     */
    @GET("tiffintom/dashboard/payment-overview/")
    suspend fun callPaymentOverview(
        @Query("restaurant_id") restaurant_id: String?
    ): Response<PaymentOverViewModel>


    /**
     * Uses the device-validate URL template and decodes the reply as a DeviceRegistration.
     */
    @GET("merchant/businesses/{business_id}/device-registrations/validate/{device_id}")
    suspend fun callUpdateNotificationStatus(
        @Path("changeNotificationStatusId") changeNotificationStatusId: String? = "",
        @Path("changeStatus") changeStatus: Boolean = false
    ): Response<DeviceRegistration>

    //merchantById
    @GET("merchant/businesses/{business_id}")
    suspend fun callMerchantById(
        @Path("business_id") business_id: String? = "",
    ): Response<SelectedBusiness>


    // countryListAPI
    @GET("api/countries")
    suspend fun countryListAPI(): Response<CountryListApi>


    //clientforgetPasswordOTP
    @FormUrlEncoded
    @POST("api/users/forget-password")
    suspend fun forgotPassword(
        @Field("login_email") loginEmail: String?, @Field("otp") otp: String?
    ): Response<User>

    //clientforgetPasswordOTP
    @FormUrlEncoded
    @POST("api/users/forget-password")
    suspend fun forgotPasswordEmailOtp(
        @Field("login_email") loginEmail: String?
    ): Response<User>


    /**
     * Text fields go as RequestBody parts named by the annotation. The file must be a
     * MultipartBody.Part that already carries its own form name and filename. A null part is left
     * out. id_number defaults to a fixed text body built fresh on each call.
     */
    @Multipart
    @POST("api/id-proofs")
    suspend fun callProofUpload(
        @Part("type") type: RequestBody?,
        @Part("user_id") user_id: RequestBody?,
        @Part("type_proof") type_proof: RequestBody?,
        @Part profile: MultipartBody.Part?,
        @Part("id_number") id_number: RequestBody = "121".toRequestBody()
    ): Response<User>


    /**
     * Form-encodes the caller's map and decodes the reply as a payment intent.
     */
    @FormUrlEncoded
    @POST("api/pg/payment-intent")
    suspend fun callPaymentIntentAPi(
        @FieldMap hashmap: HashMap<String, String>?
    ): Response<PaymentIntentResponse>


    /**
     * Same form map and reply model as callPaymentIntentAPi, but posted to the hardware-orders
     * path.
     */
    @FormUrlEncoded
    @POST("api/hardware-orders/payment-intent")
    suspend fun callPaymentIntentHardwareAPi(
        @FieldMap hashmap: HashMap<String, String>?
    ): Response<PaymentIntentResponse>

    /**
     * Returns the raw ResponseBody with no model conversion, so the caller reads the bytes and
     * must close the body.
     */
    @FormUrlEncoded
    @POST("api/pg/payment-intent-capture")
    suspend fun callCapturePaymentIntentAPi(
        @FieldMap hashmap: HashMap<String, String>?
    ): Response<ResponseBody>


    /**
     * nopaginate=1 gives a plain list of hardware products.
     */
    @GET("api/hardware-products")
    suspend fun callProductListAPi(
        @Query("nopaginate") nopaginate: String = "1"
    ): Response<List<OrderItemPurchaseModel>>

    /**
     * Hits the same path as callProductListAPi but filters on type=app and disabled=0 and decodes
     * a paged response model.
     */
    @GET("api/hardware-products")
    suspend fun callProducList(
        @Query("type") type: String = "app",
        @Query("disabled") disabled: String = "0",
    ): Response<ProductListResponse>


    /**
     * Sends eight text parts and six optional document files. Retrofit skips null parts, so the
     * caller can send any subset of the front, back and address files for the opener and the
     * owner.
     */
    @Multipart
    @POST("connect/connect-accounts/")
    suspend fun callConnectStripeBusinessApi(
        @Part("company") company: RequestBody?,
        @Part("external_account") external_account: RequestBody?,
        @Part("account_opener") account_opener: RequestBody?,
        @Part("account_owner") account_owner: RequestBody?,
        @Part("business_id") business_id: RequestBody?,
        @Part("business_type") business_type: RequestBody?,
        @Part("country") country: RequestBody?,
        @Part("country_id") country_id: RequestBody?,
        @Part file_account_opener_doc_front: MultipartBody.Part?,
        @Part file_account_opener_doc_back: MultipartBody.Part?,
        @Part file_account_opener_add_front: MultipartBody.Part?,
        @Part file_account_owner_doc_front: MultipartBody.Part?,
        @Part file_account_owner_doc_back: MultipartBody.Part?,
        @Part file_account_owner_add_front: MultipartBody.Part?
    ): Response<ConnectAccountModel>


    /**
     * The two ids fill the path. The evidence answers go as text parts and up to three files go as
     * parts. The reply is decoded as a User model.
     */
    @Multipart
    @POST("merchant/businesses/{business_id}/card-transactions/{id}/dispute-counter")
    suspend fun callCounterDispute(
        @Path("business_id") business_id: String?,
        @Path("id") id: String?,
        @Part("product_description") product_description: RequestBody?,
        @Part("customer_email_address") customer_email_address: RequestBody?,
        @Part("customer_name") customer_name: RequestBody?,
        @Part("billing_address") billing_address: RequestBody?,
        @Part("refund_policy_disclosure") refund_policy_disclosure: RequestBody?,
        @Part("additionalDetail") additionalDetail: RequestBody?,
        @Part("whyShouldWinSelectedValue") whyShouldWinSelectedValue: RequestBody?,
        @Part("productServiceSelectedValue") productServiceSelectedValue: RequestBody?,
        @Part receipt: MultipartBody.Part?,
        @Part uncategorized_file: MultipartBody.Part?,
        @Part customer_communication: MultipartBody.Part?,
    ): Response<User>

    /**
     * Looks up the connected account for a business by its id in the path.
     */
    @GET("connect/connect-accounts/business/{business_id}")
    suspend fun callGetAccountBalance(
        @Path("business_id") business_id: String?
    ): Response<ConnectAccountModel>

    /**
     * callBankDetailAddUpdateAPi Api
     */
    @POST("api/businesses/{businesses_id}/bank-details")
    suspend fun callBankDetailAddUpdateAPi(
        @Body bankAccountModel: BankAccountModel?,
        @Path("businesses_id") businesses_id: String?
    ): Response<BankAccountModel>

    /**
     * The connect id and bank id both go in the path, and the changed details go as the JSON body.
     */
    @POST("connect/connect-accounts/{connect_id}/bank-accounts/{bank_id}")
    suspend fun callBankDetailUpdateAPi(
        @Body bankAccountModel: BankAccountModel?,
        @Path("connect_id") connect_id: String?,
        @Path("bank_id") bank_id: String?
    ): Response<BankAccountModel>


    /**
     * nopaginate is bound to the Kotlin parameter named dynamic and defaults to "1", so all
     * disputes with the given status come back in one list.
     */
    @GET("merchant/businesses/{business_id}/dispute-all-transactions")
    suspend fun callDisputeTransaction(
        @Path("business_id") business_id: String?,
        @Query("dispute_status") dispute_status: String?,
        @Query("nopaginate") dynamic: String = "1"
    ): Response<ArrayList<MerchantCardTransaction>>


    /**
     * Accepts the dispute on one card transaction with a bodiless POST.
     */
    @POST("merchant/businesses/{business_id}/card-transactions/{id}/dispute-accept")
    suspend fun callAcceptDisputeTransaction(
        @Path("business_id") business_id: String?,
        @Path("id") id: String?
    ): Response<ArrayList<MerchantCardTransaction>>


    /**
     * Posts the cash payment details as the JSON body.
     */
    @POST("api/cash-transactions")
    suspend fun callPayByCash(
        @Body payByCash: PayByCash? = null,
    ): Response<JSONObject>

    /**
     * Has no parameters. The relative path starts with v1 and is resolved against the service's
     * base URL.
     */
    @GET("v1/balance_transactions")
    suspend fun callBalanceTransactionList(
    ): Response<JSONObject>


    /**
     * The JSONArray is sent as one form field whose value is the array's toString text. For
     * example, ids 12 and 15 become the text [12,15], which is then URL-encoded.
     */
    @FormUrlEncoded
    @POST("merchant/businesses/{business_id}/card-transactions/unarchive")
    suspend fun callUnArchiveTransaction(
        @Path("business_id") business_id: String?, @Field("ids") ids: JSONArray
    ): Response<ArrayList<MerchantCardTransaction>>

    /**
     * Mirrors callUnArchiveTransaction: same ids encoding and same result type, but a different
     * endpoint.
     */
    @FormUrlEncoded
    @POST("merchant/businesses/{business_id}/card-transactions/archive")
    suspend fun callArchiveTransaction(
        @Path("business_id") business_id: String?, @Field("ids") ids: JSONArray
    ): Response<ArrayList<MerchantCardTransaction>>


    /**
     * Retrofit matches path values by name, so declaring id before business_id does not change the
     * URL order. Password and amount go as query parameters.
     */
    @POST("merchant/businesses/{business_id}/card-transactions/{id}/refund")
    suspend fun callRefundTransaction(
        @Path("id") id: String?,
        @Path("business_id") business_id: String?,
        @Query("password") password: String?,
        @Query("amount") amount: String?
    ): Response<MerchantStatement>


    /**
     * Unlike the card report, the business id is a query parameter here, and the default page size
     * is 10 rather than 20.
     */
    @GET("api/cash-transactions")
    suspend fun callCashBusinessesTransaction(
        @Query("business_id") business_id: String?,
        @Query("from_date") from_date: String?,
        @Query("to_date") to_date: String?,
        @Query("status") status: String? = "charge",
        @Query("per_page") per_page: Int = 10
    ): Response<MerchantCardTransactionResponse>


    /**
     * Every detail of the withdrawal goes as a query parameter on a GET. Status defaults to
     * Accepted, and null values are omitted.
     */
    @GET("api/payout-requests")
    suspend fun callWithdrawAmount(
        @Query("business_id") business_id: String?,
        @Query("amount") amount: String?,
        @Query("external_account_id") external_account_id: String?,
        @Query("description") description: String?,
        @Query("note") note: String?,
        @Query("status") status: String = "Accepted"
    ): Response<MerchantCardTransaction>

    /**
     * Lists the payout requests for one business, unpaged by default.
     */
    @GET("api/payout-requests")
    suspend fun callPayOutList(
        @Query("business_id") business_id: String?,
        @Query("nopaginate") nopaginate: String = "1"
    ): Response<List<MerchantCardTransaction>>


    /**
     * Takes the same query set as callWithdrawAmount, sent as a POST to the payout-summary path.
     */
    @POST("api/payout-requests/payout-summary")
    suspend fun callPaymentSummary(
        @Query("business_id") business_id: String?,
        @Query("amount") amount: String?,
        @Query("external_account_id") external_account_id: String?,
        @Query("description") description: String?,
        @Query("note") note: String?,
        @Query("status") status: String = "Accepted"
    ): Response<MerchantCardTransaction>

    /**
     * Each map entry becomes a query filter. A null map is rejected by Retrofit.
     */
    @GET("api/finance/wallet-transaction-fetch")
    suspend fun callWalletTransactionList(
        @QueryMap hashMap: HashMap<String, String>?): Response<CaxTonWalletTransactionModel>

    /**
     * Coroutine version of the banking request. The map is form-encoded.
     */
    @FormUrlEncoded
    @POST("api/banking-requests")
    suspend fun callBankRequest(
        @FieldMap hashMap: HashMap<String, String>?): Response<CaxTonGetPinModel>

    /**
     * Same endpoint and model as callBankRequest, but it returns a Call and requires a non-null
     * map, for callers that are not suspending.
     */
    @FormUrlEncoded
    @POST("api/banking-requests")
    fun callBankRequest1(
        @FieldMap hashMap: HashMap<String, String>): Call<CaxTonGetPinModel>

    /**
     * Map entries become query filters, and the reply is decoded as a card response model.
     */
    @GET("api/finance/cards-fetch")
    suspend fun callCardList(
        @QueryMap hashMap: HashMap<String, String>?): Response<CaxTonCardResponseModel>

    /**
     * Decodes the reply as a mutable ArrayList of wallets.
     */
    @GET("api/finance/wallets-fetch")
    suspend fun callWalletList(
        @QueryMap hashMap: HashMap<String, String>?): Response<ArrayList<WalletListModel>>

    /**
     * This call and the next three share one pattern: a GET with the card id as the only path
     * value, defaulting to empty.
     */
    @GET("api/finance/get-balance/{card_id}")
    suspend fun callGetBalance(
        @Path("card_id") card_id: String? = ""): Response<WalletListModel>

    /**
     * A GET call, yet it changes card state by blocking the card. The reply uses the same model as
     * get-pin.
     */
    @GET("api/finance/card-block/{card_id}")
    suspend fun cardBlock(
        @Path("card_id") card_id: String? = ""): Response<CaxTonGetPinModel>

    /**
     * Returns the PIN response model for the given card id.
     */
    @GET("api/finance/get-pin/{card_id}")
    suspend fun callGetPin(
        @Path("card_id") card_id: String? = ""): Response<CaxTonGetPinModel>

    /**
     * Undoes cardBlock through the matching unblock path.
     */
    @GET("api/finance/card-unblock/{card_id}")
    suspend fun cardUnBlock(
        @Path("card_id") card_id: String? = ""): Response<CaxTonGetPinModel>

    /**
     * Returns a Call so the caller decides when to run it. The non-null map becomes the query
     * parameters.
     */
    @GET("api/issuing-cards")
    fun getIssuingCardsList(
        @QueryMap queryMap: HashMap<String, String>
    ): Call<ArrayList<IssuingCardListModel>>

    /**
     * Unlike getSiteSetting, this path has a trailing slash, the flag is non-null, and the list
     * decodes into SiteSetting.
     */
    @GET("api/site-settings/")
    suspend fun getSiteSettings(@Query("nopaginate") noPaginate: String = "1"): Response<List<SiteSetting>>

    /**
     * A null businessId drops the query, so no business filter is sent.
     */
    @GET("api/banking-requests/count")
    suspend fun callBankRequestCount(
        @Query("business_id") businessId: String?
    ): Response<JSONObject>


    /**
     * Sends the receipt to an email address given as the email form field.
     */
    @FormUrlEncoded
    @POST("merchant/businesses/{business_id}/card-transactions/{id}/send-receipt")
    suspend fun sendReceiptCall(
        @Path("business_id") businessId: String?,
        @Path("id") id: String?,
        @Field("email") email: String?
    ): Response<JSONObject>

    /**
     * Same endpoint as sendReceiptCall. Only the form field changes, to mobile_number, so the
     * receipt goes to a phone instead.
     */
    @FormUrlEncoded
    @POST("merchant/businesses/{business_id}/card-transactions/{id}/send-receipt")
    suspend fun sendReceiptMobileCall(
        @Path("business_id") businessId: String?,
        @Path("id") id: String?,
        @Field("mobile_number") mobileNumber: String?
    ): Response<JSONObject>

    /**
     * Get address by company number
     */
   @GET("api/businesses/company-number/{company_number}")
    suspend fun getCompanyAddressByNumber(
        @Path("company_number") company_number: String?,
    ): Response<LookUpAddressDetail>


}
