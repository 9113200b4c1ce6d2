/*
 * Holds one funnel step's integer label, its preformatted total text and its percentage.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class FunnelStepViewModel(
        val label: Int,
        val total: String,
        val percentage: Float
)
