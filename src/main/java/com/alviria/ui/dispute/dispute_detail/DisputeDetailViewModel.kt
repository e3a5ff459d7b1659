package com.alviria.ui.dispute.dispute_detail

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The detail shows the dispute it was given; the view model carries the navigator the layout's
 * clicks go to.
 */
class DisputeDetailViewModel @Inject constructor() : BaseViewModel<DisputeDetailNavigator>()
