package com.alviria.data.model

import java.io.Serializable

/**
 * A proof document uploaded by the user: its type ("Passport", "Bank Statement", ...).
 */
data class ProofModel(
    var type: String? = null
) : Serializable
