package com.alviria.data.model

/**
 * Earnings of the business for a period ("day_type") against the period before: sales and refund
 * totals (decimal strings), their previous values and differences, the transactions, and the
 * points of the sales chart.
 */
data class EarningSummaryModel(
    var total_transactions: String? = null,
    var gross_sales: String? = null,
    var previous_gross_sales: String? = null,
    var difference_gross_sales: String? = null,
    var total_refund: String? = null,
    var total_refund_amount: String? = null,
    var previous_total_refund_amount: String? = null,
    var difference_total_refund_amount: String? = null,
    var transactionList: List<MerchantCardTransaction> = ArrayList(),
    var graph_report: List<GraphDataModel> = ArrayList(),
    var previous_graph_report: List<GraphDataModel> = ArrayList(),
)
