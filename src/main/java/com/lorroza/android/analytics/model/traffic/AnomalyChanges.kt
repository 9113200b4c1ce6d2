package com.lorroza.android.analytics.model.traffic

/**
 * Data class to represent the anomaly changes for an anomaly report in traffic
 *
 * @property name display name of a change
 * @property value value of change
 * @property changes children of the parent value
 * @property change change of value versus earlier day
 * @property type display type (currency)
 */
data class AnomalyChanges(
    val change: Int, val name: String, val changes: List<AnomalyChanges>?, val type: String, val value: Int
)
