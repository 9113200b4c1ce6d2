/*
 * Injects only the action router, through BaseOverviewCardView's static helper, into any
 * BaseBarChartCardView whatever its view model type V. The static create method lets callers get
 * an injector with V inferred from the target type.
 */
package com.lorroza.android.analytics.ui.views.card;

import com.lorroza.android.analytics.ui.mvp.viewmodel.BaseBarChartCardViewModel;
import com.lorroza.android.analytics.ui.router.ActionRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBarChartCardView_MembersInjector<V extends BaseBarChartCardViewModel>
        implements MembersInjector<BaseBarChartCardView<V>> {
    private final Provider<ActionRouter> actionRouterProvider;

    public BaseBarChartCardView_MembersInjector(
            Provider<ActionRouter> actionRouterProvider) {
        this.actionRouterProvider = actionRouterProvider;
    }

    public static <V extends BaseBarChartCardViewModel> MembersInjector<BaseBarChartCardView<V>> create(
            Provider<ActionRouter> actionRouterProvider) {
        return new BaseBarChartCardView_MembersInjector<V>(actionRouterProvider);
    }

    /**
     * Asks the provider once per call, so each injected card gets whatever instance the provider
     * returns at that moment.
     */
    @Override
    public void injectMembers(BaseBarChartCardView<V> instance) {
        BaseOverviewCardView_MembersInjector.injectActionRouter(instance, actionRouterProvider.get());
    }
}
