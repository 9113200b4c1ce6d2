/*
 * Translates the commerce, traffic and subscribers overview granularities between Granularity
 * values and the integer codes in SelectedGranularityStore, with -1 meaning none chosen. The
 * properties keep no copy and read or write the store through its getter and setter methods on
 * each access. A site-selection relay emission clears the store, so granularity choices start over
 * for each selected site.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay
import com.lorroza.android.analytics.model.Granularity
import com.lorroza.android.analytics.store.SelectedGranularityStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Clears the granularity preferences when a new site is selected.
 */
@Singleton
class GranularityHelper @Inject constructor(
        private val selectedGranularityStore: SelectedGranularityStore,
        siteSelectionRelay: SiteSelectionRelay
) {
    /**
     * Each emission clears every stored granularity, whatever the new site is; the subscription
     * lives as long as the singleton.
     */
    init {
        siteSelectionRelay.relay
                .subscribe { selectedGranularityStore.clear() }
    }

    var commerceOverviewGranularity: Granularity?
        get() {
            val selectedCommerceOverviewGranularity = selectedGranularityStore.getSelectedCommerceOverviewGranularity()
            // A stored -1 reads as null; any other code is resolved by Granularity.fromCode.
            return if (selectedCommerceOverviewGranularity == -1) null else Granularity.fromCode(selectedCommerceOverviewGranularity)
        }
        set(selectedCommerceOverviewGranularity) {
            // Null is written as -1, so clearing a choice and reading it back gives null again.
            selectedGranularityStore.setSelectedCommerceOverviewGranularity(selectedCommerceOverviewGranularity?.value ?: -1)
        }

    var trafficOverviewGranularity: Granularity?
        get() {
            val selectedTrafficOverviewGranularity = selectedGranularityStore.getSelectedTrafficOverviewGranularity()
            // The traffic granularity follows the same -1 rule, stored in its own slot.
            return if (selectedTrafficOverviewGranularity == -1) null else Granularity.fromCode(selectedTrafficOverviewGranularity)
        }
        set(selectedTrafficOverviewGranularity) {
            selectedGranularityStore.setSelectedTrafficOverviewGranularity(selectedTrafficOverviewGranularity?.value ?: -1)
        }

    var subscribersOverviewGranularity: Granularity?
        get() {
            val selectedSubscribersOverviewGranularity = selectedGranularityStore.getSelectedSubscribersOverviewGranularity()
            // The subscribers granularity follows the same -1 rule.
            return if (selectedSubscribersOverviewGranularity == -1) null else Granularity.fromCode(selectedSubscribersOverviewGranularity)
        }
        set(selectedSubscribersOverviewGranularity) {
            selectedGranularityStore.setSelectedSubscribersOverviewGranularity(selectedSubscribersOverviewGranularity?.value ?: -1)
        }
}
