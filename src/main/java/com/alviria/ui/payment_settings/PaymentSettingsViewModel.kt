package com.alviria.ui.payment_settings

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The settings are read and written by the fragment through MyPreferences, so the view model
 * only carries the navigator that the layout's clicks reach.
 */
class PaymentSettingsViewModel @Inject constructor() : BaseViewModel<PaymentSettingsNavigator>()
