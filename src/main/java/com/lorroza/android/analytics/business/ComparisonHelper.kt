/*
 * Translates the commerce, traffic and subscribers overview comparison selections between
 * ComparisonType values and the integer codes kept in SelectedComparisonStore, with -1 meaning no
 * selection. Every get and set goes straight to the store, so the store holds the only state. Any
 * emission on the site-selection relay clears the store, so selections do not carry over from one
 * site to the next.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay
import com.lorroza.android.analytics.model.ComparisonType
import com.lorroza.android.analytics.store.SelectedComparisonStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Clears the selected comparisons when a new site is selected.
 */
@Singleton
class ComparisonHelper @Inject constructor(
        private val selectedComparisonStore: SelectedComparisonStore,
        siteSelectionRelay: SiteSelectionRelay
) {
    /**
     * The subscription lasts as long as this singleton, and each emission clears every stored
     * comparison, whatever the new site is.
     */
    init {
        siteSelectionRelay.relay
                .subscribe { selectedComparisonStore.clear() }
    }

    var commerceOverviewComparison: ComparisonType?
        get() {
            val selectedCommerceOverviewComparison = selectedComparisonStore.selectedCommerceOverviewComparison
            // -1 is the no-selection marker: a stored -1 gives null, and any other code goes to
            // ComparisonType.fromCode.
            return if (selectedCommerceOverviewComparison == -1) null else ComparisonType.fromCode(selectedCommerceOverviewComparison)
        }
        set(selectedCommerceOverviewComparison) {
            // Setting null stores -1, so null round-trips: null → -1 → null on the next read.
            selectedComparisonStore.selectedCommerceOverviewComparison = selectedCommerceOverviewComparison?.value ?: -1
        }

    var trafficOverviewComparison: ComparisonType?
        get() {
            val selectedTrafficOverviewComparison = selectedComparisonStore.selectedTrafficOverviewComparison
            // The same -1 rule applies to the traffic comparison, stored in its own field.
            return if (selectedTrafficOverviewComparison == -1) null else ComparisonType.fromCode(selectedTrafficOverviewComparison)
        }
        set(selectedTrafficOverviewComparison) {
            selectedComparisonStore.selectedTrafficOverviewComparison = selectedTrafficOverviewComparison?.value ?: -1
        }

    var subscribersOverviewComparison: ComparisonType?
        get() {
            val selectedSubscribersOverviewComparison = selectedComparisonStore.selectedSubscribersOverviewComparison
            // The same -1 rule applies to the subscribers comparison.
            return if (selectedSubscribersOverviewComparison == -1) null else ComparisonType.fromCode(selectedSubscribersOverviewComparison)
        }
        set(selectedSubscribersOverviewComparison) {
            selectedComparisonStore.selectedSubscribersOverviewComparison = selectedSubscribersOverviewComparison?.value ?: -1
        }
}
