package com.alviria.ui.hardware

/**
 * Actions of the hardware screen.
 */
interface HardwareNavigator {
    fun onBackButtonClicked()
}
