/*
 * Keeps aggregate conversion figures separately for buttons and for forms, each as
 * ConversionMetricValues.
 */
package com.lorroza.android.analytics.model.conversions

data class ConversionTotals(
    val buttonTotals: ConversionMetricValues,
    val formTotals: ConversionMetricValues
)
