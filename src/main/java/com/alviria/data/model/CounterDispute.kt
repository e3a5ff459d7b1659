package com.alviria.data.model

import java.io.File

/**
 * The merchant's answer to a dispute on a card transaction: the evidence texts, the choices made
 * and the files (receipt, other evidence, customer communication) of type [mimeType] ("pdf" or an
 * image).
 */
data class CounterDispute(
    var business_id: String? = null,
    var transaction_id: String? = null,
    var product_description: String? = null,
    var customer_email_address: String? = null,
    var customer_name: String? = null,
    var billing_address: String? = null,
    var refund_policy_disclosure: String? = null,
    var additionalDetail: String? = null,
    var whyShouldWinSelectedValue: String? = null,
    var productServiceSelectedValue: String? = null,
    var mimeType: String? = null,
    var receipt: File? = null,
    var uncategorized_file: File? = null,
    var customer_communication: File? = null,
)
