/*
 * Implements ApiHelper by handing each call to the injected ApiService and returning its Retrofit
 * Response unchanged, so callers check the HTTP status and body themselves. Most methods pass
 * their arguments straight through. A few do more before the call: they reorder arguments so the
 * business id comes first, take extra arguments from a model (user id, bank account ids), rewrite
 * a status filter, turn id lists into org.json arrays, or pick one of two endpoints. The class
 * keeps no state besides the service reference and catches nothing, so any exception thrown by a
 * service call reaches the caller.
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
import com.alviria.utils.toNonNullString

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

/**
 * The only dependency is the ApiService supplied through constructor injection; each method is a
 * suspend function, so it must be called from a coroutine, and the service call runs inside it.
 */
class ApiHelperImpl @Inject constructor(private val apiService: ApiService) : ApiHelper {
    override suspend fun callLoginApi(
        userName: String?,
        otp: String?
    ): Response<User> {
        return apiService.callLoginApi(userName, otp)
    }

    override suspend fun getSiteSettings(): Response<List<SiteSetting>> {
        return apiService.getSiteSettings()
    }

    override suspend fun callBalanceTransactionList(): Response<JSONObject> {
        return apiService.callBalanceTransactionList()
    }

    override suspend fun forgotPasswordEmailOtp(loginEmail: String?): Response<User> {
        return apiService.forgotPasswordEmailOtp(loginEmail)
    }

    override suspend fun forgotPassword(loginEmail: String?, otp: String?): Response<User> {
        return apiService.forgotPassword(loginEmail, otp)
    }

    override suspend fun countryListAPI(): Response<CountryListApi> {
        return apiService.countryListAPI()
    }

    override suspend fun createUserApi(user: User?): Response<User> {
        return apiService.createUserApi(user)
    }

    override suspend fun createBusinessApi(business: SelectedBusiness?): Response<SelectedBusiness> {
        return apiService.createBusinessApi(business)
    }

    override suspend fun callMerchantBusinessesStatement(
        fromDate: String?,
        toDate: String?,
        businessId: String?
    ): Response<List<MerchantStatement>> {
        // The argument order changes here: callers pass fromDate, toDate, businessId, but the
        // service takes businessId first, e.g. ("2024-01-01", "2024-01-31", "7") is sent as ("7",
        // "2024-01-01", "2024-01-31"); passing them through in the interface order would send a
        // date as the business id.
        return apiService.callMerchantBusinessesStatement(businessId, fromDate, toDate)
    }

    override suspend fun callMerchantEarningSummary(
        type: String?,
        businessId: String?
    ): Response<EarningSummaryModel> {
        // Again the business id moves to the front, and type goes second, the reverse of the
        // interface order.
        return apiService.callMerchantEarningSummary(businessId, type)
    }

    override suspend fun getPayoutInvoices(
        business_id: String?,
        fromDate: String?,
        toDate: String?
    ): Response<MerchantStatementData> {
        // Unlike the statement and report calls, this one keeps the interface order of business
        // id, from date, to date.
        return apiService.getPayoutInvoices(business_id, fromDate, toDate)
    }

    override suspend fun callAssignBusinessToUser(
        businessId: String?,
        userId: String?
    ): Response<JSONObject> {
        // The same businessId value fills both the first and third service arguments, with userId
        // between them, so all three positions are filled from two inputs.
        return apiService.callAssignBusinessToUser(businessId, userId, businessId)
    }

    override suspend fun callPaymentIntentAPi(parameters : HashMap<String,String>?): Response<PaymentIntentResponse> {
        return apiService.callPaymentIntentAPi(parameters)
    }

    override suspend fun callPaymentIntentHardwareAPi(parameters : HashMap<String,String>?): Response<PaymentIntentResponse> {
        return apiService.callPaymentIntentHardwareAPi(parameters)
    }

    override suspend fun callCapturePaymentIntentAPi(parameters: HashMap<String, String>?): Response<ResponseBody> {
        return apiService.callCapturePaymentIntentAPi(parameters)
    }

    override suspend fun callGeneratePaymentLinkAPi(parameters: HashMap<String, String>?): Response<PaymentLinkModel> {
        return apiService.callGeneratePaymentLinkAPi(parameters)
    }

    override suspend fun callCancelLinkAPi(linkId: String?): Response<JSONObject> {
        return apiService.callCancelLinkAPi(linkId)
    }

    override suspend fun callRecentPaymentLinkAPi(parameters: HashMap<String, String>?): Response<ListOfRecentPaymentMessageModel> {
        return apiService.callRecentPaymentLinkAPi(parameters)
    }

    override suspend fun callLinkResendAPi(id: String?, amount: String?): Response<JSONObject> {
        return apiService.callLinkResendAPi(id,amount)
    }

    override suspend fun callProofUpload(
        type: RequestBody?,
        userId: RequestBody?,
        type_proof: RequestBody?,
        frontImage: MultipartBody.Part?
    ): Response<User> {
        // The text fields arrive as ready-made RequestBody parts and the image as a
        // MultipartBody.Part; nothing is built or checked here, so callers must create the parts,
        // and null parts are passed on as null.
        return apiService.callProofUpload(type,userId,type_proof,frontImage)
    }

    override suspend fun callMerchantBusinessesReport(
        fromDate: String?,
        toDate: String?,
        businessId: String?
    ): Response<TransactionSummary> {
        // Same reordering as the statement call: the business id goes first, then the two dates.
        return apiService.callMerchantBusinessesReport(businessId, fromDate, toDate)
    }

    override suspend fun callMerchantBusinessesTransaction(
        fromDate: String?,
        toDate: String?,
        businessId: String?,
        status: String?,
        transactionStatus: String?,
        perPage: Int
    ): Response<MerchantCardTransactionResponse> {
        // Before the call the status filter is checked: a status of "charge" is replaced by an
        // empty string, while any other value, e.g. "refund", is sent as given; the business id
        // again moves to the front, and transactionStatus and perPage follow in order.
        return apiService.callMerchantBusinessesTransaction(businessId, fromDate, toDate,if (status.toNonNullString() == "charge") "" else status,transactionStatus,perPage)
    }

    override suspend fun callArchiveTransaction(
        businessId: String?,
        ids: ArrayList<String>?
    ): Response<ArrayList<MerchantCardTransaction>> {
        // The id list is converted into an org.json JSONArray, e.g. ["a1", "b2"] becomes a
        // two-element array, and the service receives that array, not the Kotlin list.
        return apiService.callArchiveTransaction(businessId, JSONArray(ids))
    }

    override suspend fun callUnArchiveTransaction(
        businessId: String?,
        ids: ArrayList<String>?
    ): Response<ArrayList<MerchantCardTransaction>> {
        // Built the same way as the archive call, with the ids wrapped in a JSONArray and sent
        // with the business id to the unarchive endpoint.
        return apiService.callUnArchiveTransaction(businessId, JSONArray(ids))
    }

    override suspend fun callCashBusinessesTransaction(
        fromDate: String?,
        toDate: String?,
        businessId: String?,
        status: String?,
       perPage: Int
    ): Response<MerchantCardTransactionResponse> {
        // The business id moves to the front, but unlike the card transaction call, status is
        // passed exactly as given, with no rewrite of "charge".
        return apiService.callCashBusinessesTransaction(businessId, fromDate, toDate,status,perPage)
    }

    override suspend fun callPaymentOverview(
        restaurantId: String?
    ): Response<PaymentOverViewModel> {
        return apiService.callPaymentOverview(restaurantId)
    }

    override suspend fun callVerifyOtpApi(user: User?): Response<User> {
        // The user id is read from the same User object and sent as a separate argument; if user
        // is null, both arguments are null.
        return apiService.callVerifyOtpApi(user, user?.id)
    }

    override suspend fun callUpdateUserOrSendOtpApi(user: User?): Response<User> {
        // Built like the OTP check: the whole User goes in and its id comes from that same object,
        // so a null user sends null for both.
        return apiService.callUpdateUserOrSendOtpApi(user, user?.id)
    }

    override suspend fun fetchConnectionToken(
        s_location_id: String?,
        business_id: String?
    ): Response<JSONObject> {
        return apiService.fetchConnectionToken(s_location_id, business_id)
    }

    override suspend fun callRefundTransaction(
        password: String?,
        amount: String?,
        businessId: String?,
        id: String?
    ): Response<MerchantStatement> {
        // The arguments are reordered: the interface takes password, amount, businessId, id, but
        // the service receives id, businessId, password, amount, so the transaction id and
        // business id lead.
        return apiService.callRefundTransaction(id, businessId,password,amount)
    }

    override suspend fun callDisputeTransaction(
        businessId: String?,
        disputeType: String?
    ): Response<ArrayList<MerchantCardTransaction>> {
        // Both values go through in the same order, and the matching transactions come back as a
        // list.
        return apiService.callDisputeTransaction(businessId,disputeType)
    }

    override suspend fun callAcceptDisputeTransaction(
        businessId: String?,
        transactionId: String?
    ): Response<ArrayList<MerchantCardTransaction>> {
        return apiService.callAcceptDisputeTransaction(businessId,transactionId)
    }

    override suspend fun callCounterDispute(
        business_id: String?,
        transaction_id: String?,
        product_description: RequestBody?,
        customer_email_address: RequestBody?,
        customer_name: RequestBody?,
        billing_address: RequestBody?,
        refund_policy_disclosure: RequestBody?,
        additionalDetail: RequestBody?,
        whyShouldWinSelectedValue: RequestBody?,
        productServiceSelectedValue: RequestBody?,
        receipt: MultipartBody.Part?,
        uncategorized_file: MultipartBody.Part?,
        customer_communication: MultipartBody.Part?
    ): Response<User> {
        // All thirteen arguments are passed by position in the same order as declared here, so
        // adding or reordering a field means changing this call and the service signature
        // together.
        return apiService.callCounterDispute(business_id,transaction_id,product_description,customer_email_address,customer_name,billing_address,refund_policy_disclosure,additionalDetail,whyShouldWinSelectedValue,productServiceSelectedValue,receipt,uncategorized_file,customer_communication)

    }

    override suspend fun callPayOutList(
        businessId: String?
    ): Response<List<MerchantCardTransaction>> {
        // Only the business id is sent, and the payouts come back as a list of
        // MerchantCardTransaction.
        return apiService.callPayOutList(businessId)
    }

    override suspend fun callGetAccountBalance(
        businessId: String?
    ): Response<ConnectAccountModel> {
        return apiService.callGetAccountBalance(businessId)
    }

    override suspend fun callBusinessList(): Response<List<SelectedBusiness>> {
        return apiService.callBusinessList()
    }

    override suspend fun callProducList(): Response<ProductListResponse> {
        return apiService.callProducList()
    }

    override suspend fun callBusinessById(businessId: String?): Response<SelectedBusiness> {
        // Fetches one business by id, in contrast to callBusinessList just above, which takes no
        // arguments and returns them all.
        return apiService.callBusinessById(businessId)
    }

    override suspend fun callValidateDevice(
        businessId: String?,
        deviceId: String?
    ): Response<DeviceRegistration> {
        // The business id and device id go through in the order received.
        return apiService.callValidateDevice(businessId,deviceId)
    }

    /**
     * The device id and token are bound by name to the service's device_id and device_token
     * parameters, so their order in the service declaration does not matter.
     */
    override suspend fun callDeviceRegistration(
        businessId: String?,
        deviceId: String?,
        deviceToken: String?
    ): Response<DeviceRegistration> {
        // The second parameter of the service call keeps its default value
        return apiService.callDeviceRegistration(businessId, device_id = deviceId, device_token = deviceToken)
    }

    override suspend fun callDeviceStatus(
        businessId: String?,
        deviceId: String?
    ): Response<DeviceRegistration> {
        return apiService.callDeviceStatus(businessId,deviceId)
    }

    override suspend fun callUpdateNotificationStatus(
        changeNotificationStatusId: String?,
        changeStatus: Boolean
    ): Response<DeviceRegistration> {
        // The boolean flag goes through unchanged, and the id identifies whose notification status
        // is changed.
        return apiService.callUpdateNotificationStatus(changeNotificationStatusId,changeStatus)
    }

    override suspend fun callCurrentPasswordCompareApi(password: String?): Response<User> {
       // The password is bound by name to the service's password parameter.
       return apiService.callCurrentPasswordCompareApi(password = password)
    }

    override suspend fun callSendEmailPhoneOtpApi(
        verify_type: String?,
        verify_value: String?
    ): Response<User> {
        // The caller's verify_value becomes the service's verify_field argument; the named
        // arguments keep this mapping even if the service parameters are reordered.
        return apiService.callSendEmailPhoneOtpApi(verify_type = verify_type, verify_field = verify_value)
    }

    override suspend fun callVerifyEmailPhoneOtpApi(
        verify_type: String?,
        verify_value: String?,
        otp: String?
    ): Response<User> {
          // Same mapping as the send call, verify_value to verify_field, with the otp added by
          // name.
          return apiService.callVerifyEmailPhoneOtpApi(verify_type = verify_type, verify_field = verify_value, otp = otp)
    }

    override suspend fun callChangePasswordApi(password: String?): Response<User> {
        return apiService.callChangePasswordApi(password = password)
    }

    override suspend fun callChangeAddressApi(hashmap: HashMap<String, String>?): Response<User> {
        return apiService.callChangeAddressApi(hashmap = hashmap)
    }

    override suspend fun updateBusinessApi(business: SelectedBusiness?): Response<SelectedBusiness> {
         return apiService.updateBusinessApi(business)
    }

    override suspend fun callMakeCardOrderAPi(purchaseReaderModel: PurchaseReaderModel?): Response<PaymentIntentResponse> {
        return apiService.callMakeCardOrderAPi(purchaseReaderModel)
    }

    override suspend fun callProductListAPi(): Response<List<OrderItemPurchaseModel>> {
        return apiService.callProductListAPi()
    }

    override suspend fun callBankDetailAddUpdateAPi(
        bankAccountModel: BankAccountModel?,
        isFromBankUpdate: Boolean
    ): Response<BankAccountModel> {
        // isFromBankUpdate picks the endpoint: false adds details, keyed by the model's
        // business_id; true updates them, keyed by its connect_account_id and id. For example, a
        // model with business_id "7" and isFromBankUpdate false goes to the add endpoint with "7";
        // a null model sends null ids either way.
        return if (!isFromBankUpdate) {
            apiService.callBankDetailAddUpdateAPi(bankAccountModel, bankAccountModel?.business_id)
        } else {
            apiService.callBankDetailUpdateAPi(bankAccountModel, bankAccountModel?.connect_account_id, bankAccountModel?.id)
        }
    }

    override suspend fun callWithdrawAmount(
        businessId: String?,
        amount: String?,
        external_account_id: String?,
        description: String?,
        note: String?
    ): Response<MerchantCardTransaction> {
        // The withdrawal passes its five arguments through by position, in the same order as
        // callPaymentSummary below.
        return apiService.callWithdrawAmount(businessId,amount,external_account_id,description,note)
    }

    override suspend fun callPaymentSummary(
        businessId: String?,
        amount: String?,
        external_account_id: String?,
        description: String?,
        note: String?
    ): Response<MerchantCardTransaction> {
        // The argument list matches callWithdrawAmount, but the call goes to the summary endpoint,
        // so the same inputs can be sent to either call.
        return apiService.callPaymentSummary(businessId,amount,external_account_id,description,note)
    }

    override suspend fun getCompanyAddressByNumber(company_number: String?): Response<LookUpAddressDetail> {
        return apiService.getCompanyAddressByNumber(company_number)
    }

    override suspend fun callConnectStripeBusinessApi(
        company: RequestBody?,
        external_account: RequestBody?,
        account_opener: RequestBody?,
        account_owner: RequestBody?,
        business_id: RequestBody?,
        business_type: RequestBody?,
        country: RequestBody?,
        country_id: RequestBody?,
        file_account_opener_doc_front: MultipartBody.Part?,
        file_account_opener_doc_back: MultipartBody.Part?,
        file_account_opener_add_front: MultipartBody.Part?,
        file_account_owner_doc_front: MultipartBody.Part?,
        file_account_owner_doc_back: MultipartBody.Part?,
        file_account_owner_add_front: MultipartBody.Part?
    ): Response<ConnectAccountModel> {
        // All fourteen parts go by position in the order declared here: eight text bodies, then
        // six file parts; a mismatch with the service order would put one document under another
        // field.
        return apiService.callConnectStripeBusinessApi(company,external_account,account_opener,account_owner,business_id,business_type,country,country_id,file_account_opener_doc_front,file_account_opener_doc_back,file_account_opener_add_front,file_account_owner_doc_front,file_account_owner_doc_back,file_account_owner_add_front)
    }

    override suspend fun callBankRequestCount(businessId: String?): Response<JSONObject> {
        return apiService.callBankRequestCount(businessId)
    }

    override suspend fun callBankRequest(hashMap: HashMap<String, String>?): Response<CaxTonGetPinModel> {
        // Like the three calls below it, this passes the caller's map straight through, so the
        // caller builds and names all request fields.
        return apiService.callBankRequest(hashMap)
    }

    override suspend fun callCardList(hashMap: HashMap<String, String>?): Response<CaxTonCardResponseModel> {
        return apiService.callCardList(hashMap)
    }

    override suspend fun callWalletTransactionList(hashMap: HashMap<String, String>?): Response<CaxTonWalletTransactionModel> {
        return apiService.callWalletTransactionList(hashMap)
    }

    override suspend fun callWalletList(hashMap: HashMap<String, String>?): Response<ArrayList<WalletListModel>> {
        return apiService.callWalletList(hashMap)
    }

    override suspend fun callGetPin(cardId: String?): Response<CaxTonGetPinModel> {
        // The card-level calls below each take only the card id and pass it through unchanged.
        return apiService.callGetPin(cardId)
    }

    override suspend fun cardBlock(cardId: String?): Response<CaxTonGetPinModel> {
        return apiService.cardBlock(cardId)
    }

    override suspend fun cardUnBlock(cardId: String?): Response<CaxTonGetPinModel> {
        return apiService.cardUnBlock(cardId)
    }

    override suspend fun callGetBalance(cardId: String?): Response<WalletListModel> {
        return apiService.callGetBalance(cardId)
    }

    override suspend fun callMerchantById(business_id: String?): Response<SelectedBusiness> {
        return apiService.callMerchantById(business_id)
    }

    override suspend fun callPayByCash(payByCash: PayByCash?): Response<JSONObject> {
        return apiService.callPayByCash(payByCash)
    }

    override suspend fun sendReceiptCall(
        businessId: String?,
        id: String?,
        email: String?
    ): Response<JSONObject> {
        // The email receipt and the mobile receipt below take the same business id and id, and
        // differ only in where the receipt is sent.
        return apiService.sendReceiptCall(businessId, id, email)
    }

    override suspend fun sendReceiptMobileCall(
        businessId: String?,
        id: String?,
        mobileNumber: String?
    ): Response<JSONObject> {
        return apiService.sendReceiptMobileCall(businessId, id, mobileNumber)
    }

    override suspend fun getSiteSetting(noPaginate :String?): Response<List<SiteSettingModel>> {
        // The noPaginate value goes through unchanged; this is separate from getSiteSettings
        // above, which takes no argument and returns a different model type.
        return apiService.getSiteSetting(noPaginate)
    }

}
