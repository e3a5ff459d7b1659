package com.alviria.data.model

/**
 * Answer of the recent payment links call: the links, wrapped in data.
 */
data class ListOfRecentPaymentMessageModel(
    var data: ArrayList<PaymentLink> = ArrayList()
)
