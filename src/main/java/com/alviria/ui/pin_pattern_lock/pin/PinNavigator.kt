package com.alviria.ui.pin_pattern_lock.pin

/**
 * The back image of fragment_pin is bound to onBackButtonClicked; Pin starts the biometric prompt itself through onFaceDetectClicked.
 */
interface PinNavigator {
    fun onBackButtonClicked()
    fun onFaceDetectClicked()
}
