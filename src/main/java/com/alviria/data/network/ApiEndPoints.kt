/*
 * Holds the backend endpoint addresses as strings on a companion object. Most fields are absolute
 * URLs, each built once by joining UBSIDI_BASE_URL() to a relative path when the companion is
 * first initialized. A few stay relative: SITESETTINGSRMS, SITESETTINGRMS, RMS_POSTCODE and
 * MERCHANT_SEND_RECEIPT. Because the values are computed at initialization, setting the base-URL
 * property later only affects new calls to UBSIDI_BASE_URL(), not these fields. Any code can
 * reassign the var fields at runtime.
 */
package com.alviria.data.network

class ApiEndPoints {
    companion object {

        /**
         * Every absolute endpoint below is built from this value. It ends in "/", so each joined
         * path is written without a leading one. For example, adding "api/topup-transactions"
         * gives ".../V2/public/api/topup-transactions". The system property "alviria.baseUrl"
         * (e.g. a local stand-in server) replaces the default when it is set.
         */
        fun UBSIDI_BASE_URL():String{
            return System.getProperty("alviria.baseUrl") ?: "https://www.partner-finance.example/V2/public/"
        }

        /**
         * These two paths differ only in the trailing slash. The slash form lets a further
         * segment, such as an id, be appended directly. Neither includes the base URL.
         */
        const val SITESETTINGSRMS: String = "api/site-settings"
        const val SITESETTINGRMS: String = "api/site-settings/"

        /**
         * Values that end in "/" are prefixes that callers extend with more segments. Several
         * fields hold identical strings: this one and FETCH_BALANCE_BAAS; BUSINESS_CARD_BALANCE,
         * CARD_UNBLOCK and CARD_BLOCK; and the "api/finance-users/" group starting at send_otp.
         */
        var BASS_FINANCIAL_ACCOUNT: String = UBSIDI_BASE_URL() + "api/baas-financial-accounts/"
        var ISSUING_LOAD: String = UBSIDI_BASE_URL() + "api/issuing-disputes/load"
        var BUSINESS_CARD_BALANCE: String = UBSIDI_BASE_URL() + "api/issuing-cards/"
        var ISSUING_CARDS_LIST: String = UBSIDI_BASE_URL() + "api/issuing-cards"
        var TOPUPTRANSACTION: String = UBSIDI_BASE_URL() + "api/topup-transactions"

        var BASS_BANK_ACCOUNTS: String = UBSIDI_BASE_URL() + "api/baas-bank-accounts/"

        var ISSUING_TRANSACTIONS_LIST: String =
            UBSIDI_BASE_URL() + "api/issuing-authorizations"


        var TRANSACTION_REPORT: String =
            UBSIDI_BASE_URL() + "api/finance/wallet-transaction-fetch-count"
        var TRANSACTION_REPORT_EXPORT: String =
            UBSIDI_BASE_URL() + "api/finance/wallets-transactions-export"
        var POUCH_REPORT_EXPORT: String =
            UBSIDI_BASE_URL() + "api/pouch-histories/export"
        var POUCH_COUNT: String =
            UBSIDI_BASE_URL() + "api/pouch-histories/count"

        var WALLET_TRANSACTION: String =
            UBSIDI_BASE_URL() + "api/finance/wallet-transaction-fetch"
        var CARDS_LIST: String = UBSIDI_BASE_URL() + "api/finance/cards-fetch"
        /**
         * This path sits under "merchant/" rather than "api/", giving
         * ".../V2/public/merchant/businesses/".
         */
        var MERCHANT_BUSINESSES: String = UBSIDI_BASE_URL() + "merchant/businesses/"

        var send_otp: String = UBSIDI_BASE_URL() + "api/finance-users/"

        var GET_PIN: String = UBSIDI_BASE_URL() + "api/finance/get-pin/"

        var CARD_UNBLOCK: String = UBSIDI_BASE_URL() + "api/issuing-cards/"
        var GET_BALANCE: String = UBSIDI_BASE_URL() + "api/finance/get-balance/"
        var GET_BANK_BALANCE: String = UBSIDI_BASE_URL() + "api/finance-users/"

        var ADD_EDIT_BENEFICIARY: String = UBSIDI_BASE_URL() + "api/finance-users/"
        var BANKING_REQUEST: String = UBSIDI_BASE_URL() + "api/banking-requests"
        var BANKING_REQUEST_COUNT: String = UBSIDI_BASE_URL() + "api/banking-requests/count"
        var TAP_TO_PAY_REQUESTS: String = UBSIDI_BASE_URL() + "api/tap-to-pay-requests"
        var BENEFICIARIES_LIST: String = UBSIDI_BASE_URL() + "api/finance-users/"

        var BANK_TRANSACTION_LIST: String = UBSIDI_BASE_URL() + "api/finance-users/"

        var CARD_BLOCK: String = UBSIDI_BASE_URL() + "api/issuing-cards/"

        var POUCH_HISTORIES: String = UBSIDI_BASE_URL() + "api/pouch-histories"
        var WALLET_LIST: String = UBSIDI_BASE_URL() + "api/finance/wallets-fetch"

        var POUCH_WALLET_TRANSFER: String =
            UBSIDI_BASE_URL() + "api/pouch-histories/wallet-transfer"
        var POUCH_WALLET_LOAD: String = UBSIDI_BASE_URL() + "api/pouch-histories/wallet-load"
        var POUCH_BANK_TRANSFER: String = UBSIDI_BASE_URL() + "api/pouch-histories/bank-transfer"
        var POUCH_BANK_LOAD: String = UBSIDI_BASE_URL() + "api/pouch-histories/bank-load"

        /**
         * This path has no "api/" segment, so it resolves to ".../V2/public/issuing-pin".
         */
        var ISSUING_PIN: String = UBSIDI_BASE_URL() + "issuing-pin"
        var VERIFY_BANK: String = UBSIDI_BASE_URL() + "api/baas-bank-accounts/"
        var ubsidiBuild: Boolean = true
        var BASS_SCHEDULE_PAYMENT: String = UBSIDI_BASE_URL() + "api/baas-payout-requests/"

        /**
         * The base URL is not prepended here, so the caller must supply the host.
         */
        var RMS_POSTCODE: String = "api/postcodes/find/"
        var ADD_BANK_ACCOUNT: String = UBSIDI_BASE_URL() + "api/baas-bank-accounts/"
        var BAAS_RECIPIENTS: String = UBSIDI_BASE_URL() + "api/baas-recipients/"
        var BASS_TRANSACTIONS: String = UBSIDI_BASE_URL() + "api/baas-bank-transactions/"
        var BASS_BUSINESS_API: String = UBSIDI_BASE_URL() + "api/baas-businesses/"
        var FETCH_BALANCE_BAAS: String = UBSIDI_BASE_URL() + "api/baas-financial-accounts/"
        /**
         * This is a relative template, not a usable URL. The caller must substitute both
         * placeholders, {business_id} and {id}, and must supply the base address.
         */
        const val MERCHANT_SEND_RECEIPT = "merchant/businesses/{business_id}/card-transactions/{id}/send-receipt"

    }
}
