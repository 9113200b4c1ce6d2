/*
 * Pairs one search keyword with the metric values recorded for it.
 */
package com.lorroza.android.analytics.model.googlesearch

data class GoogleMetricKeywords(
    var keyword: String,
    var metrics: GoogleSearchMetricValues
)
