/*
 * Sets the presenter and action router fields on a ProductsView from two providers. Each
 * injectMembers call asks each provider for one instance, the presenter first and then the router,
 * and hands it to the matching static setter. Those setters write the package-visible fields
 * directly and can also be called with instances that are already built.
 */
package com.lorroza.android.analytics.ui.views;

import com.lorroza.android.analytics.ui.mvp.presenter.ProductsPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsView_MembersInjector implements MembersInjector<ProductsView> {
  private final Provider<ProductsPresenter> presenterProvider;

  private final Provider<ActionRouter> actionRouterProvider;

  public ProductsView_MembersInjector(
      Provider<ProductsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider) {
    this.presenterProvider = presenterProvider;
    this.actionRouterProvider = actionRouterProvider;
  }

  public static MembersInjector<ProductsView> create(
      Provider<ProductsPresenter> presenterProvider,
      Provider<ActionRouter> actionRouterProvider) {
    return new ProductsView_MembersInjector(presenterProvider, actionRouterProvider);
  }

  @Override
  public void injectMembers(ProductsView instance) {
    // get is called on every injection. Whether two views share one presenter therefore depends on
    // how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectActionRouter(instance, actionRouterProvider.get());
    }

  public static void injectPresenter(ProductsView instance, ProductsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionRouter(ProductsView instance, ActionRouter actionRouter) {
    instance.actionRouter = actionRouter;
  }
}
