/*
 * Presenter for the subscribers details screen. It keeps the chosen granularity and comparison in
 * shared helpers and reloads through the relay only when a choice actually changes. Before each
 * render it checks those helpers against what the view model reports. It clears any choice the
 * data did not honour, then lets BaseDataPresenter render.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.ComparisonHelper
import com.lorroza.android.analytics.business.GranularityHelper
import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.repositoryrelay.SubscribersRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.SubscribersDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.SubscribersDetailsView

import javax.inject.Inject

class SubscribersDetailsPresenter @Inject constructor(dataRelay: SubscribersRepositoryRelay,
                                                      converter: SubscribersDetailsConverter,
                                                      private val router: Router,
                                                      private val granularityHelper: GranularityHelper,
                                                      private val comparisonHelper: ComparisonHelper)
    : BaseDataPresenter<SubscribersDetailsView, SubscribersOverview, SubscribersDetailsViewModel>(dataRelay, converter) {

    /**
     * The equality guard stops a refresh when the user picks the granularity that is already
     * active.
     */
    fun onGranularitySelected(granularity: Granularity) {
        if (granularityHelper.subscribersOverviewGranularity != granularity) {
            granularityHelper.subscribersOverviewGranularity = granularity
            dataRelay.requestRefresh()
        }
    }

    /**
     * Works like onGranularitySelected: the state is stored first and a refresh is requested only
     * when the value is new.
     */
    fun onComparisonSelected(comparisonType: ComparisonType) {
        if (comparisonHelper.subscribersOverviewComparison != comparisonType) {
            comparisonHelper.subscribersOverviewComparison = comparisonType
            dataRelay.requestRefresh()
        }
    }

    /**
     * Runs the reconciliation before super.renderViewModel, so the helpers agree with the view
     * model that is about to be shown.
     */
    override fun renderViewModel(viewModel: SubscribersDetailsViewModel) {
        // The safe call makes a missing comparisonViewModel read as null. A stored comparison, for
        // example YEAR, is then cleared unless the helper already holds null. If the view model
        // reports a different comparison, the stored one is also dropped.
        if (viewModel.comparisonViewModel?.selectedComparison != comparisonHelper.subscribersOverviewComparison) {
            comparisonHelper.subscribersOverviewComparison = null
        }

        // If the selected granularity in the rendered data differs from the stored one, the stored
        // choice is reset to null and is not overwritten with the view model's value.
        if (viewModel.selectedGranularity != granularityHelper.subscribersOverviewGranularity) {
            granularityHelper.subscribersOverviewGranularity = null
        }

        super.renderViewModel(viewModel)
    }

    fun onHelpLinkSelected() {
        router.startZendeskArticleActivity(HelpLink.SUBSCRIBERS.link)
    }

}
