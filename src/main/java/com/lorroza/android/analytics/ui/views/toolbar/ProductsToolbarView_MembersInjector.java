/*
 * Sets the presenter field of a ProductsToolbarView. injectMembers takes one presenter from the
 * provider per call and passes it to the static injectPresenter, which assigns the field directly,
 * so the field must be reachable from this package. create and the constructor both only store the
 * provider.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ProductsToolbarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsToolbarView_MembersInjector implements MembersInjector<ProductsToolbarView> {
  private final Provider<ProductsToolbarPresenter> presenterProvider;

  public ProductsToolbarView_MembersInjector(
      Provider<ProductsToolbarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductsToolbarView> create(
      Provider<ProductsToolbarPresenter> presenterProvider) {
    return new ProductsToolbarView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductsToolbarView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ProductsToolbarView instance, ProductsToolbarPresenter presenter) {
    instance.presenter = presenter;
  }
}
