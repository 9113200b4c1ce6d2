/*
 * Builds the view model for the traffic-sources details screen, which holds a title, metric tabs
 * and one table list made of a chart header, bar steps, a column header and rows. Both public
 * entry points call the private convert. That method reads the cached settings to decide whether
 * selling metrics are shown and which metric is selected, then getTableViewModel builds the list.
 * For drilldowns no totals are given, so calculateTotals sums them from the breakdowns. Every path
 * reads settingsRepository.getCached().data with !!, so settings must be cached before any call.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.OverviewOrderHelper
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.model.MetricValues
import com.lorroza.android.analytics.model.trafficsources.TrafficChannels
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.analytics.model.trafficsources.TrafficSourcesMetricValues
import com.lorroza.android.analytics.repository.SettingsRepository
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.conversion.shared.TrafficSourcesConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.getTabMetrics
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel.LinkType
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficSourcesDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficSourcesDetailsViewModel.DrilldownLevel

import java.math.BigDecimal

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrafficSourcesDetailsConverter @Inject constructor(
    private val metricHelper: MetricHelper,
    private val settingsRepository: SettingsRepository,
    private val stringResolver: StringResolver,
    private val overviewOrderHelper: OverviewOrderHelper
) : Converter<TrafficSources, TrafficSourcesDetailsViewModel> {

    /**
     * Top-level entry: uses the totals that come with the data, starts at the CHANNELS level and
     * titles the screen with the traffic string.
     */
    override fun convert(dataModel: TrafficSources, timestamp: String?): TrafficSourcesDetailsViewModel =
        dataModel.channels.let { convert(it, dataModel.totals, DrilldownLevel.CHANNELS, stringResolver.getString(R.string.traffic), timestamp) }

    /**
     * Drilldown entry: totals are summed locally from the given channels, and no timestamp is
     * passed on.
     */
    fun convertFromTrafficChannels(
        trafficChannels: TrafficChannels,
        drillDownLevel: DrilldownLevel,
        drillDownTitle: String
    ): TrafficSourcesDetailsViewModel =
        settingsRepository.getCached().data!!.let {
            convert(
                trafficChannels,
                calculateTotals(trafficChannels, overviewOrderHelper.showFullTrafficSources(it.features)),
                drillDownLevel,
                drillDownTitle,
                null
            )
        }

    private fun convert(
        trafficChannels: TrafficChannels,
        totals: MetricValues,
        drillDownLevel: DrilldownLevel,
        drillDownTitle: String,
        timestamp: String?
    ): TrafficSourcesDetailsViewModel {
        // Throws if no settings are cached; getTableViewModel reads the same cache again for the
        // currency.
        val analyticsSettings: AnalyticsSettings = settingsRepository.getCached().data!!
        val showSellingMetrics = overviewOrderHelper.showFullTrafficSources(analyticsSettings.features)
        val metricOrder = metricHelper.getTrafficSourcesMetricOrder(showSellingMetrics)
        val selectedMetric = metricHelper.trafficSourcesMetric
        val tabMetrics = getTabMetrics(totals, selectedMetric, metricOrder, analyticsSettings, null, null)
        // The tabs are marked as multiple only when the metric order has more than one entry, e.g.
        // a one-metric order gives false.
        val multipleMetrics = metricOrder.size > 1

        val title = stringResolver.getString(R.string.sources_template, drillDownTitle)
        val columnTitle = stringResolver.getString(MetricLabeler.getLongLabel(selectedMetric))
        val isChannels = drillDownLevel == DrilldownLevel.CHANNELS
        val currency = analyticsSettings.storeCurrency
        val barChart = TrafficSourcesConversionUtils.getBar(trafficChannels.breakdowns, selectedMetric, currency, Int.MAX_VALUE, false)

        val tableViewModel = getTableViewModel(
            trafficChannels,
            selectedMetric,
            drillDownLevel,
            drillDownTitle,
            barChart,
            title,
            columnTitle
        )

        return TrafficSourcesDetailsViewModel(title, tableViewModel, drillDownLevel, tabMetrics, multipleMetrics, isChannels, timestamp)
    }

    private fun getTableViewModel(
        channels: TrafficChannels,
        selectedMetric: AggregationMetric,
        drillDownLevel: DrilldownLevel,
        drillDownTitle: String,
        chart: BarChartViewModel,
        chartTitle: String,
        chartSubtitle: String
    ): TableViewModel {
        val currency = settingsRepository.getCached().data!!.storeCurrency
        val total = TrafficSourcesConversionUtils.getTotal(channels, selectedMetric)
        val isAverageMetric = selectedMetric.isAverageMetric
        // URL rows open external links and every other level drills down; this value is passed to
        // getRows before the checks below can change the table's link type.
        var linkType = when (drillDownLevel) {
            DrilldownLevel.URLS -> LinkType.EXTERNAL
            else         -> LinkType.DRILLDOWN
        }
        // The match is exact and case-sensitive, so "email" would keep drilldown links.
        if (drillDownTitle == EMAIL_TITLE) {
            linkType = LinkType.NONE
        }
        val rows = TrafficSourcesConversionUtils.getRows(channels, selectedMetric, total, currency, linkType, isAverageMetric)
        // Whatever link type the rows got, the table keeps a link type only if some row drills
        // down. For example, at the URLS level with EXTERNAL rows, none is DRILLDOWN, so the table
        // type and the header's link flag both end up NONE and false.
        if (rows.none { it.linkType == LinkType.DRILLDOWN }) {
            linkType = LinkType.NONE
        }

        // Uppercased with the default locale.
        val tableTitle = resolveTableTitle(drillDownLevel, drillDownTitle).toUpperCase()
        val columnTitle = stringResolver.getString(MetricLabeler.getColumnLabel(selectedMetric))
        val percentTitle = stringResolver.getString(R.string.percent)
        val barHeader = listOf(BarHeaderItemViewModel(chartTitle, chartSubtitle))
        val tableHeader = listOf(TableHeaderItemViewModel(tableTitle, columnTitle, percentTitle, isAverageMetric, linkType != LinkType.NONE))
        // The URLS level shows rows only, with no chart bars.
        val steps: List<BarStepItemViewModel> = when (drillDownLevel) {
            DrilldownLevel.URLS -> arrayListOf()
            else         -> chart.steps
        }

        // The bar header and table header are always added, so this flag looks only at steps and
        // rows.
        val emptyTable = rows.isEmpty() && steps.isEmpty()

        // The order sets the layout: chart header, bar steps, table header, then rows.
        return TableViewModel(barHeader + steps + tableHeader + rows, linkType, emptyTable)
    }

    /**
     * The channel level uses the plain sources label, and deeper levels put the drilldown title
     * into the template.
     */
    private fun resolveTableTitle(drillDownLevel: DrilldownLevel, drillDownTitle: String): String =
        when (drillDownLevel) {
            DrilldownLevel.CHANNELS -> stringResolver.getString(R.string.sources)
            else                    -> stringResolver.getString(R.string.sources_template, drillDownTitle)
        }

    private fun calculateTotals(
        trafficChannels: TrafficChannels,
        showSellingMetrics: Boolean
    ): TrafficSourcesMetricValues {
        // Without selling metrics only visits are summed and every other field is zero, e.g.
        // breakdowns with 10 and 5 visits give 15 visits and zero revenue.
        if (showSellingMetrics.not()) {
            var visits = 0
            trafficChannels.breakdowns.forEach {
                visits += it.values.visits
            }
            return TrafficSourcesMetricValues(BigDecimal(0), 0.0f, 0.0f, 0.0f, 0, visits)
        }

        // Revenue is added as BigDecimal, starting from ZERO, so the sum keeps its decimal
        // precision.
        var revenue = BigDecimal.ZERO
        trafficChannels.breakdowns.forEach { revenue = revenue.add(it.values.revenue) }
        // Rates are added plainly across breakdowns, e.g. convRate values 2.0 and 3.0 give 5.0.
        var conversionRate = 0.0f
        trafficChannels.breakdowns.forEach {
            conversionRate += it.values.convRate
        }
        var averageOrderValue = 0.0f
        trafficChannels.breakdowns.forEach {
            averageOrderValue += it.values.aov
        }
        // This accumulator sums each breakdown's rpv value.
        var sessionsPerOrder = 0.0f
        trafficChannels.breakdowns.forEach {
            sessionsPerOrder += it.values.rpv
        }
        var orders = 0
        trafficChannels.breakdowns.forEach {
            orders += it.values.orders
        }
        var visits = 0
        trafficChannels.breakdowns.forEach {
            visits += it.values.visits
        }
        // The arguments go in the constructor's order: revenue, conversion rate, aov, rpv sum,
        // orders, visits.
        return TrafficSourcesMetricValues(revenue, conversionRate, averageOrderValue, sessionsPerOrder, orders, visits)
    }

    companion object {
        private const val EMAIL_TITLE = "Email" // rows of the "Email" drilldown get no links
    }
}
