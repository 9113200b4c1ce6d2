package com.lorroza.android.analytics.ui.mvp.viewmodel

/**
 * Bar chart card for Google data. The card only counts as empty when the account is connected,
 * not awaiting verification, and the chart itself has no data.
 */
data class GoogleBarChartCardViewModel(val isAccountConnected: Boolean,
                                       val isAwaitingVerification: Boolean,
                                       override val chart: BarChartViewModel,
                                       override val timestamp: String?
) : BaseBarChartCardViewModel(chart, timestamp) {
    /**
     * This replaces the base emptiness check, so a disconnected or still-verifying account reports
     * non-empty whatever the chart holds.
     */
    override fun isEmpty(): Boolean = chart.isEmpty && !isAwaitingVerification && isAccountConnected
}
