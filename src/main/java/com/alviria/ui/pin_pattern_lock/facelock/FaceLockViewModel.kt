package com.alviria.ui.pin_pattern_lock.facelock

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * Biometric set-up runs in the fragment; the model carries the navigator for the bound clicks.
 */
class FaceLockViewModel @Inject constructor() : BaseViewModel<FaceLockNavigator>()
