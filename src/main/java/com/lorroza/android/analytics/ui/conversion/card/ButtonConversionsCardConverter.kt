/*
 * Turns a Conversions result into a bar-chart card. The metric from MetricHelper is read once and
 * given to ButtonConversionsSharedConverter for both the label and the bar items, so both describe
 * the same metric. The timestamp passes straight into the card.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.ui.conversion.shared.ButtonConversionsSharedConverter
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ButtonConversionsCardConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val sharedConverter: ButtonConversionsSharedConverter
) : Converter<Conversions, BarChartCardViewModel> {

    override fun convert(
        conversions: Conversions,
        timestamp: String?
    ): BarChartCardViewModel {
        val metric = metricHelper.buttonConversionsMetric

        val barChart =
            BarChartViewModel(
                sharedConverter.getMetricLabel(metric),
                sharedConverter.getBarStepItems(conversions, metric, BAR_LIMIT)
            )

        return BarChartCardViewModel(barChart, timestamp)
    }

    companion object {
        /**
         * This limit value of 4 is handed to getBarStepItems together with the conversions and the
         * metric.
         */
        private const val BAR_LIMIT = 4
    }
}
