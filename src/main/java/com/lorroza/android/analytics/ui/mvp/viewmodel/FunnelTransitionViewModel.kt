/*
 * Holds a funnel transition's text label with its start and end percentages.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class FunnelTransitionViewModel(
        val percentageLabel: String,
        val startPercentage: Float,
        val endPercentage: Float

)
