package com.lorroza.android.analytics.ui.mvp.viewmodel

/**
 * A row of a sectioned table: bar header, bar steps, table header and rows all share one root.
 */
typealias TableSectionItemViewModel = BarChartTableItemViewModel
