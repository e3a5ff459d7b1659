package com.alviria.ui.purchase.delivery_address

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The delivery address is kept with the stored cart item by the fragment; the view model carries
 * the navigator the layout's clicks go to.
 */
class DeliveryAddressBasicDetailViewModel @Inject constructor() :
    BaseViewModel<DeliveryAddressBasicDetailNavigator>()
