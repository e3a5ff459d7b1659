package com.alviria.ui.merchant_activation

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The activation notice reads the stored business in the fragment; the model carries the navigator for the bound clicks.
 */
class MerchantActivationViewModel @Inject constructor() : BaseViewModel<MerchantActivationNavigator>()
