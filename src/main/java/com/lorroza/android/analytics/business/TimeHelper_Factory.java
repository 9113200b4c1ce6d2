/*
 * Builds TimeHelper instances for Dagger from four providers, one for each constructor argument.
 * The instance factory stores the providers and, on each get(), reads all four and passes them in
 * the constructor's order: store, site relay, time relay, settings relay. create wraps providers
 * in a new factory, and newInstance calls the constructor directly with ready-made values. The
 * factory adds no caching, so singleton scope has to come from the component that uses it.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.TimePeriodStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds one provider and is read only inside get().
 */
public final class TimeHelper_Factory implements Factory<TimeHelper> {
  private final Provider<TimePeriodStore> timePeriodStoreProvider;

  private final Provider<SiteSelectionRelay> siteSelectionRelayProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider;

  public TimeHelper_Factory(
      Provider<TimePeriodStore> timePeriodStoreProvider,
      Provider<SiteSelectionRelay> siteSelectionRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider) {  
    this.timePeriodStoreProvider = timePeriodStoreProvider;
    this.siteSelectionRelayProvider = siteSelectionRelayProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.settingsRepositoryRelayProvider = settingsRepositoryRelayProvider;
  }

  @Override
  public TimeHelper get() {  
    // Every call creates a new TimeHelper, which also adds a new pair of relay subscriptions, so
    // calling get() more than once subscribes more than once.
    return new TimeHelper(
        timePeriodStoreProvider.get(), siteSelectionRelayProvider.get(), timeSelectionRelayProvider.get(), settingsRepositoryRelayProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get() is called.
   */
  public static TimeHelper_Factory create(
      Provider<TimePeriodStore> timePeriodStoreProvider,
      Provider<SiteSelectionRelay> siteSelectionRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<SettingsRepositoryRelay> settingsRepositoryRelayProvider) {  
    return new TimeHelper_Factory(timePeriodStoreProvider, siteSelectionRelayProvider, timeSelectionRelayProvider, settingsRepositoryRelayProvider);
  }

  /**
   * Skips providers altogether, which lets callers that already hold the four values build a
   * TimeHelper in one step.
   */
  public static TimeHelper newInstance(
      TimePeriodStore timePeriodStore,
      SiteSelectionRelay siteSelectionRelay,
      TimeSelectionRelay timeSelectionRelay,
      SettingsRepositoryRelay settingsRepositoryRelay) {  
    return new TimeHelper(timePeriodStore, siteSelectionRelay, timeSelectionRelay, settingsRepositoryRelay);
  }
}
