/*
 * Immutable record pairing one form's conversion metrics with its path, button text, form name and
 * overlay flag.
 */
package com.lorroza.android.analytics.model.conversions

data class Form(val id: String,
                val metrics: ConversionMetricValues,
                val path: String,
                val buttonText: String,
                val formName: String,
                val isOverlay: Boolean)
