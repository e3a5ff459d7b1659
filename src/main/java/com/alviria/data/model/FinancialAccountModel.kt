package com.alviria.data.model

import com.alviria.utils.Validators
import com.alviria.utils.toNonNullString

data class FinancialAccountModel(
    val id: String?,
    val metadata: MetDataModel?,
    val financial_addresses: FinancialAddressesModel?,
    val status: String?
) {

    // Shows the account holder name, followed by the nickname in brackets when one is set
    override fun toString(): String {
        // A null metadata and an empty nickname both fall back to the bare holder name.
        return metadata?.let {
            // No space before the bracket, so holder "A" with nickname "B" gives "A(B)".
            if (!Validators.isNullOrEmpty(it.nickname.toNonNullString())) "${financial_addresses?.account_holder_name.toNonNullString()}(${it.nickname})"
            else {
                "${financial_addresses?.account_holder_name.toNonNullString()}"
            }

        } ?: kotlin.run {
            "${financial_addresses?.account_holder_name.toNonNullString()}"
        }

    }
}
