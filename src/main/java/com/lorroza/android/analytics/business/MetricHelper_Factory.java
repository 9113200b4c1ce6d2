/*
 * Builds MetricHelper objects for Dagger from a SelectedMetricStore and a SiteSelectionRelay. They
 * come either lazily through get(), which resolves both providers each time, or directly through
 * newInstance.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.store.SelectedMetricStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricHelper_Factory implements Factory<MetricHelper> {
  private final Provider<SelectedMetricStore> selectedMetricStoreProvider;

  private final Provider<SiteSelectionRelay> siteSelectionRelayProvider;

  /**
   * Stores the providers without resolving them, so nothing is created until a helper is
   * requested.
   */
  public MetricHelper_Factory(Provider<SelectedMetricStore> selectedMetricStoreProvider,
      Provider<SiteSelectionRelay> siteSelectionRelayProvider) {
    this.selectedMetricStoreProvider = selectedMetricStoreProvider;
    this.siteSelectionRelayProvider = siteSelectionRelayProvider;
  }

  /**
   * Every call yields a new MetricHelper. Whether the store and relay are shared between helpers
   * depends on the scope of their bindings.
   */
  @Override
  public MetricHelper get() {
    return new MetricHelper(selectedMetricStoreProvider.get(), siteSelectionRelayProvider.get());
  }

  public static MetricHelper_Factory create(
      Provider<SelectedMetricStore> selectedMetricStoreProvider,
      Provider<SiteSelectionRelay> siteSelectionRelayProvider) {
    return new MetricHelper_Factory(selectedMetricStoreProvider, siteSelectionRelayProvider);
  }

  /**
   * Passes caller-supplied objects straight to the constructor, bypassing the providers.
   */
  public static MetricHelper newInstance(SelectedMetricStore selectedMetricStore,
      SiteSelectionRelay siteSelectionRelay) {
    return new MetricHelper(selectedMetricStore, siteSelectionRelay);
  }
}
