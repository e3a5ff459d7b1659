/*
 * Keeps the app's session and settings in one private SharedPreferences file: auth header tokens,
 * the logged-in user and business, payment-option flags and amounts, names and sizes of
 * proof-of-identity and proof-of-address uploads, device and card-reader details, and
 * payment-provider keys. Setters open an editor and commit with apply(), so the in-memory values
 * change at once and the disk write happens in the background. Getters fall back to a fixed
 * default when a key is absent. Object values round-trip through Gson: saves serialize with
 * toJson, and getters parse with fromJson only after a Validators emptiness check.
 * saveLoggedInUser fans out into saveBusiness, saveCurrencySymbol and setCountryImage, and also
 * sets static currency fields on Application and MainActivity. The properties at the end wrap the
 * functions so values can be read and written as properties.
 */
package com.alviria.data.local.my_preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.alviria.R
import com.alviria.data.model.BankAccountModel
import com.alviria.data.model.BusinessCardReader
import com.alviria.data.model.ConnectAccount
import com.alviria.data.model.DeviceRegistration
import com.alviria.data.model.Printer
import com.alviria.data.model.PurchaseReaderModel
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.model.User
import com.alviria.ui.base.Application
import com.alviria.ui.base.MainActivity
import com.alviria.utils.Validators
import com.alviria.utils.toNonNullString

/**
 * The Context is used only to resolve the file name and open the file. Android hands back the same
 * SharedPreferences object for the same name within a process, so separate instances of this class
 * see each other's applied writes.
 */
class MyPreferences(private val context: Context) {
    /**
     * The file is named after the app_name string resource. If that resource changes, or differs
     * between locales, a different file is opened and every value stored earlier is left behind.
     */
    private val PREFERENCE_NAME = context.getString(R.string.app_name)
    /**
     * Key constants for the values below. Several keys are written as inline literals instead,
     * such as "default_card_reader", "device", "merchant_role", "fcm_token",
     * "banking_in_maintenance" and the connect_stripe_* keys, so each save and its getter must
     * spell the same literal.
     */
    private val KEY_PRINTER = "printer"
    private val PREFERENCE_QRCODE = "QrCode"
    private val USER_COUNTRY_ID = "USER_COUNTRY_ID"

    private val PROOF_ID_UPLOAD_NAME = "PROOF_ID_UPLOAD_NAME"
    private val PROOF_ID_UPLOAD_OWNER_NAME = "PROOF_ID_UPLOAD_OWNER_NAME"
    private val PROOF_ID_UPLOAD = "PROOF_ID_UPLOAD"
    private val PROOF_ID_OWNER_UPLOAD = "PROOF_ID_Owner_UPLOAD"

    private val PROOF_ADDRESS_UPLOAD_NAME = "PROOF_ADDRESS_UPLOAD_NAME"
    private val PROOF_ADDRESS_UPLOAD_OWNER_NAME = "PROOF_ADDRESS_UPLOAD_OWNER_NAME"
    private val PROOF_ADDRESS_UPLOAD = "PROOF_ADDRESS_UPLOAD"
    private val PROOF_ADDRESS_OWNER_UPLOAD = "PROOF_ADDRESS_OWNER_UPLOAD"

    private val KEY_LOGGED_IN_USER = "logged_in_user"
    private val CONNECT_ACCOUNT = "CONNECT_ACCOUNT"
    private val CURRENCY_SYMBOL = "CURRENCY_SYMBOL"
    private val COUNTRY_IMAGE = "COUNTRY_IMAGE"
    private val CURRENCY_CODE = "CURRENCY_CODE"
    private val KEY_DEVICE_ID = "device_id"
    private val KEY_LOGGED_IN_BUSINESS = "KEY_LOGGED_IN_BUSINESS"
    private val KEY_PURCHASEREADERMODEL = "purchasereadermodel"
    private val KEY_BANKACCOUNTMODEL = "KEY_BANKACCOUNTMODEL"

    private val ACCOUNT_ID_CONNECT = "ACCOUNT_ID_CONNECT"
    private val ACCESSPIN = "AccessPin"
    private val FINGERPRINTENABLED = "FingerPrintEnabled"
    private val FACELOCKENABLED = "FaceLockEnabled"
    private val KEY_PRINTER_IP = "printer_ip"
    /**
     * This is the bare key "id", so anything else written under "id" in this file would overwrite
     * the user id stored by saveLoggedInUser.
     */
    private val KEY_LOGGED_IN_USER_ID = "id"
    private val RESTAURANT_ID = "RESTAURANT_ID"
    private val TIP_ENABLED = "TIP_ENABLED"
    private val MOTO_ENABLED = "MOTO_ENABLED"
    private val CASH_ENABLED = "CASH_ENABLED"
    private val QR_CODE_ENABLED = "QR_CODE_ENABLED"
    private val PAY_BY_LINK_ENABLED = "PAY_BY_LINK_ENABLED"
    private val SERVICE_CHARGE_ENABLED = "SERVICE_CHARGE_ENABLED"
    private val FLAT_TIP_ENABLED = "FLAT_TIP_ENABLED"
    private val FLAT_SERVICE_CHARGE_ENABLED = "FLAT_SERVICE_CHARGE_ENABLED"
    private val TIP_AMOUNT = "TIP_AMOUNT"
    private val SERVICE_CHARGE_AMOUNT = "SERVICE_CHARGE_AMOUNT"

    private val KEY_LOGGED_IN_USER_NAME = "name"

    private val IS_LOGIN = "IS_LOGIN"
    private val IS_BANKING_ENABLED = "IS_BANKING_ENABLED"

    private val BASS_KEY_MERCHANT = "bass_key_merchant"


    /**
     * Typed nullable, so the accessors handle it in two ways. Safe-call setters silently skip the
     * write when it is null, while the `!!` accessors throw NullPointerException.
     */
    private val userPreferences: SharedPreferences? =
        context.getSharedPreferences(
            PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )

    /**
     * Removes every key in the file, including tokens, the login flag, stored users and keys. The
     * static Application.currencyCode and MainActivity.currencySymbol keep their values until the
     * next saveLoggedInUser.
     */
    fun clear() {
        userPreferences?.edit()?.clear()?.apply()
    }

    fun getCountryImage(): String? {
        return userPreferences?.getString(COUNTRY_IMAGE, "")
    }

    fun setCountryImage(countryImage: String?) {
        userPreferences?.edit()?.putString(COUNTRY_IMAGE, countryImage)?.apply()
    }

    /**
     * Written as part of saveLoggedInUser, with "£" as the fallback there. It uses `!!`, so it
     * throws instead of skipping when the preferences object is null.
     */
    fun saveCurrencySymbol(currency: String?) {
        userPreferences!!.edit().apply {
            putString(CURRENCY_SYMBOL, currency)
            apply()
        }
    }


    /**
     * String values like this one default to "" when never written, not null. Passing null to the
     * setter removes the key, which makes the getter return "" again.
     */
    fun getUserCountryId(): String? {
        return userPreferences?.getString(USER_COUNTRY_ID, "")
    }

    fun setUserCountryId(userCountryId: String?) {
        userPreferences?.edit()?.putString(USER_COUNTRY_ID, userCountryId)?.apply()
    }

    fun getRestaurantId(): String? {
        return userPreferences?.getString(RESTAURANT_ID, "")
    }

    fun setRestaurantId(restaurantId: String?) {
        userPreferences?.edit()?.putString(RESTAURANT_ID, restaurantId)?.apply()
    }

    /**
     * All the flag getters below follow one pattern. They return false for a key that was never
     * written, and the trailing `!!` throws when userPreferences is null, while the matching
     * setters just do nothing in that case.
     */
    fun isOnFlatAmount(): Boolean {
        return userPreferences?.getBoolean(FLAT_TIP_ENABLED, false)!!
    }

    fun setOnFlatAmount(isOnFlatAmount: Boolean) {
        userPreferences?.edit()?.putBoolean(FLAT_TIP_ENABLED, isOnFlatAmount)?.apply()
    }

    fun isOnFlatServiceCharge(): Boolean {
        return userPreferences?.getBoolean(FLAT_SERVICE_CHARGE_ENABLED, false)!!
    }

    fun setOnFlatServiceCharge(isOnFlatServiceCharge: Boolean) {
        userPreferences?.edit()?.putBoolean(FLAT_SERVICE_CHARGE_ENABLED, isOnFlatServiceCharge)
            ?.apply()
    }

    fun isTipEnabled(): Boolean {
        return userPreferences?.getBoolean(TIP_ENABLED, false)!!
    }

    fun setTipEnabled(isTipEnabled: Boolean) {
        userPreferences?.edit()?.putBoolean(TIP_ENABLED, isTipEnabled)?.apply()
    }

    fun isMotoEnabled(): Boolean {
        return userPreferences?.getBoolean(MOTO_ENABLED, false)!!
    }

    fun setMotoEnabled(isMotoEnabled: Boolean) {
        userPreferences?.edit()?.putBoolean(MOTO_ENABLED, isMotoEnabled)?.apply()
    }

    fun isQrCodeEnable(): Boolean {
        return userPreferences?.getBoolean(QR_CODE_ENABLED, false)!!
    }

    fun setQrCodeEnable(isQrCodeEnable: Boolean) {
        userPreferences?.edit()?.putBoolean(QR_CODE_ENABLED, isQrCodeEnable)?.apply()
    }

    fun isPayByLinkEnable(): Boolean {
        return userPreferences?.getBoolean(PAY_BY_LINK_ENABLED, false)!!
    }

    fun setPayByLinkEnable(isPayByLinkEnable: Boolean) {
        userPreferences?.edit()?.putBoolean(PAY_BY_LINK_ENABLED, isPayByLinkEnable)?.apply()
    }

    fun isCashEnable(): Boolean {
        return userPreferences?.getBoolean(CASH_ENABLED, false)!!
    }

    fun setCashEnable(isCashEnable: Boolean) {
        userPreferences?.edit()?.putBoolean(CASH_ENABLED, isCashEnable)?.apply()
    }

    fun isServiceChargeEnabled(): Boolean {
        return userPreferences?.getBoolean(SERVICE_CHARGE_ENABLED, false)!!
    }

    fun setServiceChargeEnabled(isServiceChargeEnabled: Boolean) {
        userPreferences?.edit()?.putBoolean(SERVICE_CHARGE_ENABLED, isServiceChargeEnabled)?.apply()
    }

    /**
     * Unlike the tip amount's "" default, the service charge amount defaults to "0.0". On a fresh
     * install getTipAmount() gives "" and getServiceChargeAmount() gives "0.0", so code that
     * parses these amounts must handle the empty tip text.
     */
    fun getTipAmount(): String {
        return userPreferences?.getString(TIP_AMOUNT, "")!!
    }

    fun setTipAmount(tipAmount: String) {
        userPreferences?.edit()?.putString(TIP_AMOUNT, tipAmount)?.apply()
    }

    fun getServiceChargeAmount(): String {
        return userPreferences?.getString(SERVICE_CHARGE_AMOUNT, "0.0")!!
    }

    fun setServiceChargeAmount(serviceChargeAmount: String) {
        userPreferences?.edit()?.putString(SERVICE_CHARGE_AMOUNT, serviceChargeAmount)?.apply()
    }


    /**
     * The four upload-name values default to "". They are independent of the four size values
     * below, which are stored under different keys.
     */
    fun getProofIdUploadName(): String? {
        return userPreferences?.getString(PROOF_ID_UPLOAD_NAME, "")
    }

    fun setProofIdUploadName(proofIdUploadName: String?) {
        userPreferences?.edit()?.putString(PROOF_ID_UPLOAD_NAME, proofIdUploadName)?.apply()
    }

    fun getProofAddressUploadName(): String? {
        return userPreferences?.getString(PROOF_ADDRESS_UPLOAD_NAME, "")
    }

    fun setProofAddressUploadName(proofAddressUploadName: String?) {
        userPreferences?.edit()?.putString(PROOF_ADDRESS_UPLOAD_NAME, proofAddressUploadName)
            ?.apply()
    }

    fun getProofIdOwnerName(): String? {
        return userPreferences?.getString(PROOF_ID_UPLOAD_OWNER_NAME, "")
    }

    fun setProofIdOwnerName(proofIdOwnerName: String?) {
        userPreferences?.edit()?.putString(PROOF_ID_UPLOAD_OWNER_NAME, proofIdOwnerName)?.apply()
    }

    fun getProofAddressOwnerName(): String? {
        return userPreferences?.getString(PROOF_ADDRESS_UPLOAD_OWNER_NAME, "")
    }

    fun setProofAddressOwnerName(proofAddressOwnerName: String?) {
        userPreferences?.edit()
            ?.putString(PROOF_ADDRESS_UPLOAD_OWNER_NAME, proofAddressOwnerName)?.apply()
    }

    /**
     * Upload sizes default to 0 when never written. These getters use `!!`, so they throw rather
     * than return 0 if the preferences object is null.
     */
    fun getProofIdUploadSize(): Int {
        return userPreferences!!.getInt(PROOF_ID_UPLOAD, 0)
    }

    fun setProofIdUploadSize(proofIdUploadSize: Int) {
        userPreferences?.edit()?.putInt(PROOF_ID_UPLOAD, proofIdUploadSize)?.apply()
    }

    fun getProofAddressUploadSize(): Int {
        return userPreferences!!.getInt(PROOF_ADDRESS_UPLOAD, 0)
    }

    fun setProofAddressUploadSize(proofAddressUploadSize: Int) {
        userPreferences?.edit()?.putInt(PROOF_ADDRESS_UPLOAD, proofAddressUploadSize)?.apply()

    }

    fun getProofIdUploadOwnerSize(): Int {
        return userPreferences!!.getInt(PROOF_ID_OWNER_UPLOAD, 0)
    }

    fun setProofIdUploadOwnerSize(proofIdUploadOwnerSize: Int) {
        userPreferences?.edit()?.putInt(PROOF_ID_OWNER_UPLOAD, proofIdUploadOwnerSize)?.apply()
    }

    fun getProofAddressUploadOwnerSize(): Int {
        return userPreferences!!.getInt(PROOF_ADDRESS_OWNER_UPLOAD, 0)
    }

    fun setProofAddressUploadOwnerSize(proofAddressUploadOwnerSize: Int) {
        userPreferences?.edit()?.putInt(PROOF_ADDRESS_OWNER_UPLOAD, proofAddressUploadOwnerSize)
            ?.apply()
    }

    /**
     * The login flag is stored apart from the tokens and the user JSON. Setting it to false leaves
     * those in place, while clear() removes all of them.
     */
    fun isLogin(): Boolean {
        return userPreferences?.getBoolean(IS_LOGIN, false)!!
    }

    fun setLogin(isLogin: Boolean) {
        userPreferences?.edit()?.putBoolean(IS_LOGIN, isLogin)?.apply()
    }

    fun isBankingEnable(): Boolean {
        return userPreferences?.getBoolean(IS_BANKING_ENABLED, false)!!
    }

    fun setBankingEnable(isBankingEnable: Boolean) {
        userPreferences?.edit()?.putBoolean(IS_BANKING_ENABLED, isBankingEnable)?.apply()
    }


    /**
     * Reads the two token keys through getToken and adds only those that are present. For example,
     * if only "x-token" was saved, the map has one entry; if neither was saved, the map is empty.
     */
    fun getHeaderTokens(): Map<String, String> {
        val mAuthToken = getToken("x-token")
        val mRefreshToken = getToken("x-refresh-token")

        val headers = HashMap<String, String>()
        if (mAuthToken != null)
            headers["x-token"] = mAuthToken

        if (mRefreshToken != null)
            headers["x-refresh-token"] = mRefreshToken
        return headers
    }

    /**
     * Both values go into one editor, so they are committed together. With Android preferences,
     * putString with a null value removes the key, so saveHeaderTokens(null, null) makes
     * getHeaderTokens() return an empty map.
     */
    fun saveHeaderTokens(xToken: String?, rToken: String?) {
        with(userPreferences!!.edit()) {
            putString("x-token", xToken)
            putString("x-refresh-token", rToken)
            apply()
        }
    }

    /**
     * Returns null for an absent key. It reads any key in the file, not only the two token keys.
     */
    fun getToken(key: String): String? {
        return userPreferences!!.getString(key, null)
    }

    /**
     * Does nothing when the user is null. The nested calls to saveBusiness, saveCurrencySymbol and
     * setCountryImage each open and apply their own editor, so those values are committed before
     * this method's own editor.
     */
    fun saveLoggedInUser(user: User?) {
        if (userPreferences != null && user != null) {
            with(userPreferences.edit()) {
                putString(KEY_LOGGED_IN_USER, Gson().toJson(user))
                putString(KEY_LOGGED_IN_USER_ID, "${user.id}")
                // When selected_business is null, saveBusiness skips the write and the previously
                // stored business stays.
                saveBusiness(user.selected_business)
                // Without a country, the static currency falls back to "GBP" and the symbol to
                // "£". The same "£" fallback is also persisted through saveCurrencySymbol.
                Application.currencyCode = user.country?.currency_code ?: "GBP"
                MainActivity.currencySymbol =  user.country?.currency_symbol ?: "£"
                saveCurrencySymbol(user.country?.currency_symbol ?: "£")
                setCountryImage(user.country?.image ?: "")
                // Only overwritten when both the business and its restaurant_id are non-null.
                // Otherwise the RESTAURANT_ID from an earlier save remains.
                if (user.selected_business != null && user.selected_business?.restaurant_id != null)
                    putString(RESTAURANT_ID, "${user.selected_business!!.restaurant_id}")
                // Commits the user JSON, the id string and the restaurant id together. Reading
                // getLoggedInUser() before this line still returns the previous user.
                apply()
            }
        }
    }

    /**
     * Parses the stored JSON on every call, so each call returns a new object. Changes made to the
     * returned User are not persisted until it is passed to saveLoggedInUser again. Returns null
     * when nothing is stored or when Validators reports the text as empty.
     */
    fun getLoggedInUser(): User? {
        var user: User? = null
        userPreferences?.getString(KEY_LOGGED_IN_USER, null)?.let { userString ->
            if (!Validators.isNullOrEmpty(userString.toNonNullString()))
                user = Gson().fromJson(userString, User::class.java)
        }
        return user
    }

    /**
     * A null business is ignored rather than removing the stored one.
     */
    fun saveBusiness(business: SelectedBusiness?) {
        if (userPreferences != null && business != null) {
            userPreferences.edit().apply {
                putString(KEY_LOGGED_IN_BUSINESS, Gson().toJson(business))
                apply()
            }
        }
    }

    fun getLoggedInBusiness(): SelectedBusiness? {
        var firm: SelectedBusiness? = null
        userPreferences?.getString(KEY_LOGGED_IN_BUSINESS, null)?.let { firmString ->
            if (!Validators.isNullOrEmpty(firmString.toNonNullString())) firm = Gson().fromJson(
                firmString,
                SelectedBusiness::class.java
            )
        }
        return firm
    }

    /**
     * A null reader is not skipped: Gson writes the JSON text null, which getDefaultCardReader
     * parses back to null.
     */
    fun saveDefaultCardReader(businessCardReader: BusinessCardReader?) {
        if (userPreferences != null)
            with(userPreferences.edit()) {
                putString("default_card_reader", Gson().toJson(businessCardReader))
                apply()
            }
    }

    fun getDefaultCardReader(): BusinessCardReader? {
        var cardReader: BusinessCardReader? = null
        userPreferences?.getString("default_card_reader", null)?.toNonNullString()?.let { readerString ->
            if (!Validators.isNullOrEmpty(readerString)) cardReader = Gson().fromJson(
                readerString,
                BusinessCardReader::class.java
            )
        }
        return cardReader
    }

    fun saveDefaultPrinter(printer: String?) {
        if (userPreferences != null) {
            with(userPreferences.edit()) {
                putString(KEY_PRINTER, printer)
                apply()
            }
        }
    }

    /**
     * When the key was never written, the default "zonerich" is returned. saveDefaultPrinter(null)
     * removes the key, after which the getter returns "zonerich" again, so null comes back only
     * for a stored value that Validators reports as empty.
     */
    fun getDefaultPrinter(): String? {
        var printer: String? = null
        userPreferences?.getString(KEY_PRINTER, "zonerich")?.toNonNullString()?.let { printerString ->
            if (!Validators.isNullOrEmpty(printerString)) printer = printerString
        }
        return printer
    }

    /**
     * Returns null while Application.instance.printerStatus is 0. Otherwise it returns the first
     * printer in the stored user's list whose is_default is set, or null if none is. That branch
     * requires a stored logged-in user, because getLoggedInUser() is forced non-null.
     */
    fun getDefaultPrint(): Printer? {
        var printer: Printer? = null
        if (Application.instance.printerStatus == 0)
            return null
        else {
            for (prin in getLoggedInUser()!!.printers)
                if (prin.is_default) {
                    printer = prin
                    break
                }
        }
        return printer
    }

    fun saveMerchantRole(role: Int) {
        userPreferences!!.edit().apply {
            putInt("merchant_role", role)
            apply()
        }
    }

    /**
     * Defaults to 0 when no role was saved.
     */
    fun getMerchantRole(): Int {
        return userPreferences?.getInt("merchant_role", 0)!!
    }

    fun savePurchaseCardItem(purchaseReaderModel: PurchaseReaderModel?) {
        if (userPreferences != null && purchaseReaderModel != null) {
            with(userPreferences.edit()) {
                putString(KEY_PURCHASEREADERMODEL, Gson().toJson(purchaseReaderModel))
                apply()
            }
        }
    }

    /**
     * Never returns null: it builds a new PurchaseReaderModel when the preferences object is null
     * or nothing usable is stored. A null argument to savePurchaseCardItem leaves the old value in
     * place.
     */
    fun getGetPurchaseCardItem(): PurchaseReaderModel {
        return if (userPreferences != null) {
            val model: PurchaseReaderModel
            val item = userPreferences.getString(KEY_PURCHASEREADERMODEL, null)
            if (Validators.isNullOrEmpty(item.toNonNullString()))
                model = PurchaseReaderModel()
            else
                model = Gson().fromJson(item, PurchaseReaderModel::class.java)
            model
        } else PurchaseReaderModel()
    }

    fun saveConnectAccountId(connectId: String) {
        userPreferences!!.edit().apply {
            putString(ACCOUNT_ID_CONNECT, connectId)
            apply()
        }
    }

    /**
     * Defaults to "" and is passed through toNonNullString before returning.
     */
    fun getConnectAccountId(): String? {
        return userPreferences!!.getString(ACCOUNT_ID_CONNECT, "").toNonNullString()
    }

    fun saveBankDetail(bankAccountModel: BankAccountModel?) {
        if (userPreferences != null && bankAccountModel != null) {
            with(userPreferences.edit()) {
                putString(KEY_BANKACCOUNTMODEL, Gson().toJson(bankAccountModel))
                apply()
            }
        }
    }

    /**
     * Follows the same rules as getGetPurchaseCardItem: a fresh BankAccountModel replaces a
     * missing or empty value, and saving null keeps the old one.
     */
    fun getGetBankDetail(): BankAccountModel {
        return if (userPreferences != null) {
            val model: BankAccountModel
            val item = userPreferences.getString(KEY_BANKACCOUNTMODEL, null)
            if (Validators.isNullOrEmpty(item.toNonNullString()))
                model = BankAccountModel()
            else
                model = Gson().fromJson(item, BankAccountModel::class.java)
            model
        } else BankAccountModel()
    }

    fun setAndroidDeviceId(deviceId: String?) {
        userPreferences?.edit()?.putString(KEY_DEVICE_ID, deviceId)?.apply()
    }

    fun getAndroidDeviceId(): String? {
        return userPreferences?.getString(KEY_DEVICE_ID, null)
    }

    /**
     * As with the card reader, a null registration is stored as the JSON text null, and
     * getDeviceRegistration returns null for it.
     */
    fun saveDeviceRegistration(device: DeviceRegistration?) {
        userPreferences?.edit()?.putString("device", Gson().toJson(device))?.apply()
    }

    fun getDeviceRegistration(): DeviceRegistration? {
        var device: DeviceRegistration? = null
        userPreferences?.getString("device", null)?.toNonNullString()?.let { deviceString ->
            if (!Validators.isNullOrEmpty(deviceString)) device = Gson().fromJson(
                deviceString,
                DeviceRegistration::class.java
            )
        }
        return device
    }

    /**
     * The parameter is non-null, so unlike the other object saves there is no null case to skip.
     */
    fun saveConnectAccount(connectAccount: ConnectAccount) {
        if (userPreferences != null) {
            with(userPreferences.edit()) {
                putString(CONNECT_ACCOUNT, Gson().toJson(connectAccount))
                apply()
            }
        }
    }


    fun getConnectAccount(): ConnectAccount? {
        var account: ConnectAccount? = null
        userPreferences?.getString(CONNECT_ACCOUNT, null)?.let { accountString ->
            if (!Validators.isNullOrEmpty(accountString.toNonNullString())) account = Gson().fromJson(
                accountString,
                ConnectAccount::class.java
            )
        }
        return account
    }


    /**
     * Stored and returned as plain text under "AccessPin". It defaults to "".
     */
    fun saveAccessPin(accessPin: String) {
        userPreferences!!.edit().apply {
            putString(ACCESSPIN, accessPin)
            apply()
        }
    }

    fun getAccessPin(): String? {
        return userPreferences!!.getString(ACCESSPIN, "").toNonNullString()
    }

    /**
     * Kept as a String rather than a Boolean, so writers and readers must agree on the exact text
     * that means enabled. It defaults to "". The face-lock value below works the same way.
     */
    fun saveFingerPrintEnabled(fignerPrint: String) {
        userPreferences!!.edit().apply {
            putString(FINGERPRINTENABLED, fignerPrint)
            apply()
        }
    }

    fun getFingerPrintEnabled(): String? {
        return userPreferences!!.getString(FINGERPRINTENABLED, "").toNonNullString()
    }

    fun saveFaceLockEnabled(faceLock: String) {
        userPreferences!!.edit().apply {
            putString(FACELOCKENABLED, faceLock)
            apply()
        }
    }

    fun getFaceLockEnabled(): String? {
        return userPreferences!!.getString(FACELOCKENABLED, "").toNonNullString()
    }

    /**
     * The token is stored under the literal "fcm_token"; passing null removes it, and the getter
     * then returns "".
     */
    fun setUserFCMToken(s: String?) {
        userPreferences!!.apply {
            edit().putString("fcm_token", s).apply()
        }
    }

    fun getUserFCMToken(): String {
        return userPreferences!!.getString("fcm_token", "").toNonNullString()
    }

    fun savePrinterIP(ip: String?) {
        if (userPreferences != null) {
            with(userPreferences.edit()) {
                putString(KEY_PRINTER_IP, ip)
                apply()
            }
        }
    }

    /**
     * Returns null both when the key is absent and when the stored text is judged empty by
     * Validators.
     */
    fun getPrinterIP(): String? {
        var ip: String? = null
        userPreferences?.getString(KEY_PRINTER_IP, null)?.toNonNullString()?.let { printerIP ->
            if (!Validators.isNullOrEmpty(printerIP)) ip = printerIP
        }
        return ip
    }

    fun setRefreshOnResume(isRefreshOnResume: Boolean) {
        userPreferences?.edit()?.apply {
            putBoolean("setRefreshOnResume", isRefreshOnResume)
            apply()
        }
    }

    /**
     * Returns false both when the flag was never written and when the preferences object is null.
     */
    fun isRefreshOnResume(): Boolean {
        return if (userPreferences != null) userPreferences.getBoolean("setRefreshOnResume", false)
        else false
    }


    fun saveBankingInMaintenance(bankingInMaintenance: Boolean) {
        if (userPreferences != null) {
            with(userPreferences.edit()) {
                putBoolean("banking_in_maintenance", bankingInMaintenance)
                apply()
            }
        }
    }

    fun getBankingInMaintenance(): Boolean {
        // Uses short-circuit evaluation, so a null preferences object yields false without reading
        // the key.
        return userPreferences != null && userPreferences.getBoolean("banking_in_maintenance", false)
    }

    /**
     * The key is stored as given under "connect_stripe_public_key_live". The same pattern is used
     * by the other Stripe key and mode setters below.
     */
    fun saveConnectStripePublicKeyLive(publicKey: String?) {
        userPreferences?.let { pref ->
            pref.edit().apply {
                putString("connect_stripe_public_key_live", publicKey).apply()
            }
        }
    }

    /**
     * Passes a null default straight into toNonNullString, so the result for a missing key is
     * whatever that helper makes of null.
     */
    fun getConnectStripePublicKeyLive(): String? {
        return userPreferences?.getString(
            "connect_stripe_public_key_live", null).toNonNullString()
    }


    fun saveConnectStripePrivateKeyLive(privateKey: String?) {
        userPreferences?.let { pref ->
            pref.edit().apply {
                putString("connect_stripe_private_key_live", privateKey).apply()
            }
        }
    }

    fun getConnectStripePrivateKeyLive(): String? {
        return userPreferences?.getString(
            "connect_stripe_private_key_live", null).toNonNullString()
    }



    fun saveConnectStripePrivateTest(privateKey: String?) {
        userPreferences?.let { pref ->
            pref.edit().apply {
                putString("connect_stripe_private_key_test", privateKey).apply()
            }
        }
    }

    fun getConnectStripePrivateTest(): String? {
        return userPreferences?.getString(
            "connect_stripe_private_key_test", null).toNonNullString()
    }



    fun saveConnectPublicTest(publicKey: String?) {
        userPreferences?.let { pref ->
            pref.edit().apply {
                putString("connect_stripe_public_key_test", publicKey).apply()
            }
        }
    }

    fun getConnectPublicTest(): String? {
        return userPreferences?.getString(
            "connect_stripe_public_key_test", null).toNonNullString()
    }

    /**
     * The mode is free text that sits beside the four key values. Nothing in this class relates it
     * to which key pair is read.
     */
    fun saveStripeMode(mode: String?) {
        userPreferences?.let { pref ->
            pref.edit().apply {
                putString("connect_stripe_mode", mode).apply()
            }
        }
    }

    fun getStripeMode(): String? {
        return userPreferences?.getString(
            "connect_stripe_mode", null).toNonNullString()
    }



    /**
     * A null merchant is stored as the JSON text null, which getBassBusiness turns back into null.
     */
    fun saveBassBusiness(merchant: SelectedBusiness?) {
        userPreferences?.let { pref ->
            pref.edit().apply {
                putString(BASS_KEY_MERCHANT, Gson().toJson(merchant)).apply()
                apply()
            }
        }
    }

    /**
     * The return inside the inner let leaves the function directly with the parsed value or null.
     * The final return null covers a null preferences object or a missing key.
     */
    fun getBassBusiness(): SelectedBusiness? {
        userPreferences?.let { pref ->
            pref.getString(BASS_KEY_MERCHANT, null)?.let { merchantString ->
                return if (Validators.isNullOrEmpty(merchantString.toNonNullString())) null else Gson().fromJson(merchantString,
                    SelectedBusiness::class.java
                )
            }
        }
        return null
    }


    /*
     * Property forms of the getters and setters above, as the Kotlin screens read and write them
     * (myPreferences.loggedInUser, myPreferences.login = false, ...). Each one goes through the
     * function of the same meaning; the JVM names keep them apart from those functions. Values that
     * the functions already never leave null are typed non-null here.
     */

    val accessPin: String
        @JvmName("propertyAccessPin") get() = getAccessPin().toNonNullString()

    var androidDeviceId: String?
        @JvmName("propertyAndroidDeviceId") get() = getAndroidDeviceId()
        @JvmName("propertyAndroidDeviceId") set(value) = setAndroidDeviceId(value)

    val bassBusiness: SelectedBusiness?
        @JvmName("propertyBassBusiness") get() = getBassBusiness()

    val connectAccount: ConnectAccount?
        @JvmName("propertyConnectAccount") get() = getConnectAccount()

    val connectAccountId: String
        @JvmName("propertyConnectAccountId") get() = getConnectAccountId().toNonNullString()

    val connectPublicTest: String
        @JvmName("propertyConnectPublicTest") get() = getConnectPublicTest().toNonNullString()

    val connectStripePrivateKeyLive: String
        @JvmName("propertyConnectStripePrivateKeyLive") get() = getConnectStripePrivateKeyLive().toNonNullString()

    val connectStripePrivateTest: String
        @JvmName("propertyConnectStripePrivateTest") get() = getConnectStripePrivateTest().toNonNullString()

    val connectStripePublicKeyLive: String
        @JvmName("propertyConnectStripePublicKeyLive") get() = getConnectStripePublicKeyLive().toNonNullString()

    val countryImage: String?
        @JvmName("propertyCountryImage") get() = getCountryImage()

    /**
     * Inherits getDefaultPrint's rules, including the printerStatus check and the need for a
     * stored logged-in user.
     */
    val defaultPrint: Printer?
        @JvmName("propertyDefaultPrint") get() = getDefaultPrint()

    val defaultPrinter: String?
        @JvmName("propertyDefaultPrinter") get() = getDefaultPrinter()

    val deviceRegistration: DeviceRegistration?
        @JvmName("propertyDeviceRegistration") get() = getDeviceRegistration()

    val fingerPrintEnabled: String
        @JvmName("propertyFingerPrintEnabled") get() = getFingerPrintEnabled().toNonNullString()

    /**
     * Keeps the doubled "get" from getGetBankDetail in its name, so callers read it as
     * getBankDetail.
     */
    val getBankDetail: BankAccountModel
        @JvmName("propertyGetBankDetail") get() = getGetBankDetail()

    val getPurchaseCardItem: PurchaseReaderModel
        @JvmName("propertyGetPurchaseCardItem") get() = getGetPurchaseCardItem()

    val isBankingEnable: Boolean
        @JvmName("propertyIsBankingEnable") get() = isBankingEnable()

    val isCashEnable: Boolean
        @JvmName("propertyIsCashEnable") get() = isCashEnable()

    val isMotoEnabled: Boolean
        @JvmName("propertyIsMotoEnabled") get() = isMotoEnabled()

    val isOnFlatAmount: Boolean
        @JvmName("propertyIsOnFlatAmount") get() = isOnFlatAmount()

    val isOnFlatServiceCharge: Boolean
        @JvmName("propertyIsOnFlatServiceCharge") get() = isOnFlatServiceCharge()

    val isPayByLinkEnable: Boolean
        @JvmName("propertyIsPayByLinkEnable") get() = isPayByLinkEnable()

    val isQrCodeEnable: Boolean
        @JvmName("propertyIsQrCodeEnable") get() = isQrCodeEnable()

    val isServiceChargeEnabled: Boolean
        @JvmName("propertyIsServiceChargeEnabled") get() = isServiceChargeEnabled()

    val isTipEnabled: Boolean
        @JvmName("propertyIsTipEnabled") get() = isTipEnabled()

    val loggedInBusiness: SelectedBusiness?
        @JvmName("propertyLoggedInBusiness") get() = getLoggedInBusiness()

    val loggedInUser: User?
        @JvmName("propertyLoggedInUser") get() = getLoggedInUser()

    var login: Boolean
        /**
         * Both accessors are renamed. The setter's default JVM name, setLogin, would otherwise
         * clash with the setLogin function.
         */
        @JvmName("propertyLogin") get() = isLogin()
        @JvmName("propertyLogin") set(value) = setLogin(value)

    val merchantRole: Int
        @JvmName("propertyMerchantRole") get() = getMerchantRole()

    val printerIP: String?
        @JvmName("propertyPrinterIP") get() = getPrinterIP()

    var proofAddressOwnerName: String?
        @JvmName("propertyProofAddressOwnerName") get() = getProofAddressOwnerName()
        @JvmName("propertyProofAddressOwnerName") set(value) = setProofAddressOwnerName(value)

    var proofAddressUploadName: String?
        @JvmName("propertyProofAddressUploadName") get() = getProofAddressUploadName()
        @JvmName("propertyProofAddressUploadName") set(value) = setProofAddressUploadName(value)

    var proofIdOwnerName: String?
        @JvmName("propertyProofIdOwnerName") get() = getProofIdOwnerName()
        @JvmName("propertyProofIdOwnerName") set(value) = setProofIdOwnerName(value)

    var proofIdUploadName: String?
        @JvmName("propertyProofIdUploadName") get() = getProofIdUploadName()
        @JvmName("propertyProofIdUploadName") set(value) = setProofIdUploadName(value)

    var proofAddressUploadOwnerSize: Int
        @JvmName("propertyProofAddressUploadOwnerSize") get() = getProofAddressUploadOwnerSize()
        @JvmName("propertyProofAddressUploadOwnerSize") set(value) = setProofAddressUploadOwnerSize(value)

    var proofAddressUploadSize: Int
        @JvmName("propertyProofAddressUploadSize") get() = getProofAddressUploadSize()
        @JvmName("propertyProofAddressUploadSize") set(value) = setProofAddressUploadSize(value)

    var proofIdUploadOwnerSize: Int
        @JvmName("propertyProofIdUploadOwnerSize") get() = getProofIdUploadOwnerSize()
        @JvmName("propertyProofIdUploadOwnerSize") set(value) = setProofIdUploadOwnerSize(value)

    var proofIdUploadSize: Int
        @JvmName("propertyProofIdUploadSize") get() = getProofIdUploadSize()
        @JvmName("propertyProofIdUploadSize") set(value) = setProofIdUploadSize(value)

    var refreshOnResume: Boolean
        @JvmName("propertyRefreshOnResume") get() = isRefreshOnResume()
        @JvmName("propertyRefreshOnResume") set(value) = setRefreshOnResume(value)

    val serviceChargeAmount: String
        @JvmName("propertyServiceChargeAmount") get() = getServiceChargeAmount().toNonNullString()

    val stripeMode: String
        @JvmName("propertyStripeMode") get() = getStripeMode().toNonNullString()

    /**
     * On a fresh install this is "", while serviceChargeAmount is "0.0".
     */
    val tipAmount: String
        @JvmName("propertyTipAmount") get() = getTipAmount().toNonNullString()

    var userCountryId: String?
        @JvmName("propertyUserCountryId") get() = getUserCountryId()
        @JvmName("propertyUserCountryId") set(value) = setUserCountryId(value)

    val userFCMToken: String
        /**
         * No conversion is needed here, because getUserFCMToken already returns a non-null String.
         */
        @JvmName("propertyUserFCMToken") get() = getUserFCMToken()
}
