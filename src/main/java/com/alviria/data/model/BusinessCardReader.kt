/*
 * Describes one card reader registered to the business and lets it travel in Bundles as a single
 * JSON string, written by writeJson and read back with Gson.
 */
package com.alviria.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A card reader registered to the business.
 */
data class BusinessCardReader(
    var id: String? = null,
    var label: String? = null,
    var serial_number: String? = null,
    var device_type: String? = null,
    var status: String? = null,
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    companion object {
        // @JvmField makes CREATOR a plain static field, which Android's Parcelable loading looks
        // up by name.
        @JvmField
        val CREATOR = JsonParcelableCreator(BusinessCardReader::class.java)
    }
}
