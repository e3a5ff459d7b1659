package com.alviria.data.model

/**
 * The sales report of a business for a period: totals, and (when asked for with dynamic=1) the
 * report lines as title/value pairs.
 */
data class TransactionSummary(
    var gross_sales: String? = null,
    var total_refund_amount: String? = null,
    var net_sales: String? = null,
    var total_transactions: String? = null,
    var summary_dynamic: ArrayList<TransactionSummaryDynamic> = ArrayList(),
)
