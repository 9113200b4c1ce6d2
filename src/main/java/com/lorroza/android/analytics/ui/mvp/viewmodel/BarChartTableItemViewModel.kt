/*
 * Sealed root for bar chart table rows, such as the header row.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

sealed class BarChartTableItemViewModel
