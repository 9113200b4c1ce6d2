package com.lorroza.android.analytics.model.traffic

import com.lorroza.android.analytics.model.DataModel

/**
 * Data class to represent an anomaly report for a given day in traffic
 *
 * @property date date of anomaly report
 * @property totalValue total daily impact from a slice by values EX. $20000
 * @property pageViews page views of the anomaly report
 * @property changes list of percentage change on slices by day
 * @property totalViews total daily impact from visitors EX. 500
 * @property totalChange total daily impact from a slice by percentage
 */
data class AnomalyReport(
    val date: Long,
    val totalValue: Int,
    val pageViews: List<AnomalyPageViews>,
    val changes: List<AnomalyChanges>?,
    val totalViews: Int,
    val totalChange: Int
) : DataModel
