package com.alviria.data.model

/**
 * A company found by its company number, with its registered office address.
 */
data class LookUpAddressDetail(
    var company_name: String? = null,
    var registered_office_address: RegisteredOfficeAddress? = null,
)

data class RegisteredOfficeAddress(
    var address_line_1: String? = null,
    var address_line_2: String? = null,
    var locality: String? = null,
    var postal_code: String? = null,
)
