package com.lorroza.android.analytics.model.traffic

import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.DataModel
import com.lorroza.android.analytics.model.DateRange
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.commerce.CommerceTops

/**
 * Class for representing traffic overview data.
 *
 * @property totals the totals over the selected period for each metric available to show (see
 *           [TrafficOverviewMetricValues] for details on metrics)
 * @property series the metric values as a series of data points over time
 * @property comparison comparison data (see [TrafficComparison] for explanation)
 * @property granularity the granularity by which the analytics data is split
 * @property validGranularities valid ways that a user can view the data (granularities)
 * @property validComparisons the other period that a user can compare data against (previous period
 *           or previous year)
 * @property dateRange the date range that the user can request data for
 * @property top the top list of product and source breakdowns
 * @property anomalyContextVisits the list of aggregated 'visits' by day for use while making decisions around
 * displaying anomaly information
 */
class TrafficOverview(
    val totals: TrafficOverviewMetricValues,
    val series: List<TrafficOverviewMetricSeriesDataPoint>,
    val comparison: TrafficComparison?,
    val granularity: Granularity,
    val validGranularities: List<Granularity>,
    val validComparisons: List<ComparisonType>,
    val dateRange: DateRange,
    val top: CommerceTops,
    val anomalyContextVisits: List<Int>
) : DataModel
