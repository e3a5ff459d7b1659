package com.alviria.data.model

/**
 * One line of a sales report: what it is and its value, both as shown.
 */
data class TransactionSummaryDynamic(
    var title: String? = null,
    var value: String? = null,
)
