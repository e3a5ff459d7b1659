package com.alviria.data.model

/**
 * One bar of the sales chart: the period it covers (e.g. "Jan 2024" / "Monday") and the revenue.
 */
data class GraphDataModel(
    var schedule: String? = null,
    var schedule_string: String? = null,
    var revenue: String? = null,
)
