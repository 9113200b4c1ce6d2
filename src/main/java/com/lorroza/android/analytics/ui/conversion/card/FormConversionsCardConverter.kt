/*
 * Turns a Conversions result into the form conversions bar-chart card. It follows the same steps
 * as the button card, using FormConversionsSharedConverter and the form metric. The metric is read
 * once and shared by the label and the bar items, then the chart and the timestamp go into a
 * BarChartCardViewModel.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormConversionsSharedConverter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FormConversionsCardConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val sharedConverter: FormConversionsSharedConverter
) : Converter<Conversions, BarChartCardViewModel> {

    override fun convert(
        conversions: Conversions,
        timestamp: String?
    ): BarChartCardViewModel {
        val metric = metricHelper.formConversionsMetric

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
