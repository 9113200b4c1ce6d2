/*
 * Lists the activity-log hits that came from the IP held in SelectedIpStore. Matching hits keep
 * their original order and are preceded by a single IP header item built from the first match.
 * With no match the list is empty, and the result always reports that there is nothing more to
 * load.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.store.SelectedIpStore
import com.lorroza.android.analytics.ui.conversion.shared.ActivityLogConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IpDetailsConverter @Inject constructor(
    private val selectedIpStore: SelectedIpStore
) : Converter<ActivityLog, ActivityLogListViewModel> {

    override fun convert(data: ActivityLog, timestamp: String?): ActivityLogListViewModel {
        val selectedIp = selectedIpStore.ip
        // Only hits already present in the given log are searched, and each must equal the stored
        // IP exactly.
        val filteredHits = data.hits.filter { it.ipAddress == selectedIp }
        val detailViewModelHits = mutableListOf<ActivityLogListViewModel.LogListItem>()
        if (filteredHits.isNotEmpty()) {
            detailViewModelHits.add(ActivityLogListViewModel.LogListItem(ActivityLogListViewModel.ItemType.IP, null, ActivityLogConversionUtils.toHitModel(filteredHits[0])))
            detailViewModelHits.addAll(ActivityLogConversionUtils.convertHits(filteredHits))
        }
        return ActivityLogListViewModel(
            logListItems = detailViewModelHits,
            isHasMore = false,
            timestamp = timestamp
        )
    }
}
