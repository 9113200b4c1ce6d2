/*
 * Builds OverviewActivityPresenter for Dagger from four providers: a refresher, an auth-expired
 * relay, a router and a log-out helper. Unlike the card factories, it takes no relay-and-converter
 * pair. get() resolves all four providers in declaration order and passes them to the presenter
 * constructor, while newInstance accepts the four objects directly.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.overview;

import com.lorroza.android.analytics.business.LogOutHelper;
import com.lorroza.android.analytics.busrelay.AuthExpiredRelay;
import com.lorroza.android.analytics.repositoryrelay.Refresher;
import com.lorroza.android.analytics.ui.router.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewActivityPresenter_Factory implements Factory<OverviewActivityPresenter> {
  private final Provider<Refresher> refresherProvider;

  /**
   * AuthExpiredRelay comes from the busrelay package, not from repositoryrelay, which supplies the
   * card factories' relays.
   */
  private final Provider<AuthExpiredRelay> authExpiredRelayProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogOutHelper> logOutHelperProvider;

  public OverviewActivityPresenter_Factory(
      Provider<Refresher> refresherProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider,
      Provider<Router> routerProvider,
      Provider<LogOutHelper> logOutHelperProvider) {  
    this.refresherProvider = refresherProvider;
    this.authExpiredRelayProvider = authExpiredRelayProvider;
    this.routerProvider = routerProvider;
    this.logOutHelperProvider = logOutHelperProvider;
  }

  @Override
  public OverviewActivityPresenter get() {  
    // Makes four provider calls per presenter; a failure in any of them aborts construction before
    // the presenter exists.
    return new OverviewActivityPresenter(refresherProvider.get(), authExpiredRelayProvider.get(), routerProvider.get(), logOutHelperProvider.get());
  }

  public static OverviewActivityPresenter_Factory create(
      Provider<Refresher> refresherProvider,
      Provider<AuthExpiredRelay> authExpiredRelayProvider,
      Provider<Router> routerProvider,
      Provider<LogOutHelper> logOutHelperProvider) {  
    // Arguments must follow the constructor's order: refresher, auth relay, router, log-out
    // helper.
    return new OverviewActivityPresenter_Factory(refresherProvider, authExpiredRelayProvider, routerProvider, logOutHelperProvider);
  }

  /** Proxies {@link OverviewActivityPresenter#OverviewActivityPresenter(Refresher, AuthExpiredRelay, Router, LogOutHelper)}. */
  public static OverviewActivityPresenter newInstance(
      Refresher refresher,
      AuthExpiredRelay authExpiredRelay,
      Router router,
      LogOutHelper logOutHelper) {  
    return new OverviewActivityPresenter(refresher, authExpiredRelay, router, logOutHelper);
  }
}
