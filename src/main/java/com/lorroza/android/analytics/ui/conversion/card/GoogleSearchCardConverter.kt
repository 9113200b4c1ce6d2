/*
 * Builds the search card from GoogleSearch data. The Google search metric from MetricHelper drives
 * both the bar step list and its label, and two account flags are read from the same data. The
 * flags, the bar chart and the timestamp go into a GoogleBarChartCardViewModel in that constructor
 * order.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.GoogleSearchConversionsUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.GoogleBarChartCardViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleSearchCardConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val sharedConverter: GoogleSearchConversionsUtils
) : Converter<GoogleSearch, GoogleBarChartCardViewModel> {

    override fun convert(
        data: GoogleSearch,
        timestamp: String?
    ): GoogleBarChartCardViewModel {
        val metric = metricHelper.googleSearchMetric

        val barStepList = sharedConverter.getBarStepList(data, metric, BAR_LIMIT)
        val barChart = BarChartViewModel(
            sharedConverter.getMetricLabel(metric),
            barStepList
        )

        val awaitingVerification = data.awaitingVerification
        // Connected only means a connect date is present; the date's value is not otherwise used,
        // and awaitingVerification passes through unchanged.
        val isConnected = data.accountConnectDate != null

        return GoogleBarChartCardViewModel(
            isConnected,
            awaitingVerification,
            barChart,
            timestamp
        )
    }

    companion object {
        private const val BAR_LIMIT = 4
    }
}
