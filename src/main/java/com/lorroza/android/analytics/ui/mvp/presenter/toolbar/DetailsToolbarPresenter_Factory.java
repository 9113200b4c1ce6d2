/*
 * Creates DetailsToolbarPresenter instances from six providers, one for each presenter constructor
 * argument. The constructor only stores the providers. get() resolves each one in the order the
 * presenter constructor expects and then builds a new presenter. create() is a static equivalent
 * of the constructor. newInstance() accepts dependencies that are already resolved and calls the
 * presenter constructor directly, with no providers involved.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.shared.ToolbarDateConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsToolbarPresenter_Factory implements Factory<DetailsToolbarPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<Refresher> refresherProvider;

  private final Provider<Router> routerProvider;

  private final Provider<SettingsRepositoryRelay> settingsRelayProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<ToolbarDateConverter> toolbarDateConverterProvider;

  public DetailsToolbarPresenter_Factory(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<Router> routerProvider,
      Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider) {
    // Providers are stored without checks, so a null one is only noticed when get() calls it.
    this.timeHelperProvider = timeHelperProvider;
    this.refresherProvider = refresherProvider;
    this.routerProvider = routerProvider;
    this.settingsRelayProvider = settingsRelayProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.toolbarDateConverterProvider = toolbarDateConverterProvider;
  }

  @Override
  public DetailsToolbarPresenter get() {
    // Because arguments are evaluated left to right, timeHelperProvider is consulted first and
    // toolbarDateConverterProvider last. An exception from any provider stops the remaining ones,
    // and no presenter is returned.
    return new DetailsToolbarPresenter(
        timeHelperProvider.get(),
        refresherProvider.get(),
        routerProvider.get(),
        settingsRelayProvider.get(),
        timeSelectionRelayProvider.get(),
        toolbarDateConverterProvider.get());
  }

  public static DetailsToolbarPresenter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<Router> routerProvider,
      Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider) {
    // Gives the same result as the public constructor, with the same parameter order.
    return new DetailsToolbarPresenter_Factory(
        timeHelperProvider,
        refresherProvider,
        routerProvider,
        settingsRelayProvider,
        timeSelectionRelayProvider,
        toolbarDateConverterProvider);
  }

  public static DetailsToolbarPresenter newInstance(
      TimeHelper timeHelper,
      Refresher refresher,
      Router router,
      SettingsRepositoryRelay settingsRelay,
      TimeSelectionRelay timeSelectionRelay,
      ToolbarDateConverter toolbarDateConverter) {
    // The argument order matches both the presenter constructor and the get() call above. All six
    // types differ, so swapping two arguments is a compile error, not a wiring mistake.
    return new DetailsToolbarPresenter(
        timeHelper,
        refresher,
        router,
        settingsRelay,
        timeSelectionRelay,
        toolbarDateConverter);
  }
}
