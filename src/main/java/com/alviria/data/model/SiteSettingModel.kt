package com.alviria.data.model

/**
 * One site setting as the settings list of the payment screens reads it.
 */
data class SiteSettingModel(
    var key: String? = null,
    var value: String? = null,
)
