/*
 * Sealed base for bar chart cards; subclasses may override chart and timestamp.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

sealed class BaseBarChartCardViewModel(
        open val chart: BarChartViewModel,
        open val timestamp: String?) : ViewModel
