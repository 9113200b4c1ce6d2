/*
 * Builds GranularityHelper objects for Dagger from a SelectedGranularityStore and a
 * SiteSelectionRelay. get() asks both providers for values each time it runs, while newInstance
 * wraps dependencies the caller supplies.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.store.SelectedGranularityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GranularityHelper_Factory implements Factory<GranularityHelper> {
  private final Provider<SelectedGranularityStore> selectedGranularityStoreProvider;

  private final Provider<SiteSelectionRelay> siteSelectionRelayProvider;

  /**
   * Stores the two providers unresolved. Argument order follows the GranularityHelper constructor.
   */
  public GranularityHelper_Factory(
      Provider<SelectedGranularityStore> selectedGranularityStoreProvider,
      Provider<SiteSelectionRelay> siteSelectionRelayProvider) {
    this.selectedGranularityStoreProvider = selectedGranularityStoreProvider;
    this.siteSelectionRelayProvider = siteSelectionRelayProvider;
  }

  /**
   * Returns a new GranularityHelper per call. The store and relay are shared across helpers only
   * if their bindings are scoped.
   */
  @Override
  public GranularityHelper get() {
    return new GranularityHelper(selectedGranularityStoreProvider.get(), siteSelectionRelayProvider.get());
  }

  public static GranularityHelper_Factory create(
      Provider<SelectedGranularityStore> selectedGranularityStoreProvider,
      Provider<SiteSelectionRelay> siteSelectionRelayProvider) {
    return new GranularityHelper_Factory(selectedGranularityStoreProvider, siteSelectionRelayProvider);
  }

  /**
   * Builds a GranularityHelper from ready objects without going through any provider.
   */
  public static GranularityHelper newInstance(
      SelectedGranularityStore selectedGranularityStore, SiteSelectionRelay siteSelectionRelay) {
    return new GranularityHelper(selectedGranularityStore, siteSelectionRelay);
  }
}
