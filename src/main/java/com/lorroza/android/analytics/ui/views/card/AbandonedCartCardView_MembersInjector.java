/*
 * Fills AbandonedCartCardView's injected fields from two providers: the action router declared on
 * BaseOverviewCardView and the card's own presenter. Each injectMembers call asks each provider
 * once, setting the router before the presenter.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.presenter.overview.AbandonedCartCardPresenter;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbandonedCartCardView_MembersInjector
        implements MembersInjector<AbandonedCartCardView> {
    private final Provider<ActionRouter> actionRouterProvider;
    private final Provider<AbandonedCartCardPresenter> presenterProvider;

    public AbandonedCartCardView_MembersInjector(
            Provider<ActionRouter> actionRouterProvider,
            Provider<AbandonedCartCardPresenter> presenterProvider) {
        this.actionRouterProvider = actionRouterProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AbandonedCartCardView> create(
            Provider<ActionRouter> actionRouterProvider,
            Provider<AbandonedCartCardPresenter> presenterProvider) {
        return new AbandonedCartCardView_MembersInjector(actionRouterProvider, presenterProvider);
    }

    @Override
    public void injectMembers(AbandonedCartCardView instance) {
        // The router is set through BaseOverviewCardView's injector because that field belongs to
        // the base class.
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so presenter must stay visible to this class in the same
     * package, which it cannot be if it is private.
     */
    public static void injectPresenter(AbandonedCartCardView instance,
            AbandonedCartCardPresenter presenter) {
        instance.presenter = presenter;
    }
}
