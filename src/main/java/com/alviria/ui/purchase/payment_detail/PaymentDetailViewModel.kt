package com.alviria.ui.purchase.payment_detail

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * Payment detail entry is validated in the fragment; the view model carries the navigator the layout's back click goes to.
 */
class PaymentDetailViewModel @Inject constructor() : BaseViewModel<PaymentDetailNavigator>()
