/*
 * Holds one bank account record; every field is nullable and defaults to null except archived,
 * which starts false.
 */
package com.alviria.data.model

data class BankDetail(
    var id: String? = null,
    var restaurant_id: String? = null,
    var bank_name: String? = null,
    var account_name: String? = null,
    var account_type: String? = null,
    var type: String? = null,
    var account_number: String? = null,
    var sort_code: String? = null,
    var status: String? = null,
    var account_holder_name: String? = null,
    var confirmation_of_payee: String? = null,
    var last4: String? = null,
    var created: String? = null,
    var archived: Boolean = false,
) {
    override fun toString(): String {
        // Shows only the holder name and the last four digits; a null field prints as the literal
        // text null.
        return "$account_holder_name • XXXX$last4"
    }
}
