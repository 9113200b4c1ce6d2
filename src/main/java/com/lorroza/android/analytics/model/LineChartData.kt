package com.lorroza.android.analytics.model

import com.lorroza.android.analytics.business.AggregationMetric

/**
 * Pre-calculated data to be ready for display in a line chart.
 */
data class LineChartData(val items: List<LineChartItem>) {

    /**
     * A single item to be displayed in the line chart
     * @property xLabel The X-Axis label for this data point
     * @property xLabelOffsetRatio = Represents the ratio that this data point should be offset by, given that chart
     * will be drawn out from -> to in index 0..n of this item list. The ratio represents how far into the data point width
     * the actual time period that this data point represents "starts".
     * @property anomalies The set of metrics that contains anomalies
     */
    data class LineChartItem(
        val xLabel: String,
        val xLabelOffsetRatio: Float,
        val timestamp: Long,
        val endRangeTimestamp: Long,
        val dataPoints: Map<AggregationMetric, Number>,
        val displayValues: Map<AggregationMetric, String>?,
        val anomalies: Set<AggregationMetric>
    )

}
