package com.alviria.data.model

/**
 * The error body the server sends with a failed answer.
 */
data class ApiError(
    var message: String = "",
)
