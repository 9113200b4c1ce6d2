/*
 * Supplies ActivityLogCardPresenter objects through Dagger's Factory interface. The constructor or
 * create() stores providers for the activity-log relay, the card converter and the router. get()
 * resolves all three and builds a presenter, while newInstance takes ready-made objects instead.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.repositoryrelay.ActivityLogRepositoryRelay;
import com.lorroza.android.analytics.ui.conversion.card.ActivityLogCardConverter;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLogCardPresenter_Factory implements Factory<ActivityLogCardPresenter> {
  /**
   * Resolved first in get(), before the converter and the router.
   */
  private final Provider<ActivityLogRepositoryRelay> dataRelayProvider;

  private final Provider<ActivityLogCardConverter> converterProvider;

  private final Provider<Router> routerProvider;

  public ActivityLogCardPresenter_Factory(
      Provider<ActivityLogRepositoryRelay> dataRelayProvider,
      Provider<ActivityLogCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    // The fields are final and set once here, so the factory's providers cannot change after
    // construction.
    this.dataRelayProvider = dataRelayProvider;
    this.converterProvider = converterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ActivityLogCardPresenter get() {  
    // Builds a new presenter object on each call; the dependencies inside it are whatever the
    // providers return at that moment.
    return new ActivityLogCardPresenter(dataRelayProvider.get(), converterProvider.get(), routerProvider.get());
  }

  public static ActivityLogCardPresenter_Factory create(
      Provider<ActivityLogRepositoryRelay> dataRelayProvider,
      Provider<ActivityLogCardConverter> converterProvider,
      Provider<Router> routerProvider) {  
    return new ActivityLogCardPresenter_Factory(dataRelayProvider, converterProvider, routerProvider);
  }

  /** Proxies {@link ActivityLogCardPresenter#ActivityLogCardPresenter(ActivityLogRepositoryRelay, ActivityLogCardConverter, Router)}. */
  public static ActivityLogCardPresenter newInstance(
      ActivityLogRepositoryRelay dataRelay,
      ActivityLogCardConverter converter,
      Router router) {  
    return new ActivityLogCardPresenter(dataRelay, converter, router);
  }
}
