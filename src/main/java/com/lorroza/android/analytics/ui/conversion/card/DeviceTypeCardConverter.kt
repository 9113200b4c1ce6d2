/*
 * Builds the device type bar-chart card from a TrafficOverview. Only the overview's top entries
 * are charted, using the device type metric from MetricHelper and the store currency from the
 * cached settings. DeviceTypeConversionUtils builds the chart, and the result is wrapped with the
 * timestamp.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.DeviceTypeConversionUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceTypeCardConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val settingsRepository: SettingsRepository
) : Converter<TrafficOverview, BarChartCardViewModel> {
    /**
     * Settings are read through getCached on every call rather than held in a field, so each card
     * uses whatever currency is cached at that moment.
     */
    override fun convert(
        trafficOverview: TrafficOverview,
        timestamp: String?
    ): BarChartCardViewModel {
        // Without cached settings an empty currency code is passed: count metrics still format,
        // money metrics still fail the conversion.
        val barChart = DeviceTypeConversionUtils.getBarChart(
            trafficOverview.top,
            metricHelper.deviceTypeMetric,
            settingsRepository.getCached().data?.storeCurrency ?: "",
            true
        )

        return BarChartCardViewModel(barChart, timestamp)
    }
}
