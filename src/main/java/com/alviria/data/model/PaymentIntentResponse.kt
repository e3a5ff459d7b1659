package com.alviria.data.model

/**
 * Answer of the calls that create a Stripe payment intent (card, MOTO, link, hardware order).
 */
data class PaymentIntentResponse(
    var paymentIntentModel: PaymentIntentModel = PaymentIntentModel(),
)

/**
 * The payment intent: its id and the client secret the device confirms the payment with.
 */
data class PaymentIntentModel(
    var id: String? = null,
    var client_secret: String = "",
)
