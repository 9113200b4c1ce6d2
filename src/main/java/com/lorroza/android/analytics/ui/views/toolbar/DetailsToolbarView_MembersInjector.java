/*
 * Sets the detailsToolbarPresenter field of a DetailsToolbarView from a provider. injectMembers
 * fetches one presenter per call and passes it to the static injectDetailsToolbarPresenter, which
 * writes the package-visible field. It must run before the view is attached, because the attach
 * hook hands that presenter to the base class through getPresenter.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.DetailsToolbarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsToolbarView_MembersInjector implements MembersInjector<DetailsToolbarView> {
  private final Provider<DetailsToolbarPresenter> detailsToolbarPresenterProvider;

  public DetailsToolbarView_MembersInjector(
      Provider<DetailsToolbarPresenter> detailsToolbarPresenterProvider) {
    this.detailsToolbarPresenterProvider = detailsToolbarPresenterProvider;
  }

  public static MembersInjector<DetailsToolbarView> create(
      Provider<DetailsToolbarPresenter> detailsToolbarPresenterProvider) {
    return new DetailsToolbarView_MembersInjector(detailsToolbarPresenterProvider);
  }

  @Override
  public void injectMembers(DetailsToolbarView instance) {
    injectDetailsToolbarPresenter(instance, detailsToolbarPresenterProvider.get());
  }

  public static void injectDetailsToolbarPresenter(
      DetailsToolbarView instance, DetailsToolbarPresenter detailsToolbarPresenter) {
    instance.detailsToolbarPresenter = detailsToolbarPresenter;
  }
}
