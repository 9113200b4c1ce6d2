/*
 * Detail screen that shows abandoned-cart data as a funnel. Construction injects dependencies,
 * inflates and binds the layout and wires the help link; attaching registers the view with the
 * presenter, which can then call renderViewModel or the inherited loading, error, empty and
 * no-permission renders. Each view model leads to one of three outcomes: the invalid overlay, the
 * base empty view, or the funnel rendered with UIConstants.TRANSITION_DELAY and the detail wrapper
 * animated in. Help-link taps pass through the action router's throttle before the presenter is
 * told.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.tracker.TrackerOnClickListener;
import com.lorroza.android.analytics.ui.UIConstants;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.mvp.BaseView;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.details.AbandonedCartDetailsPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.AbandonedCartDetailsViewModel;
import com.lorroza.android.analytics.ui.router.ActionRouter;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.analytics.ui.views.funnel.FunnelDetailView;
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarInterface;
import com.lorroza.android.commons.util.Logger;

import javax.inject.Inject;

public class AbandonedCartDetailsView extends BaseDetailsView implements BaseView, BaseDataView<AbandonedCartDetailsViewModel> {

  private static final Logger LOG = new Logger(AbandonedCartDetailsView.class);

  @Inject AbandonedCartDetailsPresenter presenter;
  @Inject DetailsViewAnimator viewAnimator;
  @Inject ActionRouter actionRouter;
  @BindView(R.id.toolbar) ToolbarInterface toolbarView;
  @BindView(R.id.funnel_view) protected FunnelDetailView funnelView;
  @BindView(R.id.detail_help_link) protected View learnMore;
  @BindView(R.id.detail_invalid) protected View invalidView;
  @BindView(R.id.abandoned_cart_detail_wrapper) protected View detailWrapper;

  public AbandonedCartDetailsView(Context context) {
    super(context);
    init(context);
  }

  public AbandonedCartDetailsView(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    // The context must be a BaseActivity, because its component is the parent of this view's
    // component; any other context fails the cast. Injection comes first so the presenter,
    // animator and router are set before attach or any render can use them.
    ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent())
        .inject(this);
    // Inflation must precede binding, which looks the child ids up in the inflated layout, and the
    // toolbar title and click listener below need the bound fields.
    inflate(context, R.layout.view_abandoned_cart_details, this);
    ButterKnife.bind(this, this);
    toolbarView.renderTitle(context.getString(R.string.abandoned_cart_title));
    learnMore.setOnClickListener(new TrackerOnClickListener(v -> onTutorialButtonClicked()));
    super.init(this);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // super runs first, so the presenter already hears visibility true before setView hands it
    // this view.
    presenter.setView(this);
  }

  @Override
  public void renderViewModel(AbandonedCartDetailsViewModel viewModel) {
    // Each render first fades out all base state views; then exactly one of invalid, empty or
    // content is shown, and the timestamp snackbar appears in any branch whenever the model
    // carries a timestamp.
    super.resetViews();
    if (!viewModel.isValid()) {
      showInvalidView();
    } else if (viewModel.isEmpty()) {
      hideInvalidView();
      renderEmpty();
    } else {
      hideInvalidView();
      funnelView.renderViewModel(viewModel.getFunnelDetailViewModel(), UIConstants.TRANSITION_DELAY);
      viewAnimator.showDetails(detailWrapper).start();
    }

    if (viewModel.getTimestamp() != null) {
      showTimestampSnackbar(viewModel.getTimestamp());
    }
  }

  private void showInvalidView() {
    LOG.debug("Showing invalid view");
    invalidView.setVisibility(View.VISIBLE);

    invalidView.animate()
        .alpha(1f)
        .setDuration(ANIM_DURATION)
        .start();
  }

  private void hideInvalidView() {
    // GONE waits for the fade to finish; the end action is dropped if the fade is cancelled by the
    // view being shown again within that window.
    invalidView.animate()
        .alpha(0f)
        .setDuration(ANIM_DURATION)
        .withEndAction(() -> invalidView.setVisibility(View.GONE))
        .start();
  }

  @Override
  protected BaseDataPresenter getPresenter() {
    return presenter;
  }

  protected void onTutorialButtonClicked() {
    actionRouter.throttle(() -> presenter.onHelpLinkSelected());
  }


}
