/*
 * Sales overview card that shows revenue, units and orders in three sub-cards. Construction
 * inflates the layout, injects the router and presenter from the hosting activity's component,
 * binds the views and calls the base init; each attach then hands the card to the presenter.
 * render picks the empty or data path, shows or hides the last-refreshed footer, and clears
 * shouldAnimate after data so that later data renders stay static until an error or empty state
 * resets it.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.CommerceOverviewCardPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.CommerceOverviewCardViewModel;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.analytics.ui.views.OverviewSubCardView;

import javax.inject.Inject;

public class CommerceOverviewCardView extends BaseOverviewCardView<CommerceOverviewCardViewModel> implements BaseDataView<CommerceOverviewCardViewModel> {

    @BindView(R.id.revenue_subcard) protected OverviewSubCardView revenueSubcard;
    @BindView(R.id.units_subcard) protected OverviewSubCardView unitsSubcard;
    @BindView(R.id.orders_subcard) protected OverviewSubCardView ordersSubcard;

    @Inject CommerceOverviewCardPresenter presenter;

    public CommerceOverviewCardView(Context context) {
        super(context);
        init(context);
    }

    public CommerceOverviewCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Order matters: inflate so the ids exist, inject so the presenter and router are set, bind,
     * then base init. context must be a BaseActivity or the cast throws ClassCastException.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_line_chart_card, this, true);

        ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent()).inject(this);

        // Binds the sub-cards; super.init then binds the same view again for the base fields.
        ButterKnife.bind(this);

        // Call super after the view is inflated
        super.init(this);

        cardTitle.setText(R.string.sales_overview);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter receives this view again on every attach, after the base has already
        // emitted visibility true.
        presenter.setView(this);
    }

    @Override
    protected void render(CommerceOverviewCardViewModel viewModel) {
        // An empty model goes to renderEmpty, which sets shouldAnimate to true and empties the
        // sub-cards; the flag is left true afterwards.
        if (viewModel.isEmpty()) {
            renderEmpty();
        } else {
            renderData(viewModel);
        }
        // A missing timestamp hides the footer, so a stale last-refreshed time is not left
        // showing.
        if (viewModel.getTimestamp() != null) {
            showFooter(viewModel.getTimestamp());
        } else {
            hideFooter();
        }

        // Cleared only after data is drawn: the first data render animates, and a changed model
        // right after it renders without animation.
        if (!viewModel.isEmpty()) {
            shouldAnimate = false;
        }
    }

    @Override
    public void renderViewModel(CommerceOverviewCardViewModel viewModel) {
        super.renderViewModel(viewModel);
    }

    private void renderData(CommerceOverviewCardViewModel viewModel) {
        revenueSubcard.render(viewModel.getRevenue(), shouldAnimate);
        unitsSubcard.render(viewModel.getUnits(), shouldAnimate);
        ordersSubcard.render(viewModel.getOrders(), shouldAnimate);
    }

    @Override
    public void renderError() {
        super.renderError();
        // Sub-cards are emptied as well so that old figures do not remain behind the error view.
        shouldAnimate = true;

        revenueSubcard.renderEmpty();
        unitsSubcard.renderEmpty();
        ordersSubcard.renderEmpty();
    }

    @Override
    public void renderEmpty() {
        // Reached both directly and from render for an empty model; either way all three sub-cards
        // are emptied.
        super.renderEmpty();
        shouldAnimate = true;

        revenueSubcard.renderEmpty();
        unitsSubcard.renderEmpty();
        ordersSubcard.renderEmpty();
    }

    @Override
    protected void onCardClicked() {
        presenter.onCardClicked();
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }
}
