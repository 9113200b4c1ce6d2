/*
 * Turns a CommerceOverview into the top-products details screen model. It reads the selected
 * metric and order from MetricHelper and the store currency from the cached settings. From the top
 * products it builds a bar chart and table rows, then joins them into one flat section list: the
 * bar header, the bar steps, the table header, then the rows. The same settings and order also
 * feed the tab metrics, which are returned with the table and the timestamp. Cached settings must
 * already be loaded, or the call throws.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.MetricValues
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.conversion.shared.getTopProductTabMetricsSansComparison
import com.lorroza.android.analytics.ui.conversion.shared.TopProductsConversionUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableSectionItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TopProductsDetailsViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TopProductsDetailsConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val settingsRepository: SettingsRepository,
    private val stringResolver: StringResolver
) : Converter<CommerceOverview, TopProductsDetailsViewModel> {

    override fun convert(dataModel: CommerceOverview, timestamp: String?): TopProductsDetailsViewModel {
        val metric = metricHelper.topProductsMetric
        val order = metricHelper.topProductsMetricOrder
        val settings = settingsRepository.cached.data
        // The force-unwrap throws a NullPointerException if settings are not yet cached; the same
        // settings object is reused below for the tab metrics.
        val currency = settings!!.storeCurrency
        val isAverage = metric.isAverageMetric()

        val column = stringResolver.getString(R.string.product)
        val metricLabel = stringResolver.getString(MetricLabeler.getColumnLabel(metric))
        val percentageLabel = stringResolver.getString(R.string.percent)
        val barLabel = stringResolver.getString(R.string.top_products)
        val longLabel = stringResolver.getString(MetricLabeler.getLongLabel(metric))

        val barData = TopProductsConversionUtils.getBarChart(
            dataModel.top,
            metric,
            currency,
            Integer.MAX_VALUE,
            false
        )

        // isAverage is passed to both the rows and the table header, so the row values and the
        // header layout follow the same averaging choice.
        val rows = TopProductsConversionUtils.getRows(dataModel.top, metric, currency, isAverage)
        val barHeader = BarHeaderItemViewModel(barLabel, longLabel)
        val header = TableHeaderItemViewModel(column, metricLabel, percentageLabel, isAverage, false)
        val barChart = barData.steps

        // True only when there are neither bar steps nor table rows; one of the two alone is
        // enough to make it false.
        val layout = barChart.isEmpty() && rows.isEmpty()

        // build up the view model data list
        var data = listOf<TableSectionItemViewModel>(barHeader)
        // Each += on the read-only List builds a new list, and the order of these appends fixes
        // the order of the sections.
        data += barChart
        data += header
        data += rows

        // The cast throws a ClassCastException if totals is not a MetricValues; no comparison type
        // or changes map is passed here, unlike the traffic converter.
        val metrics = getTopProductTabMetricsSansComparison(
            dataModel.totals as MetricValues,
            dataModel.top,
            metric,
            order,
            settings
        )
        return TopProductsDetailsViewModel(TableViewModel(data, TableViewModel.LinkType.EXTERNAL, layout), metrics, timestamp)
    }
}
