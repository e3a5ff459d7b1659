package com.alviria.ui.pin_pattern_lock.pin

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The PIN is checked against MyPreferences in the fragment; the model carries the navigator for the bound back click.
 */
class PinViewModel @Inject constructor() : BaseViewModel<PinNavigator>()
