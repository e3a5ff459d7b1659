package com.alviria.data.model

/**
 * A payout statement of the business for a period (also the answer of a refund): its gross total
 * and the card transactions it pays out.
 */
data class MerchantStatement(
    var id: String? = null,
    var from_date: String? = null,
    var to_date: String? = null,
    var gross_total: Float = 0f,
    var payout_invoice_raw: PayoutInvoiceRaw = PayoutInvoiceRaw(),
)

/** The transactions a statement covers. */
data class PayoutInvoiceRaw(
    var transactionList: ArrayList<MerchantCardTransaction> = ArrayList()
)
