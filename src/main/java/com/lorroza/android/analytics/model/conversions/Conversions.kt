/*
 * Immutable value grouping conversion results: overall totals, a list of series, and per-button
 * and per-form breakdowns.
 */
package com.lorroza.android.analytics.model.conversions

import com.lorroza.android.analytics.model.DataModel

data class Conversions(val totals: ConversionTotals,
                       val series: List<ConversionSeries>,
                       val buttons: List<Button>,
                       val forms: List<Form>) : DataModel
