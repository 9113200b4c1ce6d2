/*
 * Groups the buttons and forms reported for one local-time timestamp within a conversion series.
 */
package com.lorroza.android.analytics.model.conversions

data class ConversionSeries(
    val localMillis: Long,
    val buttons: List<Button>,
    val forms: List<Form>
)
