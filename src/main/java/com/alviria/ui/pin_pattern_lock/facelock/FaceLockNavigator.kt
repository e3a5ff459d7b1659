package com.alviria.ui.pin_pattern_lock.facelock

/**
 * Clicks bound in fragment_face_lock: back, skip and enable.
 */
interface FaceLockNavigator {
    fun onBackButtonClicked()
    fun onSkipButtonClicked()
    fun onEnableButtonClicked()
}
