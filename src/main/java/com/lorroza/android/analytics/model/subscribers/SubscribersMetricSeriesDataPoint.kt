/*
 * Holds one timestamped point of a subscriber metric series, with its values carrying the
 * subscriber count.
 */
package com.lorroza.android.analytics.model.subscribers

import com.lorroza.android.analytics.model.MetricSeriesDataPoint

data class SubscribersMetricSeriesDataPoint(
    override val date: Long,
    override val values: SubscribersMetricValues)
    : MetricSeriesDataPoint
