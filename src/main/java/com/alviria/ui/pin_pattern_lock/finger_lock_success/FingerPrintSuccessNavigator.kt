package com.alviria.ui.pin_pattern_lock.finger_lock_success

/**
 * Clicks bound in fragment_finger_print_success.
 */
interface FingerPrintSuccessNavigator {
    fun onBackButtonClicked()
}
