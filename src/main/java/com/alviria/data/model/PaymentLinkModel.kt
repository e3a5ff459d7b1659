package com.alviria.data.model

/**
 * Answer of the call that creates (or resends) a payment link.
 */
data class PaymentLinkModel(
    var paymentMessageModel: PaymentMessageModel? = null,
)

/**
 * The payment message (link) created: its id (used to resend it) and the link the customer opens.
 */
data class PaymentMessageModel(
    var id: Int = 0,
    var payment_link: String? = null,
)
