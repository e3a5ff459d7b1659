package com.alviria.ui.dispute.counter_dispute_step1

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The first counter step collects its choices into the dispute model in the fragment; the view
 * model carries the navigator the layout's clicks go to.
 */
class CounterDisputeStep1ViewModel @Inject constructor() : BaseViewModel<CounterDisputeStep1Navigator>()
