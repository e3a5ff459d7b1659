package com.alviria.ui.dispute.counter_dispute_success

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The success screen only closes the counter flow; the view model carries the navigator the
 * layout's done click goes to.
 */
class CounterDisputeSuccessViewModel @Inject constructor() : BaseViewModel<CounterDisputeSuccessNavigator>()
