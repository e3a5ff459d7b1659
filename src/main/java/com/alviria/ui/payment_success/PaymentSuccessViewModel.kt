package com.alviria.ui.payment_success

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * Carries the navigator that the success layout's back, settings and take-another clicks reach.
 */
class PaymentSuccessViewModel @Inject constructor() : BaseViewModel<PaymentSuccessNavigator>()
