package com.alviria.ui.report

import com.alviria.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The report filter screen keeps its choices in the fragment; the view model only carries the navigator the layout's clicks go to.
 */
class ReportViewModel @Inject constructor() : BaseViewModel<ReportNavigator>()
