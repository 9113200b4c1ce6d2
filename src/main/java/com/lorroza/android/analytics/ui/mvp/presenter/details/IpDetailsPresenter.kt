/*
 * Shows a paged activity log filtered to the IP held in SelectedIpStore. Activation loads the
 * first page with a null lastId. requestNextPage loads the next page using the lastId of the log
 * accumulated so far. Each page is merged into cachedActivityLog and the whole merged log is
 * converted and rendered, so the view always receives every hit loaded so far. Failures are logged
 * and shown through renderError.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.model.activitylog.ActivityLogHit
import com.lorroza.android.analytics.repository.ActivityLogRepository
import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay
import com.lorroza.android.analytics.store.SelectedIpStore
import com.lorroza.android.analytics.ui.conversion.details.IpDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel
import com.lorroza.android.analytics.ui.views.details.IpDetailsView
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject

class IpDetailsPresenter @Inject constructor(dataRelay: ActivityLogRepositoryRelay,
                                             converter: IpDetailsConverter,
                                             private val activityLogRepository: ActivityLogRepository,
                                             private val selectedIpStore: SelectedIpStore)
    : BaseDataPresenter<IpDetailsView, ActivityLog, ActivityLogListViewModel>(dataRelay, converter) {

    companion object {
        private val LOG = Logger(IpDetailsPresenter::class.java)
    }

    /**
     * Holds all hits loaded so far, plus the paging state from the most recent page. It is null
     * until the first page arrives.
     */
    private var cachedActivityLog: ActivityLog? = null

    override fun activate() {
        super.activate()
        filterByIp(selectedIpStore.getIp(), null)
    }

    private fun filterByIp(ip: String, lastId: String?) {

        // The IP is read from the store on every call rather than being kept in the presenter.
        val disposable = activityLogRepository.pullForIpAddress(ip, lastId)
                .map { freshActivityLog ->
                    cachedActivityLog = coalesce(cachedActivityLog, freshActivityLog)
                    // The non-null assertion holds because the field was assigned the non-null
                    // result of coalesce on the line above.
                    converter.convert(cachedActivityLog!!, null)
                }
                .subscribe(
                        { viewModel -> doIfViewNotNull { it.renderViewModel(viewModel) } },
                        { throwable ->
                            LOG.error("Error refreshing", throwable)
                            doIfViewNotNull { it.renderError() }
                        }
                )

        // Each page request adds its own subscription through addDisposable.
        addDisposable(disposable)
    }

    fun requestNextPage() {
        // If no page has arrived yet, the lastId is null, so the first page is requested again.
        filterByIp(selectedIpStore.getIp(), cachedActivityLog?.lastId)
    }

    /**
     * Old hits come first, then fresh ones, while hasMoreRecords and lastId come only from the
     * fresh page. For example, 20 cached hits plus a fresh page of 15 give 35 hits carrying the
     * fresh page's lastId.
     */
    private fun coalesce(old: ActivityLog?, fresh: ActivityLog): ActivityLog {
        val list = mutableListOf<ActivityLogHit>()
        if (old != null) {
            list.addAll(old.hits)
        }

        list.addAll(fresh.hits)
        return ActivityLog(list, fresh.isHasMoreRecords, fresh.lastId)
    }

}
