package com.alviria.data.model

/**
 * A card-reader connection token.
 */
data class TokenModel(
    var secret: String? = null
)
