package com.alviria.ui.pin_pattern_lock.finger_lock_success

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * Carries the navigator for the bound back click of the fingerprint success sheet.
 */
class FingerPrintSuccessViewModel @Inject constructor() : BaseViewModel<FingerPrintSuccessNavigator>()
