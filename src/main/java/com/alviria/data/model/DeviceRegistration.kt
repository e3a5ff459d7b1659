package com.alviria.data.model

/**
 * This device's registration with a business; the device may be used once its status is
 * "approved".
 */
data class DeviceRegistration(
    var id: String? = null,
    var business_id: String? = null,
    var device_id: String? = null,
    var device_token: String? = null,
    var device_type: String? = null,
    var service_type: String? = null,
    var status: String? = null,
    /** The device may use the banking (card and bank) features. */
    var caller_id: Boolean = false,
)
