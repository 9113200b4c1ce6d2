/*
 * Presents activity-log details through BaseDataPresenter and adds two actions. Choosing an IP
 * writes it to the shared SelectedIpStore and then opens the IP details screen; the other action
 * asks the relay for another page.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay
import com.lorroza.android.analytics.store.SelectedIpStore
import com.lorroza.android.analytics.ui.conversion.details.ActivityLogDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.ActivityLogDetailsView
import javax.inject.Inject

class ActivityLogDetailsPresenter @Inject constructor(
        dataRelay: ActivityLogRepositoryRelay,
        converter: ActivityLogDetailsConverter,
        private val router: Router,
        private val selectedIpStore: SelectedIpStore
) :
        BaseDataPresenter<ActivityLogDetailsView, ActivityLog, ActivityLogListViewModel>(dataRelay, converter) {

    fun onIpSelected(ip: String) {
        // The store is written first because the IP details route takes no argument.
        selectedIpStore.setSelectedIp(ip)
        router.startIpDetailsActivity()
    }

    /**
     * The cast holds because the constructor only accepts an ActivityLogRepositoryRelay as the
     * base dataRelay.
     */
    fun requestNextPage() = (dataRelay as ActivityLogRepositoryRelay).requestNextPage()

}
