package com.lorroza.android.analytics.model.traffic

import com.lorroza.android.analytics.model.ComparisonType

/**
 * Class for representing comparison data for traffic
 *
 * @property type type of comparison (previous period or previous year)
 * @property percentageChanges the percentage changes of the comparison data for a traffic view
 * @property totals the totals for a traffic overview
 * @property series the change in the metric as a series per unit (ie, per day)
 * @property startDate the start date of the comparison in Unix time (epoch milliseconds)
 * @property endDate the end date of the comparison in Unix time (epoch milliseconds)
 */
class TrafficComparison(
    val type: ComparisonType,
    val percentageChanges: TrafficPercentageChanges,
    val totals: TrafficOverviewMetricValues,
    val series: List<TrafficOverviewMetricSeriesDataPoint>,
    val startDate: Long,
    val endDate: Long
)
