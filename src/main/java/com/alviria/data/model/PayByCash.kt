package com.alviria.data.model

/**
 * A cash payment taken by the business on this device.
 */
data class PayByCash(
    var business_id: String = "",
    var amount: String = "",
    var description: String = "",
    var device_id: String = "",
)
