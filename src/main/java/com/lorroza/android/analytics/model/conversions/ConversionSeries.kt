package com.lorroza.android.analytics.model.conversions

/**
 * Buttons and forms listed together under one localMillis value.
 */
data class ConversionSeries(
    val localMillis: Float,
    val buttons: List<Button>,
    val forms: List<Form>
)
