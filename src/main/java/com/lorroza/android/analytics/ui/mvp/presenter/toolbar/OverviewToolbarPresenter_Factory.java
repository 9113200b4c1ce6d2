/*
 * Creates OverviewToolbarPresenter instances from six providers. Compared with the details and
 * table toolbar factories, this one takes a UserStore provider in place of a Router provider. The
 * constructor only stores the providers. get() resolves them in constructor order and builds a new
 * presenter on each call. create() mirrors the constructor. newInstance() skips providers and
 * forwards objects that are already resolved.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.UserStore;
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewToolbarPresenter_Factory implements Factory<OverviewToolbarPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<Refresher> refresherProvider;

  private final Provider<SettingsRepositoryRelay> settingsRelayProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<ToolbarDateConverter> toolbarDateConverterProvider;

  public OverviewToolbarPresenter_Factory(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<UserStore> userStoreProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider) {
    // Nothing is resolved or null-checked here, so a provider that is missing or null fails only
    // later, inside get().
    this.timeHelperProvider = timeHelperProvider;
    this.refresherProvider = refresherProvider;
    this.settingsRelayProvider = settingsRelayProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.userStoreProvider = userStoreProvider;
    this.toolbarDateConverterProvider = toolbarDateConverterProvider;
  }

  @Override
  public OverviewToolbarPresenter get() {
    // Providers are called left to right, from timeHelperProvider through
    // toolbarDateConverterProvider. If one throws, the rest are skipped and no presenter is built.
    // userStoreProvider is called fifth, between the time selection relay and the date converter.
    return new OverviewToolbarPresenter(
        timeHelperProvider.get(),
        refresherProvider.get(),
        settingsRelayProvider.get(),
        timeSelectionRelayProvider.get(),
        userStoreProvider.get(),
        toolbarDateConverterProvider.get());
  }

  public static OverviewToolbarPresenter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<UserStore> userStoreProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider) {
    // Returns a factory equivalent to calling the public constructor with the same six providers.
    return new OverviewToolbarPresenter_Factory(
        timeHelperProvider,
        refresherProvider,
        settingsRelayProvider,
        timeSelectionRelayProvider,
        userStoreProvider,
        toolbarDateConverterProvider);
  }

  public static OverviewToolbarPresenter newInstance(
      TimeHelper timeHelper,
      Refresher refresher,
      SettingsRepositoryRelay settingsRelay,
      TimeSelectionRelay timeSelectionRelay,
      UserStore userStore,
      ToolbarDateConverter toolbarDateConverter) {
    // The order must match the presenter constructor, where the UserStore comes fifth. Each
    // parameter has its own type, so a wrong order is rejected at compile time.
    return new OverviewToolbarPresenter(
        timeHelper,
        refresher,
        settingsRelay,
        timeSelectionRelay,
        userStore,
        toolbarDateConverter);
  }
}
