package com.alviria.data.model

/**
 * The fee the server charges for an outgoing BaaS transfer of a given amount.
 */
data class FeeCalculateModel(
    var fees: String? = null,
)
