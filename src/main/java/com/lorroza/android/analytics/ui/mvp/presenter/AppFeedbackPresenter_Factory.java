/*
 * Creates AppFeedbackPresenter objects for Dagger from providers of params, router and a feedback
 * helper. Each get resolves all three providers in constructor order and returns a new presenter;
 * newInstance does the same from plain values.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import com.lorroza.android.analytics.business.feedback.FeedbackZendeskHelper;
import com.lorroza.android.analytics.ui.router.Router;
import com.lorroza.android.analytics.ui.util.Params;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFeedbackPresenter_Factory implements Factory<AppFeedbackPresenter> {
  private final Provider<Params> paramsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<FeedbackZendeskHelper> feedbackHelperProvider;

  public AppFeedbackPresenter_Factory(Provider<Params> paramsProvider,
      Provider<Router> routerProvider, Provider<FeedbackZendeskHelper> feedbackHelperProvider) {
    this.paramsProvider = paramsProvider;
    this.routerProvider = routerProvider;
    this.feedbackHelperProvider = feedbackHelperProvider;
  }

  @Override
  public AppFeedbackPresenter get() {
    // Every call yields a distinct presenter, since nothing here is cached; sharing one presenter
    // across callers would have to be arranged by whatever wraps this factory.
    return new AppFeedbackPresenter(paramsProvider.get(), routerProvider.get(), feedbackHelperProvider.get());
  }

  public static AppFeedbackPresenter_Factory create(Provider<Params> paramsProvider, Provider<Router> routerProvider, Provider<FeedbackZendeskHelper> feedbackHelperProvider) {
    return new AppFeedbackPresenter_Factory(paramsProvider, routerProvider, feedbackHelperProvider);
  }

  public static AppFeedbackPresenter newInstance(Params params, Router router, FeedbackZendeskHelper feedbackZendeskHelper) {
    return new AppFeedbackPresenter(params, router, feedbackZendeskHelper);
  }
}
