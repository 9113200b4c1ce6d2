/*
 * Presenter for the traffic-overview details screen. On construction it can take an aggregation
 * metric, an anomaly timestamp and a granularity code from Params and apply them to the shared
 * helpers. The helpers can then match the anomaly that was opened. After that, metric changes
 * replay the relay, while granularity and comparison changes request a refresh only when the value
 * differs. Before delegating rendering to BaseDataPresenter, it clears any stored choice the view
 * model contradicts. Carousel taps navigate to anomaly report details.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.business.TimeHelper
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.model.datepicker.MonthOption
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.TrafficOverviewDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView

import javax.inject.Inject

class TrafficOverviewDetailsPresenter @Inject constructor(dataRelay: TrafficOverviewRepositoryRelay,
                                                          converter: TrafficOverviewDetailsConverter,
                                                          private val metricHelper: MetricHelper,
                                                          private val router: Router,
                                                          private val granularityHelper: GranularityHelper,
                                                          private val comparisonHelper: ComparisonHelper,
                                                          params: Params,
                                                          timeHelper: TimeHelper)
    : BaseDataPresenter<TrafficOverviewDetailsView, TrafficOverview, TrafficOverviewDetailsViewModel>(dataRelay, converter) {

    init {
        // Each nullable cast yields null when its key is absent. It throws ClassCastException if
        // the value has another type.
        val metric: AggregationMetric? = params.values["aggregationMetric"] as AggregationMetric?
        val timestamp: Long? = params.values["anomalyDate"] as Long?
        val granularityCode: Int? = params.values["granularityCode"] as Int?

        metric?.let {
            metricHelper.trafficMetric = it
        }

        // The timestamp acts only as a gate; its value is never read. With anomalyDate and
        // granularityCode both present, the time range is forced to the last thirty days and the
        // granularity is set. With only granularityCode present, both are left untouched.
        timestamp?.let {
            timeHelper.setTimeSelection(TimePeriod.MONTH, MonthOption.LAST_THIRTY_DAYS.code)
            // The inner it is the granularity code and shadows the outer it, which is the
            // timestamp.
            granularityCode?.let {
                granularityHelper.trafficOverviewGranularity = Granularity.fromCode(it)
            }
        }
    }

    /**
     * Stores the metric and then replays. No equality check is made, so reselecting the same
     * metric still replays.
     */
    fun onMetricSelected(metric: AggregationMetric) {
        metricHelper.trafficMetric = metric
        dataRelay.replay()
    }

    /**
     * The guard skips the refresh when the granularity is unchanged, so repeated taps cause no
     * reload.
     */
    fun onGranularitySelected(granularity: Granularity) {
        if (granularityHelper.trafficOverviewGranularity != granularity) {
            granularityHelper.trafficOverviewGranularity = granularity
            dataRelay.requestRefresh()
        }
    }

    fun onComparisonSelected(comparisonType: ComparisonType) {
        if (comparisonHelper.trafficOverviewComparison != comparisonType) {
            comparisonHelper.trafficOverviewComparison = comparisonType
            dataRelay.requestRefresh()
        }
    }

    /**
     * Unlike the subscribers presenter, comparisonViewModel is read without a safe call here. Each
     * stored choice the view model disagrees with is reset to null before super renders.
     */
    override fun renderViewModel(viewModel: TrafficOverviewDetailsViewModel) {
        if (viewModel.comparisonViewModel.selectedComparison != comparisonHelper.trafficOverviewComparison) {
            comparisonHelper.trafficOverviewComparison = null
        }

        if (viewModel.selectedGranularity != granularityHelper.trafficOverviewGranularity) {
            granularityHelper.trafficOverviewGranularity = null
        }

        super.renderViewModel(viewModel)
    }

    fun onHelpLinkSelected() {
        router.startZendeskArticleActivity(HelpLink.TRAFFIC.link)
    }

    /**
     * Passes the anomaly timestamp and its direction straight to the router, unchanged.
     */
    fun onCarouselItemClicked(selectedAnomalyTimestamp: Long, isPositive: Boolean) {
        router.startAnomalyReportDetails(selectedAnomalyTimestamp, isPositive)
    }

}
