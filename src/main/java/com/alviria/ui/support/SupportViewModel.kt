package com.alviria.ui.support

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The support screen lists contact options; the view model carries the navigator the layout's back click goes to.
 */
class SupportViewModel @Inject constructor() : BaseViewModel<SupportNavigator>()
