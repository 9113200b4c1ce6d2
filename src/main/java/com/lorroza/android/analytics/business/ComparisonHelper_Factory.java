/*
 * Builds ComparisonHelper objects for Dagger from a SelectedComparisonStore and a
 * SiteSelectionRelay. get() resolves both providers on every call, while newInstance takes
 * dependencies the caller already holds.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.store.SelectedComparisonStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComparisonHelper_Factory implements Factory<ComparisonHelper> {
  private final Provider<SelectedComparisonStore> selectedComparisonStoreProvider;

  private final Provider<SiteSelectionRelay> siteSelectionRelayProvider;

  /**
   * Keeps the providers without calling them, so building the factory does not create either
   * dependency.
   */
  public ComparisonHelper_Factory(Provider<SelectedComparisonStore> selectedComparisonStoreProvider,
      Provider<SiteSelectionRelay> siteSelectionRelayProvider) {
    this.selectedComparisonStoreProvider = selectedComparisonStoreProvider;
    this.siteSelectionRelayProvider = siteSelectionRelayProvider;
  }

  /**
   * Makes a new ComparisonHelper on every call. Whether the store and relay are shared between
   * helpers depends only on how their providers are scoped.
   */
  @Override
  public ComparisonHelper get() {
    return new ComparisonHelper(selectedComparisonStoreProvider.get(), siteSelectionRelayProvider.get());
  }

  public static ComparisonHelper_Factory create(
      Provider<SelectedComparisonStore> selectedComparisonStoreProvider,
      Provider<SiteSelectionRelay> siteSelectionRelayProvider) {
    return new ComparisonHelper_Factory(selectedComparisonStoreProvider, siteSelectionRelayProvider);
  }

  /**
   * Skips the providers entirely and passes the given objects straight to the constructor.
   */
  public static ComparisonHelper newInstance(SelectedComparisonStore selectedComparisonStore,
      SiteSelectionRelay siteSelectionRelay) {
    return new ComparisonHelper(selectedComparisonStore, siteSelectionRelay);
  }
}
