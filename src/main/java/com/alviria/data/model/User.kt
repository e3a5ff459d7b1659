package com.alviria.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The merchant user: login and contact details, home address, uploaded proofs, printers, and the
 * business currently selected. The server's answers to the login, sign-up and profile calls carry
 * it; the sign-up screens fill one and pass it on between steps.
 */
data class User(
    var id: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var username: String? = null,
    var email: String? = null,
    var login_email: String? = null,
    var contact_emails: String? = null,
    var contact_numbers: String = "",
    var phone_number: String? = null,
    var password: String? = null,
    var otp: String? = null,
    var country_id: String? = null,
    var country: Country? = null,
    var door_no: String = "",
    var residential_address: String = "",
    var city: String = "",
    var postcode: String = "",
    var disabled: Boolean = false,
    var id_proofs: ArrayList<ProofModel> = ArrayList(),
    var address_proofs: ArrayList<ProofModel> = ArrayList(),
    var printers: ArrayList<Printer> = ArrayList(),
    var selected_business: SelectedBusiness? = null,
) : Parcelable {

    /**
     * A new user from the sign-up form: the e-mail is the login and the contact e-mail, the phone
     * the contact number, and [country] the id of the chosen country ("" when none was chosen).
     */
    constructor(
        firstName: String,
        lastName: String,
        email: String,
        username: String,
        country: String,
        phone: String,
        password: String,
    ) : this(
        first_name = firstName,
        last_name = lastName,
        username = username,
        email = email,
        login_email = email,
        contact_emails = email,
        contact_numbers = phone,
        phone_number = phone,
        password = password,
        country_id = country,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    companion object {
        @JvmField
        val CREATOR = JsonParcelableCreator(User::class.java)
    }
}
