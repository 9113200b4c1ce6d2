/*
 * A timestamped point in a metric series, with values readable per metric.
 */
package com.lorroza.android.analytics.model

interface MetricSeriesDataPoint {
    val date: Long
    val values: MetricValues
}
