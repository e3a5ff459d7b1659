package com.alviria.data.model

/**
 * A choice in a role or filter list: id/name to show, value to send, and whether it is picked.
 */
data class UserRole(
    var id: String = "",
    var name: String = "",
    var value: String = "",
    var isSelected: Boolean = false,
)
