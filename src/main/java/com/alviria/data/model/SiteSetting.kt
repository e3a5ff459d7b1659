package com.alviria.data.model

/**
 * One site setting (key and value), e.g. "connect_stripe_mode" or "banking_maintenance_mode".
 * Two settings are equal when their keys are, so a list can be searched with a setting holding
 * only the key.
 */
class SiteSetting(
    var key: String? = null,
    var value: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SiteSetting) return false
        return key == other.key
    }

    override fun hashCode(): Int = key?.hashCode() ?: 0

    override fun toString(): String = "SiteSetting(key=$key, value=$value)"
}
