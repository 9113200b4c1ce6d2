/*
 * Holds the list of line chart card models for anomaly data.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class AnomalyViewModel(val items: List<LineChartCardViewModel>)
