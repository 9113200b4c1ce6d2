/*
 * Builds the device-type details screen from a TrafficOverview. The metric comes from
 * MetricHelper, and the store currency comes from the cached settings. The bar chart and the table
 * rows are both built by DeviceTypeConversionUtils from the same top list. The rows are ordered as
 * bar header, bar steps, column header, then items, and none of them offers a drilldown link. The
 * settings cache must already hold data, otherwise the non-null assertion throws.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.DeviceTypeConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.DeviceTypeDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceTypeDetailsConverter @Inject constructor(
        private val metricHelper: MetricHelper,
        private val settingsRepository: SettingsRepository,
        private val stringResolver: StringResolver
) : Converter<TrafficOverview, DeviceTypeDetailsViewModel> {

    /**
     * Delegates to the private overload using the device-type metric currently set in
     * MetricHelper.
     */
    override fun convert(trafficOverview: TrafficOverview, timestamp: String?): DeviceTypeDetailsViewModel {
        return convert(trafficOverview, metricHelper.deviceTypeMetric, timestamp)
    }

    private fun convert(dataModel: TrafficOverview, metric: AggregationMetric, timestamp: String?): DeviceTypeDetailsViewModel {
        return with(dataModel) {
            // Precondition: getCached() must return data here. A null data field throws
            // NullPointerException before any rows are built.
            val currency = settingsRepository.getCached().data!!.storeCurrency

            // Inside the with block, top and dataModel.top are the same list, so the chart and the
            // table describe the same devices.
            val barChartViewModel = DeviceTypeConversionUtils.getBarChart(top, metric, currency, false)
            val viewmodels = DeviceTypeConversionUtils.getTableItems(dataModel.top, metric, currency, true)

            // Indicates if this viewModel represents 'No Data' (no barsteps or viewmodels)
            val isEmpty = viewmodels.isEmpty() && barChartViewModel.steps.isEmpty()

            val barHeaderTitle = stringResolver.getString(R.string.device_type)
            // The bar axis label follows the selected metric, as the table's value column label does.
            val barHeaderAxisLabel = stringResolver.getString(MetricLabeler.getLongLabel(metric))
            val tableValue1Title = stringResolver.getString(R.string.device_table_title)
            // The column label and the bar axis label both follow the metric, so switching the
            // metric relabels them together.
            val tableValue2AxisLabel = stringResolver.getString(MetricLabeler.getColumnLabel(metric))
            val tableValue2Title = stringResolver.getString(R.string.percent)

            val barHeaderItemViewModel = BarHeaderItemViewModel(barHeaderTitle, barHeaderAxisLabel)
            // The percent column is always shown here, unlike the button table, which hides it for
            // conversion rate.
            val tableHeaders = TableHeaderItemViewModel(tableValue1Title, tableValue2AxisLabel, tableValue2Title, true, false)

            val deviceTypeRows = listOf(barHeaderItemViewModel) + barChartViewModel.steps + listOf(tableHeaders) + viewmodels
            // LinkType.NONE gives no drilldown, unlike the DRILLDOWN used for button rows. The
            // empty flag requires both the items and the bar steps to be empty.
            val type = TableViewModel(deviceTypeRows, TableViewModel.LinkType.NONE, isEmpty)

            DeviceTypeDetailsViewModel(type, timestamp)
        }


    }
}
