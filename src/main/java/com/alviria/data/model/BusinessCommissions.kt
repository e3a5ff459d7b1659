package com.alviria.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The fees the business pays on transfers: wallet/bank transfers (flat or percentage, with a
 * minimum and a charge back) and BaaS outgoing payments. A type is "flat" or "percentage".
 */
data class BusinessCommissions(
    var transfer_charge: Float = 0f,
    var transfer_charge_type: String? = null,
    var transfer_charge_back: Float = 0f,
    var minimum_transfer_charge: Float = 0f,
    var wallet_transfer_charge: Float = 0f,
    var wallet_transfer_charge_type: String? = null,
    var baas_out_fee: Float = 0f,
    var baas_out_fee_type: String? = null,
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    companion object {
        @JvmField
        val CREATOR = JsonParcelableCreator(BusinessCommissions::class.java)
    }
}
