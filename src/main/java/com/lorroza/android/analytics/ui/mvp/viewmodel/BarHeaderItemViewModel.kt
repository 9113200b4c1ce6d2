/*
 * Header row of a bar chart table, with a title and a subtitle string.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

internal data class BarHeaderItemViewModel(val title: String, val subtitle: String) :
        BarChartTableItemViewModel()
