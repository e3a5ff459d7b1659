package com.alviria.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The business's bank account that payouts go to (the business's default bank, the external
 * account of the connect account, the bank detail screen's form).
 */
data class BankAccountModel(
    var id: String? = null,
    var business_id: String? = null,
    var connect_account_id: String? = null,
    var account_holder_name: String? = null,
    var account_number: String? = null,
    var sort_code: String? = null,
    var bank_name: String? = null,
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    companion object {
        @JvmField
        val CREATOR = JsonParcelableCreator(BankAccountModel::class.java)
    }
}
