package com.alviria.ui.caxton_module

/**
 * One choice of a dispute selector (dispute type, product type, return status, policy): the
 * [title] and [subtTitle] shown in the row, the [key] sent to the server, and whether the row is
 * the [selected] one (shown as a filled radio).
 */
class DisputeSelectionModel(
    val title: String,
    val subtTitle: String,
    val key: String,
    var selected: Boolean = false
) {
    val isSelected: Boolean
        get() = selected
}
