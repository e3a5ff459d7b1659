package com.alviria.ui.report

/**
 * Clicks of the report filter screen (date fields and the report type picker) that its layout sends to the fragment.
 */
interface ReportNavigator {
    fun onFromDateClicked()
    fun onToDateClicked()
    fun onTypeOfReportClicked()
}
