/*
 * Holds one business's settings, service flags, contact and receipt text, role permissions,
 * default bank and commission data, with defaults so Gson or a plain call can build it from
 * nothing. It also carries a hand-written Parcelable implementation. writeToParcel writes every
 * property in declaration order, and the Parcel constructor reads them back by position into the
 * primary constructor. Nullable nested objects get a 0/1 presence int before them, and the card
 * reader list gets its size first. Adding, removing or reordering a property means changing both
 * sides in the same way, or every later value is read from the wrong place.
 */
package com.alviria.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Several defaults are not empty: the two print options are the strings "false" and "true" rather
 * than Booleans. The admin and supervisor PermissionsModel defaults differ only in their last two
 * Boolean arguments. default_bank and business_commissions start as freshly built objects.
 */
data class SelectedBusiness(

    var auto_customer_print: String? = "false",
    var auto_merchant_print: String? = "true",

    var baas_id : String? = "",

    var access_number: String? = null,
    var id :String? = null,
    var name :String? = null,
    var stripe_mode :String? = null ,
    var image_url :String? = null ,
    var pouch_weight :String? = null ,

    var tip : Boolean = false,
    var merchant_service : Boolean = false,
    var online_service : Boolean = false,
    var epos_service : Boolean = false,
    var disabled :Boolean = false,
    var issuing_service : Boolean = false,
    var pouch_service :Boolean = false,
    var load_bank : Boolean = false,
    var baas_transfer :Boolean = false,
    var load_wallet :Boolean = false,
    var connect_service :Boolean = false,
    var statement_description :String? = null ,
    var default_baas_id :String? =null ,
    var statement_descriptor :String? = null ,
    var finance_user_id :String? = null,
    var finance_user_phone_number :String? = null,
    var s_account_id :String? = null ,
    var s_location_id :String? = null ,

    var contact_numbers :String? = null,
    var trade_name :String? = null,
    var admin_password :String? = null,
    var supervisor_password :String? = null,
    var address :String? = null,
    var city :String? = null,
    var door_no :String? = null,
    var country : Country? = null,
    var state :String? = null,
    var postcode :String? = null,
    var email :String? = null,
    var type :String? = null,
    var restaurant_id :String? = null,
    var footer_a :String? = null,
    var footer_b :String? = null,
    var header_a :String? = null,
    var header_b :String? = null,
    var image :String? = null,
    var created_at :String? = null,
    var restaurant_name :String? = null,
    var card_readers: ArrayList<BusinessCardReader> = ArrayList(),

    @SerializedName("send_receipt")
    var send_receipt : Boolean = false,
    var admin_permissions: PermissionsModel? = PermissionsModel("admin",
        true,false,false,false,true,true,true,true,
        true,true,true),
    var supervisor_permissions: PermissionsModel? = PermissionsModel("supervisor",
        true,false,false,false,true,true,true,true,
        true,false,false),
    @SerializedName("default_bank")
    var default_bank: BankAccountModel? = BankAccountModel(),

    @SerializedName("country_id")
    var country_id: String = "",

    @SerializedName("joining_date")
    var joining_date: String = "",

    @SerializedName("business_commissions")
    var business_commissions: BusinessCommissions = BusinessCommissions(),

    var currency: String? = null,
    var own_website: Boolean = false,
    var manual_payout: Boolean = false

) : Parcelable {

    // A companion object named CREATOR produces the static CREATOR field that Android looks up to
    // rebuild a Parcelable. Both of its methods only delegate.
    companion object CREATOR : Parcelable.Creator<SelectedBusiness> {
        override fun createFromParcel(parcel: Parcel): SelectedBusiness {
            return SelectedBusiness(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<SelectedBusiness?> {
            return arrayOfNulls(size)
        }
    }

    // The arguments are positional, so the nth read fills the nth primary-constructor parameter.
    // Booleans come back from ints, so a 1 written for tip = true reads as 1 != 0, which is true.
    // For country, permissions and default_bank, a leading 0 yields null and any other int means
    // the object's own fields follow. The card reader count drives repeat, so a count of 0 gives
    // an empty list.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(), // statement_description
        parcel.readString(), // default_baas_id
        parcel.readString(), // statement_descriptor
        parcel.readString(), // finance_user_id
        parcel.readString(), // finance_user_phone_number
        parcel.readString(), // s_account_id
        parcel.readString(), // s_location_id
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        arrayListOf<BusinessCardReader>().apply { repeat(parcel.readInt()) { this.add(BusinessCardReader.CREATOR.createFromParcel(parcel)) } },
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else PermissionsModel.CREATOR.createFromParcel(parcel), //admin
        if (parcel.readInt() == 0) null else PermissionsModel.CREATOR.createFromParcel(parcel), //supervisor
        if (parcel.readInt() == 0) null else BankAccountModel.CREATOR.createFromParcel(parcel), //default_bank
        parcel.readString()!!,
        parcel.readString()!!,
        BusinessCommissions.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
        ) {
    }

    // Returning 0 marks that no special contents, such as file descriptors, are flattened into the
    // parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the read order in the Parcel constructor. Each nested object writes
    // its own fields inline with the same flags.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(auto_customer_print)
        parcel.writeString(auto_merchant_print)
        parcel.writeString(baas_id)
        parcel.writeString(access_number)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(stripe_mode)
        parcel.writeString(image_url)
        parcel.writeString(pouch_weight)
        // Write boolean values as integers
        parcel.writeInt(if (tip) 1 else 0)
        // The eleven flags from tip to connect_service are written as 1 or 0 in a fixed run. The
        // constructor reads exactly eleven ints at this point.
        parcel.writeInt(if (merchant_service) 1 else 0)
        parcel.writeInt(if (online_service) 1 else 0)
        parcel.writeInt(if (epos_service) 1 else 0)
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeInt(if (issuing_service) 1 else 0)
        parcel.writeInt(if (pouch_service) 1 else 0)
        parcel.writeInt(if (load_bank) 1 else 0)
        parcel.writeInt(if (baas_transfer) 1 else 0)
        parcel.writeInt(if (load_wallet) 1 else 0)
        parcel.writeInt(if (connect_service) 1 else 0)
        parcel.writeString(statement_description) // statement_description
        parcel.writeString(default_baas_id) // default_baas_id
        parcel.writeString(statement_descriptor) // statement_descriptor
        parcel.writeString(finance_user_id) // finance_user_id
        parcel.writeString(finance_user_phone_number) // finance_user_phone_number
        parcel.writeString(s_account_id) // s_account_id
        parcel.writeString(s_location_id) // s_location_id
        parcel.writeString(contact_numbers)
        parcel.writeString(trade_name)
        parcel.writeString(admin_password)
        parcel.writeString(supervisor_password)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(door_no)
        // Handle the country object
        if (this.country == null) parcel.writeInt(0)
        else {
            // The 1 marker tells the reader a Country follows. The !! only runs in this branch,
            // after the null check.
            parcel.writeInt(1)
            this.country!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(state)
        parcel.writeString(postcode)
        parcel.writeString(email)
        parcel.writeString(type)
        parcel.writeString(restaurant_id)
        parcel.writeString(footer_a)
        parcel.writeString(footer_b)
        parcel.writeString(header_a)
        parcel.writeString(header_b)
        parcel.writeString(image)
        parcel.writeString(created_at)
        parcel.writeString(restaurant_name)
            // The size goes first so the reader knows how many readers to rebuild. With an empty
            // list, only the 0 is written.
            parcel.writeInt(card_readers.size)
            card_readers.forEach {
                it.writeToParcel(parcel, flags)
            }
        // send_receipt sits between the card readers and the permission markers, matching the read
        // order.
        parcel.writeInt(if (send_receipt) 1 else 0)
            // Handle the admin and supervisor permissions objects
      if (this.admin_permissions == null) parcel.writeInt(0)
        else {
            // The admin and supervisor permissions each get their own marker. A null admin writes
            // 0 and skips straight to the supervisor marker, so each one is null or present on its
            // own.
            parcel.writeInt(1)
          this.admin_permissions?.writeToParcel(parcel, flags)
        }

        if (this.supervisor_permissions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            this.supervisor_permissions?.writeToParcel(parcel, flags)
        }

        // default_bank follows the same marker rule, so it can be null even though it defaults to
        // a new BankAccountModel.
        if (this.default_bank == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            this.default_bank?.writeToParcel(parcel, flags)
        }
        // country_id and joining_date are non-null properties, so a real string is written here.
        // That is what the reader's !! on these two reads relies on.
        parcel.writeString(country_id)
        parcel.writeString(joining_date)
        // business_commissions is non-null, so it is written without a presence marker. The reader
        // calls createFromParcel directly, with no int check.
        this.business_commissions.writeToParcel(parcel, flags)
        parcel.writeString(currency)
        parcel.writeInt(if (own_website) 1 else 0)
        // manual_payout is the last value written. It matches the final readInt in the
        // constructor.
        parcel.writeInt(if (manual_payout) 1 else 0)
    }

}
