package com.alviria.data.model

/**
 * Metadata of a financial account: the nickname the merchant gave it.
 */
data class MetDataModel(
    val nickname: String? = null
)
