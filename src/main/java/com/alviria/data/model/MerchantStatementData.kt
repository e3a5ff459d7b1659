package com.alviria.data.model

/**
 * Answer of the payout invoices call: the statements of the period.
 */
data class MerchantStatementData(
    var statementList: List<MerchantStatement>? = null
)
