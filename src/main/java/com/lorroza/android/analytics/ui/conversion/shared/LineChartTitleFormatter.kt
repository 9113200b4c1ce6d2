/*
 * Maps an aggregation metric and a time granularity to the string resource ID of a line chart's
 * title. The object holds no state, and its single lookup uses two nested when expressions: the
 * outer picks the metric and the inner picks the granularity. Ten metrics are mapped, each to five
 * granularities. Any other metric throws at runtime.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import androidx.annotation.StringRes
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.model.Granularity

object LineChartTitleFormatter {

    /**
     * JvmStatic lets Java callers write LineChartTitleFormatter.getChartTitleRes(...) directly
     * instead of going through INSTANCE. StringRes lets lint check that the returned Int is only
     * used where a string resource ID is expected.
     */
    @JvmStatic
    @StringRes
    fun getChartTitleRes(metric: AggregationMetric, granularity: Granularity): Int {
        // The result is the ID itself, not resolved text, so the caller must still load the string
        // from its own resources. For example, REVENUE with WEEKLY gives R.string.revenue_by_week,
        // and ORDERS with HOURLY gives R.string.orders_by_hour.
        return when (metric) {
            AggregationMetric.REVENUE -> {
                // None of the inner when expressions has an else branch, so the compiler requires
                // each one to cover every Granularity value. Adding a granularity therefore fails
                // to compile until all ten blocks gain a branch for it.
                when (granularity) {
                    Granularity.HOURLY -> R.string.revenue_by_hour
                    Granularity.DAILY -> R.string.revenue_by_day
                    Granularity.WEEKLY -> R.string.revenue_by_week
                    Granularity.MONTHLY -> R.string.revenue_by_month
                    Granularity.YEARLY -> R.string.revenue_by_year
                }
            }
            AggregationMetric.UNITS -> {
                when (granularity) {
                    Granularity.HOURLY -> R.string.units_by_hour
                    Granularity.DAILY -> R.string.units_by_day
                    Granularity.WEEKLY -> R.string.units_by_week
                    Granularity.MONTHLY -> R.string.units_by_month
                    Granularity.YEARLY -> R.string.units_by_year
                }
            }
            AggregationMetric.ORDERS -> {
                when (granularity) {
                    Granularity.HOURLY -> R.string.orders_by_hour
                    Granularity.DAILY -> R.string.orders_by_day
                    Granularity.WEEKLY -> R.string.orders_by_week
                    Granularity.MONTHLY -> R.string.orders_by_month
                    Granularity.YEARLY -> R.string.orders_by_year
                }
            }
            AggregationMetric.VISITS -> {
                when (granularity) {
                    Granularity.HOURLY -> R.string.visits_by_hour
                    Granularity.DAILY -> R.string.visits_by_day
                    Granularity.WEEKLY -> R.string.visits_by_week
                    Granularity.MONTHLY -> R.string.visits_by_month
                    Granularity.YEARLY -> R.string.visits_by_year
                }
            }
            // The resource names for this metric use the prefix conv_rate rather than the full
            // enum name, so the key cannot be built from the metric name.
            AggregationMetric.CONVERSION_RATE -> {
                when (granularity) {
                    Granularity.HOURLY -> R.string.conv_rate_by_hour
                    Granularity.DAILY -> R.string.conv_rate_by_day
                    Granularity.WEEKLY -> R.string.conv_rate_by_week
                    Granularity.MONTHLY -> R.string.conv_rate_by_month
                    Granularity.YEARLY -> R.string.conv_rate_by_year
                }
            }
            AggregationMetric.AOV -> {
                when (granularity) {
                    Granularity.HOURLY -> R.string.aov_by_hour
                    Granularity.DAILY -> R.string.aov_by_day
                    Granularity.WEEKLY -> R.string.aov_by_week
                    Granularity.MONTHLY -> R.string.aov_by_month
                    Granularity.YEARLY -> R.string.aov_by_year
                }
            }
            AggregationMetric.RPV -> {
                when (granularity) {
                    Granularity.HOURLY -> R.string.rpv_by_hour
                    Granularity.DAILY -> R.string.rpv_by_day
                    Granularity.WEEKLY -> R.string.rpv_by_week
                    Granularity.MONTHLY -> R.string.rpv_by_month
                    Granularity.YEARLY -> R.string.rpv_by_year
                }
            }
            AggregationMetric.VISITORS -> {
                when (granularity) {
                    Granularity.HOURLY -> R.string.visitors_by_hour
                    Granularity.DAILY -> R.string.visitors_by_day
                    Granularity.WEEKLY -> R.string.visitors_by_week
                    Granularity.MONTHLY -> R.string.visitors_by_month
                    Granularity.YEARLY -> R.string.visitors_by_year
                }
            }

            // VIEWS is paired with resources prefixed pageviews, so the enum name and the resource
            // key differ here as well.
            AggregationMetric.VIEWS -> {
                when (granularity) {
                    Granularity.HOURLY -> R.string.pageviews_by_hour
                    Granularity.DAILY -> R.string.pageviews_by_day
                    Granularity.WEEKLY -> R.string.pageviews_by_week
                    Granularity.MONTHLY -> R.string.pageviews_by_month
                    Granularity.YEARLY -> R.string.pageviews_by_year
                }
            }

            // A metric with no block falls through to the else branch below and throws
            // IllegalArgumentException naming that metric. Unlike a missing granularity, a missing
            // metric is only caught at runtime, so a new metric that needs a chart title must get
            // its own block here.
            AggregationMetric.SUBSCRIBERS -> {
                when (granularity) {
                    Granularity.HOURLY -> R.string.subscribers_by_hour
                    Granularity.DAILY -> R.string.subscribers_by_day
                    Granularity.WEEKLY -> R.string.subscribers_by_week
                    Granularity.MONTHLY -> R.string.subscribers_by_month
                    Granularity.YEARLY -> R.string.subscribers_by_year
                }
            }
            else -> throw IllegalArgumentException("Unsupported Metric: $metric")
        }
    }
}
