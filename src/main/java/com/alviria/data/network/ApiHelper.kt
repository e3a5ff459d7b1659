/*
 * Declares every backend request the data layer can make as a suspend function, so each one has to
 * be called from a coroutine. Parameters are nullable and mostly strings, so checking them is left
 * to the callers. Typed answers are parsed into model classes, while calls typed JSONObject or
 * ResponseBody return a body the caller has to read itself. Form-style calls take a HashMap of
 * field names to string values, and uploads take RequestBody text parts beside MultipartBody.Part
 * files. The default methods at the end forward to declared calls under a second name, so an
 * implementation only has to provide the declared ones.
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
import com.alviria.data.model.TransactionSummary
import com.alviria.data.model.User
import com.alviria.data.model.WalletListModel

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

/**
 * The calls the repositories make to the backend. [ApiHelperImpl] implements each of them on top
 * of the Retrofit [ApiService]; every call returns the raw Retrofit [Response], which the
 * repositories turn into a Resource through BaseDataSource.getResult.
 */
interface ApiHelper {
    /**
     * Logs in with a user name and a one-time code rather than a password, and answers with the
     * User model.
     */
    suspend fun callLoginApi(userName: String?, otp: String?): Response<User>

    /**
     * The answer is typed as SiteSetting, whose equality compares keys only, so a caller can find
     * one with indexOf or contains using a SiteSetting that holds just the key.
     */
    suspend fun getSiteSettings(): Response<List<SiteSetting>>

    /**
     * No model class is parsed here; the fields of the JSONObject have to be read by name wherever
     * the answer is used.
     */
    suspend fun callBalanceTransactionList(): Response<JSONObject>

    suspend fun forgotPasswordEmailOtp(loginEmail: String?): Response<User>

    /**
     * Takes the same login e-mail as forgotPasswordEmailOtp, together with an OTP.
     */
    suspend fun forgotPassword(loginEmail: String?, otp: String?): Response<User>

    suspend fun countryListAPI(): Response<CountryListApi>

    /**
     * Sends the whole User; the sign-up constructor of User has already copied the e-mail into
     * three fields and the phone into two.
     */
    suspend fun createUserApi(user: User?): Response<User>

    suspend fun createBusinessApi(business: SelectedBusiness?): Response<SelectedBusiness>

    /**
     * The date range comes before the business id here, while getPayoutInvoices takes the business
     * id first; all three are String?, so swapped arguments still compile.
     */
    suspend fun callMerchantBusinessesStatement(fromDate: String?, toDate: String?, businessId: String?): Response<List<MerchantStatement>>

    suspend fun callMerchantEarningSummary(type: String?, businessId: String?): Response<EarningSummaryModel>

    suspend fun getPayoutInvoices(business_id: String?, fromDate: String?, toDate: String?): Response<MerchantStatementData>

    suspend fun callAssignBusinessToUser(businessId: String?, userId: String?): Response<JSONObject>

    /**
     * This call and callPaymentIntentHardwareAPi take the same parameter map and answer with the
     * same type, so the caller chooses between the two by which method it calls.
     */
    suspend fun callPaymentIntentAPi(parameters: HashMap<String, String>?): Response<PaymentIntentResponse>

    suspend fun callPaymentIntentHardwareAPi(parameters: HashMap<String, String>?): Response<PaymentIntentResponse>

    /**
     * Answers with a bare ResponseBody, so no model is parsed and the caller decides how to read
     * it.
     */
    suspend fun callCapturePaymentIntentAPi(parameters: HashMap<String, String>?): Response<ResponseBody>

    suspend fun callGeneratePaymentLinkAPi(parameters: HashMap<String, String>?): Response<PaymentLinkModel>

    suspend fun callCancelLinkAPi(linkId: String?): Response<JSONObject>

    suspend fun callRecentPaymentLinkAPi(parameters: HashMap<String, String>?): Response<ListOfRecentPaymentMessageModel>

    /**
     * Needs the link id together with an amount, while cancelling needs only the id.
     */
    suspend fun callLinkResendAPi(id: String?, amount: String?): Response<JSONObject>

    /**
     * A multipart upload with three text fields as RequestBody and one image as
     * MultipartBody.Part; the answer is typed as User.
     */
    suspend fun callProofUpload(type: RequestBody?, userId: RequestBody?, type_proof: RequestBody?, frontImage: MultipartBody.Part?): Response<User>

    suspend fun callMerchantBusinessesReport(fromDate: String?, toDate: String?, businessId: String?): Response<TransactionSummary>

    /**
     * perPage is a non-null Int that sets the page size, and type and transactionStatus narrow the
     * list. Through BaseRepo, ViewReportRepo receives this answer as a Pair of an Int and the
     * transaction list.
     */
    suspend fun callMerchantBusinessesTransaction(fromDate: String?, toDate: String?, businessId: String?, type: String?, transactionStatus: String?, perPage: Int): Response<MerchantCardTransactionResponse>

    /**
     * Takes the business and the ids of the transactions to archive, and answers with a
     * transaction list; callUnArchiveTransaction has the same shape.
     */
    suspend fun callArchiveTransaction(businessId: String?, ids: ArrayList<String>?): Response<ArrayList<MerchantCardTransaction>>

    suspend fun callUnArchiveTransaction(businessId: String?, ids: ArrayList<String>?): Response<ArrayList<MerchantCardTransaction>>

    /**
     * Takes one status filter and no type, unlike callMerchantBusinessesTransaction, but has the
     * same answer type.
     */
    suspend fun callCashBusinessesTransaction(fromDate: String?, toDate: String?, businessId: String?, status: String?, perPage: Int): Response<MerchantCardTransactionResponse>

    suspend fun callPaymentOverview(restaurantId: String?): Response<PaymentOverViewModel>

    suspend fun callVerifyOtpApi(user: User?): Response<User>

    suspend fun callUpdateUserOrSendOtpApi(user: User?): Response<User>

    /**
     * Takes a location id and the business id; the token comes back inside a raw JSONObject.
     */
    suspend fun fetchConnectionToken(s_location_id: String?, business_id: String?): Response<JSONObject>

    /**
     * A password travels with each refund request, and the amount is sent as a string.
     */
    suspend fun callRefundTransaction(password: String?, amount: String?, businessId: String?, id: String?): Response<MerchantStatement>

    suspend fun callDisputeTransaction(businessId: String?, disputeType: String?): Response<ArrayList<MerchantCardTransaction>>

    suspend fun callAcceptDisputeTransaction(businessId: String?, transactionId: String?): Response<ArrayList<MerchantCardTransaction>>

    /**
     * Eight text fields go as RequestBody parts and three evidence files as MultipartBody.Part,
     * while the business and transaction ids go as plain strings.
     */
    suspend fun callCounterDispute(business_id: String?, transaction_id: String?, product_description: RequestBody?, customer_email_address: RequestBody?, customer_name: RequestBody?, billing_address: RequestBody?, refund_policy_disclosure: RequestBody?, additionalDetail: RequestBody?, whyShouldWinSelectedValue: RequestBody?, productServiceSelectedValue: RequestBody?, receipt: MultipartBody.Part?, uncategorized_file: MultipartBody.Part?, customer_communication: MultipartBody.Part?): Response<User>

    suspend fun callPayOutList(businessId: String?): Response<List<MerchantCardTransaction>>

    suspend fun callGetAccountBalance(businessId: String?): Response<ConnectAccountModel>

    suspend fun callBusinessList(): Response<List<SelectedBusiness>>

    suspend fun callProducList(): Response<ProductListResponse>

    suspend fun callBusinessById(businessId: String?): Response<SelectedBusiness>

    suspend fun callValidateDevice(businessId: String?, deviceId: String?): Response<DeviceRegistration>

    /**
     * Registration takes the same business and device ids as validation and status, plus the
     * device token.
     */
    suspend fun callDeviceRegistration(businessId: String?, deviceId: String?, deviceToken: String?): Response<DeviceRegistration>

    suspend fun callDeviceStatus(businessId: String?, deviceId: String?): Response<DeviceRegistration>

    suspend fun callUpdateNotificationStatus(changeNotificationStatusId: String?, changeStatus: Boolean): Response<DeviceRegistration>

    suspend fun callCurrentPasswordCompareApi(password: String?): Response<User>

    suspend fun callSendEmailPhoneOtpApi(verify_type: String?, verify_value: String?): Response<User>

    /**
     * Takes the same verify_type and verify_value pair as callSendEmailPhoneOtpApi, plus the OTP.
     */
    suspend fun callVerifyEmailPhoneOtpApi(verify_type: String?, verify_value: String?, otp: String?): Response<User>

    suspend fun callChangePasswordApi(password: String?): Response<User>

    suspend fun callChangeAddressApi(hashmap: HashMap<String, String>?): Response<User>

    suspend fun updateBusinessApi(business: SelectedBusiness?): Response<SelectedBusiness>

    suspend fun callMakeCardOrderAPi(purchaseReaderModel: PurchaseReaderModel?): Response<PaymentIntentResponse>

    suspend fun callProductListAPi(): Response<List<OrderItemPurchaseModel>>

    suspend fun callBankDetailAddUpdateAPi(bankAccountModel: BankAccountModel?, isFromBankUpdate: Boolean): Response<BankAccountModel>

    /**
     * callPaymentSummary takes the same five values and answers with the same
     * MerchantCardTransaction type.
     */
    suspend fun callWithdrawAmount(businessId: String?, amount: String?, external_account_id: String?, description: String?, note: String?): Response<MerchantCardTransaction>

    suspend fun callPaymentSummary(businessId: String?, amount: String?, external_account_id: String?, description: String?, note: String?): Response<MerchantCardTransaction>

    suspend fun getCompanyAddressByNumber(company_number: String?): Response<LookUpAddressDetail>

    /**
     * Six document files go as MultipartBody.Part and eight text fields as RequestBody;
     * business_id and country_id are sent as parts here, not as plain strings.
     */
    suspend fun callConnectStripeBusinessApi(company: RequestBody?, external_account: RequestBody?, account_opener: RequestBody?, account_owner: RequestBody?, business_id: RequestBody?, business_type: RequestBody?, country: RequestBody?, country_id: RequestBody?, file_account_opener_doc_front: MultipartBody.Part?, file_account_opener_doc_back: MultipartBody.Part?, file_account_opener_add_front: MultipartBody.Part?, file_account_owner_doc_front: MultipartBody.Part?, file_account_owner_doc_back: MultipartBody.Part?, file_account_owner_add_front: MultipartBody.Part?): Response<ConnectAccountModel>

    suspend fun callBankRequestCount(businessId: String?): Response<JSONObject>

    suspend fun callBankRequest(hashMap: HashMap<String, String>?): Response<CaxTonGetPinModel>

    suspend fun callCardList(hashMap: HashMap<String, String>?): Response<CaxTonCardResponseModel>

    suspend fun callWalletTransactionList(hashMap: HashMap<String, String>?): Response<CaxTonWalletTransactionModel>

    suspend fun callWalletList(hashMap: HashMap<String, String>?): Response<ArrayList<WalletListModel>>

    suspend fun callGetPin(cardId: String?): Response<CaxTonGetPinModel>

    suspend fun cardBlock(cardId: String?): Response<CaxTonGetPinModel>

    suspend fun cardUnBlock(cardId: String?): Response<CaxTonGetPinModel>

    /**
     * The parameter is named cardId, yet walletBalanceResponse below passes a wallet id into it.
     */
    suspend fun callGetBalance(cardId: String?): Response<WalletListModel>

    suspend fun callMerchantById(business_id: String?): Response<SelectedBusiness>

    suspend fun callPayByCash(payByCash: PayByCash?): Response<JSONObject>

    /**
     * The receipt is sent by e-mail here and by mobile number in sendReceiptMobileCall; both
     * identify it by the same business id and transaction id.
     */
    suspend fun sendReceiptCall(businessId: String?, id: String?, email: String?): Response<JSONObject>

    suspend fun sendReceiptMobileCall(businessId: String?, id: String?, mobileNumber: String?): Response<JSONObject>

    /**
     * A separate request from getSiteSettings. It answers with SiteSettingModel, a data class that
     * compares both key and value, so searching this list by key alone does not work.
     */
    suspend fun getSiteSetting(noPaginate :String?): Response<List<SiteSettingModel>>

    /*
     * Other names under which the repositories make some of the calls above. Each one makes the
     * same request as the call it names.
     */

    /** Same request as [callBalanceTransactionList]. */
    suspend fun fetchBalanceTransactionList(): Response<JSONObject> = callBalanceTransactionList()

    /** Same request as [getSiteSettings]. */
    suspend fun fetchSiteSettings(): Response<List<SiteSetting>> = getSiteSettings()

    /** Same request as [callArchiveTransaction]. */
    suspend fun archiveTransaction(
        businessId: String?,
        ids: ArrayList<String>?
    ): Response<ArrayList<MerchantCardTransaction>> = callArchiveTransaction(businessId, ids)

    /** Same request as [callBankRequestCount]. */
    suspend fun bankRequestCountResponse(businessId: String?): Response<JSONObject> =
        callBankRequestCount(businessId)

    /** Same request as [callBankRequest]. */
    suspend fun bankRequestResponse(hashMap: HashMap<String, String>?): Response<CaxTonGetPinModel> =
        callBankRequest(hashMap)

    /** Same request as [callCardList]. */
    suspend fun cardListResponse(hashMap: HashMap<String, String>?): Response<CaxTonCardResponseModel> =
        callCardList(hashMap)

    /** Same request as [callWalletTransactionList]. */
    suspend fun walletTransactionListResponse(hashMap: HashMap<String, String>?): Response<CaxTonWalletTransactionModel> =
        callWalletTransactionList(hashMap)

    /** Same request as [callWalletList]. */
    suspend fun walletListResponse(hashMap: HashMap<String, String>?): Response<ArrayList<WalletListModel>> =
        callWalletList(hashMap)

    /** Same request as [callGetPin]. */
    suspend fun getPinResponse(cardId: String?): Response<CaxTonGetPinModel> = callGetPin(cardId)

    /** Same request as [callGetBalance]. */
    suspend fun walletBalanceResponse(walletId: String?): Response<WalletListModel> = callGetBalance(walletId)

    /** Same request as [callMerchantById]. */
    suspend fun merchantByIdResponse(business_id: String?): Response<SelectedBusiness> =
        callMerchantById(business_id)
}
