/*
 * Shows purchase-funnel data as an overview card and hands the funnel drawing to a nested
 * FunnelCardView. Every constructor runs init, which inflates the layout, injects the presenter
 * and router, binds the funnel child and only then calls the base card's init. The presenter
 * receives this view when it is attached to a window. The base then drives render, which picks the
 * empty state or the funnel and sets the footer from the model's timestamp.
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
import com.lorroza.android.analytics.ui.mvp.presenter.overview.PurchaseFunnelCardPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.PurchaseFunnelCardViewModel;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.analytics.ui.views.funnel.FunnelCardView;

import javax.inject.Inject;

/**
 * View implementation of the {@link PurchaseFunnelCardViewModel} data.
 */
public class PurchaseFunnelCardView extends BaseOverviewCardView<PurchaseFunnelCardViewModel>
    implements BaseDataView<PurchaseFunnelCardViewModel> {

  @Inject PurchaseFunnelCardPresenter presenter;

  @BindView(R.id.funnel_view) protected FunnelCardView funnelView;

  public PurchaseFunnelCardView(final Context context) {
    super(context);
    init(context);
  }

  public PurchaseFunnelCardView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public PurchaseFunnelCardView(final Context context, final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * The context must be a BaseActivity, or the cast throws ClassCastException. Inflation must come
   * before ButterKnife.bind so that R.id.funnel_view can be found. The base init runs last so it
   * sees fields that are already injected and bound.
   */
  private void init(Context context) {

    LayoutInflater.from(context).inflate(R.layout.view_purchase_funnel_card, this, true);
    ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent()).inject(this);

    ButterKnife.bind(this);
    super.init(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The view is given to the presenter here rather than in init, so a card that is built but
    // never attached is never handed to the presenter.
    presenter.setView(this);
  }

  @Override
  public void renderError() {
    // Unlike renderEmpty, an error also drops the stored view model before the base shows its
    // error state.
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
  public void renderViewModel(final PurchaseFunnelCardViewModel cvm) {
    super.renderViewModel(cvm);
  }

  @Override
  protected BaseDataPresenter getPresenter() {
    return presenter;
  }

  @Override
  protected void render(PurchaseFunnelCardViewModel viewModel) {
    // The funnel is made visible first so that real data shows it again after an error or empty
    // state hid it. If the data is empty, renderEmpty hides it again at once.
    funnelView.setVisibility(VISIBLE);

    if (viewModel.isEmpty()) {
      renderEmpty();
    } else {
      funnelView.renderViewModel(viewModel.getFunnelCardViewModel(), shouldAnimate);
    }

    // Default back to not animate, unless the empty state set it to animate the next data
    if (!viewModel.isEmpty()) {
      shouldAnimate = false;
    }

    // A null timestamp hides the footer; any other value is shown in it, whether the data is empty
    // or not.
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
