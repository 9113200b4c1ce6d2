/*
 * Creates TableToolbarPresenter instances from six providers. They have the same types, in the
 * same order, as the details toolbar factory. The constructor only stores the providers. get()
 * resolves each in turn and passes the results to a new presenter. create() is the static
 * equivalent of the constructor. newInstance() takes resolved dependencies and calls the presenter
 * constructor with them unchanged.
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

public final class TableToolbarPresenter_Factory implements Factory<TableToolbarPresenter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<Refresher> refresherProvider;

  private final Provider<Router> routerProvider;

  private final Provider<SettingsRepositoryRelay> settingsRelayProvider;

  private final Provider<TimeSelectionRelay> timeSelectionRelayProvider;

  private final Provider<ToolbarDateConverter> toolbarDateConverterProvider;

  public TableToolbarPresenter_Factory(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<Router> routerProvider,
      Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider) {
    // Assignments perform no validation, so a null provider is detected only when get() first
    // dereferences it.
    this.timeHelperProvider = timeHelperProvider;
    this.refresherProvider = refresherProvider;
    this.routerProvider = routerProvider;
    this.settingsRelayProvider = settingsRelayProvider;
    this.timeSelectionRelayProvider = timeSelectionRelayProvider;
    this.toolbarDateConverterProvider = toolbarDateConverterProvider;
  }

  @Override
  public TableToolbarPresenter get() {
    // Providers run left to right, from timeHelperProvider to toolbarDateConverterProvider. An
    // exception from any of them stops the later calls and yields no presenter. A fresh presenter
    // is created on every successful call.
    return new TableToolbarPresenter(
        timeHelperProvider.get(),
        refresherProvider.get(),
        routerProvider.get(),
        settingsRelayProvider.get(),
        timeSelectionRelayProvider.get(),
        toolbarDateConverterProvider.get());
  }

  public static TableToolbarPresenter_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Refresher> refresherProvider,
      Provider<Router> routerProvider,
      Provider<SettingsRepositoryRelay> settingsRelayProvider,
      Provider<TimeSelectionRelay> timeSelectionRelayProvider,
      Provider<ToolbarDateConverter> toolbarDateConverterProvider) {
    // Gives the same result as the public constructor with identical argument order.
    return new TableToolbarPresenter_Factory(
        timeHelperProvider,
        refresherProvider,
        routerProvider,
        settingsRelayProvider,
        timeSelectionRelayProvider,
        toolbarDateConverterProvider);
  }

  public static TableToolbarPresenter newInstance(
      TimeHelper timeHelper,
      Refresher refresher,
      Router router,
      SettingsRepositoryRelay settingsRelay,
      TimeSelectionRelay timeSelectionRelay,
      ToolbarDateConverter toolbarDateConverter) {
    // Forwards the arguments in the presenter constructor's order; all six types are distinct, so
    // a reordering fails to compile instead of misrouting a dependency.
    return new TableToolbarPresenter(
        timeHelper,
        refresher,
        router,
        settingsRelay,
        timeSelectionRelay,
        toolbarDateConverter);
  }
}
