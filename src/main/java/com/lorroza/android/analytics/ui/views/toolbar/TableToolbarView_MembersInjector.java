/*
 * Sets the presenter field of a TableToolbarView. injectMembers takes one presenter from the
 * provider per call and passes it to the static injectPresenter, which assigns the protected field
 * directly. create and the constructor only keep the provider.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.TableToolbarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TableToolbarView_MembersInjector implements MembersInjector<TableToolbarView> {
  private final Provider<TableToolbarPresenter> presenterProvider;

  public TableToolbarView_MembersInjector(Provider<TableToolbarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TableToolbarView> create(
      Provider<TableToolbarPresenter> presenterProvider) {
    return new TableToolbarView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TableToolbarView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TableToolbarView instance, TableToolbarPresenter presenter) {
    instance.presenter = presenter;
  }
}
