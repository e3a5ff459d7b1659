package com.alviria.data.model

/**
 * A payee (recipient) of the business's BaaS account, with the bank accounts it can be paid to.
 */
data class MyPayeModel(
    var id: String? = null,
    var display_name: String? = null,
    var contact_email: String? = null,
    var phone: String? = null,
    /** The payee's id at the banking provider. */
    var s_recipient_id: String? = null,
    var bank_accounts: ArrayList<BankDetail>? = null,
) {
    /** The payee as a list/spinner shows it. */
    override fun toString(): String = display_name ?: ""
}
