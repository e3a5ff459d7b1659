package com.alviria.ui.hardware

/**
 * Told when an input dialog closes: the confirmed value, or null when the dialog was cancelled.
 */
fun interface DialogDismissListener {
    fun onDialogDismiss(value: String?)
}
