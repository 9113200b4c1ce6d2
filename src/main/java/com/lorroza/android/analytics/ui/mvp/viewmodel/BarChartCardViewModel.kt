/*
 * Bar chart card pairing a chart with an optional timestamp.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class BarChartCardViewModel(override val chart: BarChartViewModel,
                                          override val timestamp: String?)
    : BaseBarChartCardViewModel(chart, timestamp) {

    /**
     * Only the chart's steps decide emptiness, so a card with a timestamp but no steps is still
     * empty.
     */
    override fun isEmpty(): Boolean = chart.isEmpty()
}
