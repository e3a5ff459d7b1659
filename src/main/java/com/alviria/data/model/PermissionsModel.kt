package com.alviria.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * What a role ("admin" or "supervisor") may do in the business. A flag left null counts as denied.
 */
data class PermissionsModel(
    var role: String? = null,
    var payworks: Boolean? = null,
    var pay_by_link: Boolean? = null,
    var qr_code: Boolean? = null,
    var cash: Boolean? = null,
    var moto_service: Boolean? = null,
    var report: Boolean? = null,
    var earnings: Boolean? = null,
    var withdraw: Boolean? = null,
    var dispute: Boolean? = null,
    var refund: Boolean? = null,
    var archive: Boolean? = null,
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    companion object {
        @JvmField
        val CREATOR = JsonParcelableCreator(PermissionsModel::class.java)
    }
}
