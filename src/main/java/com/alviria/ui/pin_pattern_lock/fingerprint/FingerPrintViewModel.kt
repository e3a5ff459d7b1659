package com.alviria.ui.pin_pattern_lock.fingerprint

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * Biometric set-up runs in the fragment; the model carries the navigator for the bound clicks.
 */
class FingerPrintViewModel @Inject constructor() : BaseViewModel<FingerPrintNavigator>()
