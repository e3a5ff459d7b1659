package com.alviria.data.model

/**
 * A dispute raised on an issuing card transaction, sent as the multipart fields of the dispute
 * request. Which fields are set depends on the reason (fraudulent, not received, duplicate, not as
 * described, cancelled, other).
 */
data class DisputeIssuingModel(
    var transaction: String? = null,
    var card_id: String? = null,
    var duplicate_description: String? = null,
    var return_description: String? = null,
    var reason: String? = null,
    var explanation: String? = null,
    var expected_at: String? = null,
    var canceled_at: String? = null,
    var cancellation_description: String? = null,
    var additional_documentation: String? = null,
    var returned_at: String? = null,
    var received_at: String? = null,
    var product_description: String? = null,
    var original_transaction: String? = null,
    var cancellation_reason: String? = null,
    var product_type: String? = null,
    var return_status: String? = null,
    var cancellation_policy_provided: Boolean? = null,
    var evidence_type: String? = null,
)
