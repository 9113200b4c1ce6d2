/*
 * Fills ActivityLogCardView's injected fields from two providers: the action router declared on
 * BaseOverviewCardView and the card's presenter. Each injectMembers call asks each provider once,
 * setting the router before the presenter.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.ActivityLogCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLogCardView_MembersInjector
        implements MembersInjector<ActivityLogCardView> {
    private final Provider<ActionRouter> actionRouterProvider;
    private final Provider<ActivityLogCardPresenter> presenterProvider;

    public ActivityLogCardView_MembersInjector(
            Provider<ActionRouter> actionRouterProvider,
            Provider<ActivityLogCardPresenter> presenterProvider) {
        this.actionRouterProvider = actionRouterProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ActivityLogCardView> create(
            Provider<ActionRouter> actionRouterProvider,
            Provider<ActivityLogCardPresenter> presenterProvider) {
        return new ActivityLogCardView_MembersInjector(actionRouterProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ActivityLogCardView instance) {
        // The router is set through BaseOverviewCardView's injector because that field belongs to
        // the base class.
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so presenter must stay visible to this class in the same
     * package, which it cannot be if it is private.
     */
    public static void injectPresenter(ActivityLogCardView instance,
            ActivityLogCardPresenter presenter) {
        instance.presenter = presenter;
    }
}
