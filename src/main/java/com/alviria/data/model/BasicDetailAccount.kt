/*
 * Carries an account holder's personal, contact and address details, mapped through SerializedName
 * to snake_case JSON keys.
 */
package com.alviria.data.model

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin generates a no-argument constructor, so Gson can keep
 * these defaults for keys missing from the JSON.
 */
data class BasicDetailAccount(
    @SerializedName("name") val name: String = "",
    @SerializedName("first_name") val first_name: String = "",
    @SerializedName("last_name") val last_name: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("id_number") var id_number: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("dob") var dob: String = "",
    @SerializedName("phone_number") val phone_number: String = "",
    @SerializedName("line1") val line1: String = "",
    @SerializedName("line2") val line2: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("state") val state: String = "",
    @SerializedName("postal_code") val postal_code: String = "",
    @SerializedName("owner") val owner: String = "0",
    @SerializedName("representative") val representative: String = "0",
    @SerializedName("url") val url: String = "https://www.partner-shop.example",
    @SerializedName("mcc") val mcc: String = "",
    @SerializedName("tax_id") val tax_id: String = "111",
    @SerializedName("executive") val executive: String = "0",
    @SerializedName("director") val director: String = "0",
)
