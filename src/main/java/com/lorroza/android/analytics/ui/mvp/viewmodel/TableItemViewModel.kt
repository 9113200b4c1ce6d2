/*
 * One bar chart table row holding a label, its values and a typed link.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class TableItemViewModel(
    val label: String,
    val value: String,
    val secondValue: String?,
    val linkType: TableViewModel.LinkType,
    val link: String,
    val showSecondColumn: Boolean
) : BarChartTableItemViewModel()
