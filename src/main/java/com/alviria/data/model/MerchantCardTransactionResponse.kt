package com.alviria.data.model

/**
 * One page of card or cash transactions, with the count of all transactions in the period.
 */
data class MerchantCardTransactionResponse(
    var total: Int = 0,
    var data: ArrayList<MerchantCardTransaction> = ArrayList(),
)
