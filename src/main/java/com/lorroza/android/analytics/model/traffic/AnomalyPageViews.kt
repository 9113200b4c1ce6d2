package com.lorroza.android.analytics.model.traffic

/**
 * Data class to represent the page views for an anomaly report
 *
 * @property name name of page that is affected
 * @property path path to page in website
 * @property value visits to page per anomaly date
 */
data class AnomalyPageViews(
    val path: String, val name: String, val value: Int
)
