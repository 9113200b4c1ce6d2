/*
 * Overview card that shows abandoned-cart data as a funnel, or else an empty, error or
 * invalid-period message. Setup inflates the layout, injects the presenter through a component
 * built from the hosting BaseActivity, binds the views and then runs the base card's init. On
 * attach, the card hands itself to the presenter. render chooses between the funnel, invalid and
 * empty states and keeps the footer timestamp in step with the data.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.AbandonedCartCardPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.AbandonedCartCardViewModel;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.analytics.ui.views.funnel.FunnelCardView;

import javax.inject.Inject;

public class AbandonedCartCardView
        extends BaseOverviewCardView<AbandonedCartCardViewModel>
        implements BaseDataView<AbandonedCartCardViewModel> {

    @BindView(R.id.funnel_view)
    protected FunnelCardView funnelView;
    @BindView(R.id.card_empty_message)
    protected TextView emptyMessage;

    @Inject
    AbandonedCartCardPresenter presenter;

    public AbandonedCartCardView(Context context) {
        super(context);
        init(context);
    }

    public AbandonedCartCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbandonedCartCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_abandoned_cart_card, this, true);
        // The cast requires the context to be a BaseActivity. The order is inflate, inject, bind,
        // then super.init; bind must follow inflate so the ids exist.
        ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent()).inject(this);
        ButterKnife.bind(this);
        super.init(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter receives this view each time the card is attached to a window.
        presenter.setView(this);
    }

    @Override
    public void renderError() {
        // The error state drops the current view model and hides the funnel before the base class
        // shows its error UI.
        viewModel = null;
        funnelView.setVisibility(GONE);
        super.renderError();
    }

    @Override
    public void renderEmpty() {
        funnelView.setVisibility(GONE);
        super.renderEmpty();
    }

    @Override
    public void renderViewModel(AbandonedCartCardViewModel viewModel) {
        super.renderViewModel(viewModel);
    }

    /**
     * Reuses the shared empty view with an invalid-period message and fades it to full opacity
     * over 200 ms. The footer is left to render.
     */
    private void renderInvalid() {
        hideLoadingView();
        funnelView.setVisibility(GONE);
        emptyMessage.setText(R.string.abandoned_cart_invalid_time_period);
        emptyView.setVisibility(VISIBLE);
        emptyView.animate()
                 .alpha(1f)
                 .setDuration(200)
                 .start();
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void render(AbandonedCartCardViewModel viewModel) {
        // The funnel is shown first and then hidden again by the invalid and empty branches, so
        // only the data branch leaves it visible. The validity check comes first, so a model that
        // is both invalid and empty shows the invalid message.
        funnelView.setVisibility(VISIBLE);
        if (!viewModel.isValid()) {
            renderInvalid();
        } else if (viewModel.isEmpty()) {
            renderEmpty();
        } else {
            funnelView.renderViewModel(viewModel.getFunnelCardViewModel(), shouldAnimate);
        }
        // Later data renders draw the funnel in place until a loading, error or empty state sets
        // this back to true.
        if (!viewModel.isEmpty()) {
            shouldAnimate = false;
        }
        // The footer follows the timestamp in every branch, including the invalid and empty ones.
        if (viewModel.getTimestamp() != null) {
            showFooter(viewModel.getTimestamp());
        } else {
            hideFooter();
        }
    }

    @Override
    protected void onCardClicked() {
        presenter.onCardClicked();
    }
}
