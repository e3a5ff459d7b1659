/*
 * Holds the bank details of one financial address; every field is nullable, so callers must handle
 * missing values.
 */
package com.alviria.data.model

data class FinancialAddressesModel(
    val id: String?,
    val account_number: String?,
    val account_holder_name: String?,
    val routing_number: String?,
    val swift_code: String?,
    val bank_name: String?,
    val last4: String?,
    val status: String?
)
