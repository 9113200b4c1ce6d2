/*
 * Presenter for the activity log card. It hands the activity log relay and card converter to
 * BaseDataPresenter, which is typed to produce an ActivityLogListViewModel. The class itself only
 * routes a card tap.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview

import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.card.ActivityLogCardConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.card.ActivityLogCardView

import javax.inject.Inject

class ActivityLogCardPresenter @Inject constructor(
        dataRelay: ActivityLogRepositoryRelay,
        converter: ActivityLogCardConverter,
        val router: Router
)
    : BaseDataPresenter<ActivityLogCardView, ActivityLog, ActivityLogListViewModel>(dataRelay, converter) {

    /**
     * Navigates on every call without checking any loaded data, so a tap always reaches the
     * activity log details screen.
     */
    fun onCardClicked() {
        router.startActivityLogDetailsScreen()
    }
}
