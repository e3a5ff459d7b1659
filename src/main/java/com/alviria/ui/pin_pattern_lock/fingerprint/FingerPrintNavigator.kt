package com.alviria.ui.pin_pattern_lock.fingerprint

/**
 * Clicks bound in fragment_finger_print: back, skip and enable.
 */
interface FingerPrintNavigator {
    fun onBackButtonClicked()
    fun onSkipButtonClicked()
    fun onEnableButtonClicked()
}
