/*
 * Describes one tracked button: identity, display text, target URL, overlay flag and its
 * conversion figures.
 */
package com.lorroza.android.analytics.model.conversions

data class Button(
    val id: String,
    val metrics: ConversionMetricValues,
    val path: String,
    val buttonText: String,
    val clickthroughUrl: String,
    val isOverlay: Boolean
)
