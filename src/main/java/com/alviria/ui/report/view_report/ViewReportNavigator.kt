package com.alviria.ui.report.view_report

/**
 * Clicks of the report result screen that its layout sends to the fragment.
 */
interface ViewReportNavigator {
    fun onBackButtonClicked()
}
