/*
 * Builds the navigation action from the report screen to the report view screen, carrying the two
 * dates and the selected type as string arguments. Callers can get it only through the companion
 * factory, because both the constructor and the data class are private.
 */
package com.alviria.ui.report

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alviria.R

class ReportDirections private constructor() {
  private data class ActionReportToViewReport(
    val fromDate: String,
    val toDate: String,
    val selectedType: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_report_to_viewReport

    /**
     * Each read builds a new Bundle from the three stored values, using fixed string keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("from_date", this.fromDate)
        result.putString("to_date", this.toDate)
        result.putString("selected_type", this.selectedType)
        return result
      }
  }

  companion object {
    fun actionReportToViewReport(
      fromDate: String,
      toDate: String,
      selectedType: String,
    ): NavDirections = ActionReportToViewReport(fromDate, toDate, selectedType)
  }
}
