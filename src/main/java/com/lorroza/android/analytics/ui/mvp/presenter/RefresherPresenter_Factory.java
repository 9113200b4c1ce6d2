/*
 * Dagger factory for RefresherPresenter, whose only dependency is a Refresher; get resolves the
 * provider and builds a new presenter on each call, and newInstance takes the Refresher directly.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.repositoryrelay.Refresher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefresherPresenter_Factory implements Factory<RefresherPresenter> {
  private final Provider<Refresher> refresherProvider;

  public RefresherPresenter_Factory(Provider<Refresher> refresherProvider) {
    this.refresherProvider = refresherProvider;
  }

  @Override
  public RefresherPresenter get() {
    // Nothing is cached, so two calls give two presenters even if the provider returns one shared
    // Refresher.
    return new RefresherPresenter(refresherProvider.get());
  }

  public static RefresherPresenter_Factory create(Provider<Refresher> refresherProvider) {
    return new RefresherPresenter_Factory(refresherProvider);
  }

  public static RefresherPresenter newInstance(Refresher refresher) {
    return new RefresherPresenter(refresher);
  }
}
