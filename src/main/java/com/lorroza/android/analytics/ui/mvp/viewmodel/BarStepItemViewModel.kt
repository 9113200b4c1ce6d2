/*
 * Carries one bar chart table row: its label, display text and nullable fill.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class BarStepItemViewModel(
        val label: String,
        val valueText: String,
        val fillPercentage: Float?) : BarChartTableItemViewModel()
