package com.alviria.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A country as the countries list gives it. Also used for plain labels (e.g. business types) made
 * with only [countryName], which then is the [name] too.
 */
data class Country(
    var id: String = "",
    var countryName: String? = null,
    var name: String? = countryName,
    var phone_code: String? = null,
    var currency_code: String? = null,
    var currency_symbol: String? = null,
    var currency_name: String? = null,
    var image: String? = null,
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    /** The label shown in lists and spinners. */
    override fun toString(): String = name ?: countryName ?: ""

    companion object {
        @JvmField
        val CREATOR = JsonParcelableCreator(Country::class.java)
    }
}
