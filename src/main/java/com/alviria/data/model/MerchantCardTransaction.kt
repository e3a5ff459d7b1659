package com.alviria.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * A card (or cash) transaction of the business, also used for payouts and withdrawals. The
 * transaction lists add day header rows of the same type with [viewType] 1 and the day in
 * [transaction_date_time] (card rows) or [dateHeader] (cash rows). Amounts are in minor units (pence).
 */
data class MerchantCardTransaction(
    var id: String? = null,
    var txn_id: String? = null,
    var amount: Float = 0f,
    var status: String? = null,
    var reporting_category: String? = null,
    var description: String? = null,
    var descriptor: String? = null,
    var email: String? = null,
    var card_number: String? = null,
    var card_brand: String? = null,
    /** How the payment was taken (card reader, MOTO, link ...) and where (terminal id). */
    var service: String? = null,
    var source: String? = null,
    /** "1" for a cash transaction, "0" for a card one (set by the activity list). */
    var pageType: String? = null,
    var transaction_date_time: String? = null,
    var created_at: String? = null,
    var total_refund_amount: Float = 0f,
    var withdrawal_fee: Float = 0f,
    var total_amount: Float = 0f,
    var direct_stripe_transaction: DirectStripeTransaction? = null,
    var viewType: Int = 0,
    var dateHeader: String? = null,
    /** The row is ticked for archiving / unarchiving in the activity list. */
    var checked: Boolean = false,
    // the merchant's counter to a dispute, filled in over the counter-dispute steps
    var winSelectedTitle: String? = null,
    var productSalesSelected: String? = null,
    var product_description: String? = null,
    var selectedFileType: String? = null,
    var selectedFilePath: String? = null,
    var mimeTYpe: String? = null,
) : Parcelable {

    /** The evidence file picked for the dispute, kept as its path (so the model stays plain JSON). */
    var selectedFile: File?
        get() = selectedFilePath?.let { File(it) }
        set(value) {
            selectedFilePath = value?.path
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    companion object {
        @JvmField
        val CREATOR = JsonParcelableCreator(MerchantCardTransaction::class.java)
    }
}

/**
 * The Stripe side of a transaction; for a disputed one its dispute reason, status and the days
 * left to answer.
 */
data class DirectStripeTransaction(
    var reason: String? = null,
    var status: String? = null,
    var days_to_response: String? = null,
)
