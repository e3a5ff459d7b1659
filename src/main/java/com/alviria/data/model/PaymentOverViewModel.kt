package com.alviria.data.model

/**
 * Payment overview of a restaurant's dashboard: takings and number of payments.
 */
data class PaymentOverViewModel(
    var total_amount: Float = 0f,
    var total_transactions: Int = 0,
)
