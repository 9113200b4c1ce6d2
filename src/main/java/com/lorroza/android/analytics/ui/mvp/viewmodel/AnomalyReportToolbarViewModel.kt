/*
 * Plain title and subtitle strings for the anomaly report toolbar.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyReportToolbarViewModel(
    val title: String,
    val subtitle: String
)
