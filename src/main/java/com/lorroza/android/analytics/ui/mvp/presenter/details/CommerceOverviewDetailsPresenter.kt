/*
 * Keeps the commerce overview details screen in step with the user's chosen metric, granularity
 * and comparison, which are stored on shared helper objects. A metric change only calls replay on
 * the relay. Granularity and comparison changes call requestRefresh, and only when the value
 * actually changes. Before each view model is handed to the base class, any stored granularity or
 * comparison that the view model does not match is cleared to null. The help action opens the
 * commerce article through the router.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.business.MetricHelper
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.repositoryrelay.CommerceOverviewRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.CommerceOverviewDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.CommerceOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView
import javax.inject.Inject

class CommerceOverviewDetailsPresenter @Inject constructor(dataRelay: CommerceOverviewRepositoryRelay,
                                                           converter: CommerceOverviewDetailsConverter,
                                                           private val router: Router,
                                                           private val metricHelper: MetricHelper,
                                                           private val granularityHelper: GranularityHelper,
                                                           private val comparisonHelper: ComparisonHelper)
    : BaseDataPresenter<CommerceOverviewDetailsView, CommerceOverview, CommerceOverviewDetailsViewModel>(dataRelay, converter) {

    fun onMetricSelected(metric: AggregationMetric) {
        metricHelper.commerceMetric = metric
        // The helper is written before the relay call, so anything the relay triggers afterwards
        // sees the new metric. Unlike the two handlers below, this one has no equality guard and
        // calls replay rather than requestRefresh.
        dataRelay.replay()
    }

    fun onGranularitySelected(granularity: Granularity) {
        // Selecting the granularity that is already stored does nothing, so no refresh is
        // requested for a repeated tap.
        if (granularityHelper.commerceOverviewGranularity != granularity) {
            granularityHelper.commerceOverviewGranularity = granularity
            dataRelay.requestRefresh()
        }
    }

    fun onComparisonSelected(comparisonType: ComparisonType) {
        if (comparisonHelper.commerceOverviewComparison != comparisonType) {
            comparisonHelper.commerceOverviewComparison = comparisonType
            dataRelay.requestRefresh()
        }
    }

    override fun renderViewModel(viewModel: CommerceOverviewDetailsViewModel) {
        // When comparisonViewModel is null, the left side is null. So a stored comparison of any
        // type is cleared to null, while a stored null stays null.
        if (viewModel.comparisonViewModel?.selectedComparison != comparisonHelper.commerceOverviewComparison) {
            comparisonHelper.commerceOverviewComparison = null
        }

        if (viewModel.selectedGranularity != granularityHelper.commerceOverviewGranularity) {
            granularityHelper.commerceOverviewGranularity = null
        }

        // The base class renders only after both helpers have been reconciled with what this view
        // model actually shows.
        super.renderViewModel(viewModel)
    }

    fun onHelpLinkSelected() {
        router.startZendeskArticleActivity(HelpLink.COMMERCE.link)
    }

}
