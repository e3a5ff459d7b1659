package com.alviria.ui.hardware

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * Carries the navigator that the hardware layout's back click reaches.
 */
class HardwareViewModel @Inject constructor() : BaseViewModel<HardwareNavigator>()
