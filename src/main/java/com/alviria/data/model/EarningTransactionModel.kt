package com.alviria.data.model

/**
 * A row of the earnings summary: a value (the amount or count shown, given as title), the kind of
 * sales it is (given as subTitle, e.g. "Gross sales"), the change against the previous period and
 * whether it went up.
 */
class EarningTransactionModel(
    title: String = "",
    subTitle: String = "",
    var percentage: String = "",
    var isIncrease: Boolean = false,
    var previous_sales: String = "",
    var difference_sales: String = "",
) {
    /** The value shown in the row. */
    var amount: String = title

    /** What the value is, e.g. "Gross sales". */
    var sales_type: String = subTitle
}
