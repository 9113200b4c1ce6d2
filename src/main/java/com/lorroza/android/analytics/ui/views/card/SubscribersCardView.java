/*
 * Shows a subscriber count as an overview card, optionally with a percentage change that is
 * coloured and marked by direction. Construction inflates the layout, injects through a view
 * component built from the hosting BaseActivity, binds child views and then runs the base init.
 * After attachment the presenter holds this view. render then chooses between renderEmpty and
 * renderData and updates the footer from the model's timestamp.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.SubscribersCardPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersCardViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.analytics.ui.views.ChangeIndicatorView;

import javax.inject.Inject;

/**
 * View implementation of the {@link SubscribersCardViewModel} data.
 */
public class SubscribersCardView extends BaseOverviewCardView<SubscribersCardViewModel>
    implements BaseDataView<SubscribersCardViewModel> {

  @BindView(R.id.subscriber_count) TextView subscriberCount;
  @BindView(R.id.percentage_text) TextView percentageText;
  @BindView(R.id.type_text) TextView typeText;
  @BindView(R.id.change_indicator) ChangeIndicatorView changeIndicator;
  @BindView(R.id.percentage_container) View percentageContainer;

  @Inject SubscribersCardPresenter presenter;

  public SubscribersCardView(final Context context) {
    super(context);
    init(context);
  }

  public SubscribersCardView(final Context context,
                                final AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public SubscribersCardView(final Context context,
                                final AttributeSet attrs,
                                final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Views must be inflated before ButterKnife.bind can find them. The base init comes last so it
   * works on injected and bound fields. A non-BaseActivity context fails the cast.
   */
  private void init(Context context) {

    LayoutInflater.from(context).inflate(R.layout.view_subscribers_card, this, true);
    ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent()).inject(this);

    ButterKnife.bind(this);

    super.init(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The presenter is linked only once the card is on a window, not at construction.
    presenter.setView(this);
  }

  @Override
  public void renderViewModel(final SubscribersCardViewModel cvm) {
    super.renderViewModel(cvm);
  }

  /**
   * The count is always written. The change block is shown only when the model has a percentage
   * change; otherwise the whole container is hidden. For example, a positive change resolves the
   * positiveChange theme colour once and applies it to both texts, and marks the indicator
   * positive.
   */
  private void renderData(SubscribersCardViewModel cvm) {
    subscriberCount.setText(cvm.getSubscribersCount());

    SubscribersCardViewModel.PercentageChangeViewModel percentageChange = cvm.getPercentageChange();

    if (percentageChange != null) {

      percentageContainer.setVisibility(View.VISIBLE);

      boolean isPositiveChange = percentageChange.isPositiveChange();
      percentageText.setText(percentageChange.getPercentageChangeLabel());

      int color = getChangeColor(isPositiveChange);
      changeIndicator.setPositive(isPositiveChange);
      typeText.setTextColor(color);
      // The comparison label is a string resource id, not literal text.
      typeText.setText(percentageChange.getComparisonLabelResId());
      percentageText.setTextColor(color);
    } else {
      percentageContainer.setVisibility(GONE);
    }

    // The subtitle comes from the base card and is null-checked before it gets the model's date
    // text.
    if (subtitle != null) {
      subtitle.setText(cvm.getDateText());
    }
  }

  /**
   * Colours are resolved from theme attributes, so they follow the current context's theme. true
   * selects positiveChange and false selects negativeChange.
   */
  private int getChangeColor(final boolean isPositiveChange) {
    if (isPositiveChange) {
      return UIUtils.getThemeColor(getContext(), R.attr.positiveChange);
    } else {
      return UIUtils.getThemeColor(getContext(), R.attr.negativeChange);
    }
  }

  @Override
  public void renderError() {
    // Error and empty states clear the same fields: the count, the hidden change container, both
    // labels and the subtitle. This class then leaves the state display to the base.
    subscriberCount.setText("");
    percentageContainer.setVisibility(GONE);
    percentageText.setText("");
    typeText.setText("");

    if (subtitle != null) {
      subtitle.setText("");
    }

    super.renderError();
  }

  @Override
  public void renderEmpty() {
    subscriberCount.setText("");
    percentageContainer.setVisibility(GONE);
    percentageText.setText("");
    typeText.setText("");

    if (subtitle != null) {
      subtitle.setText("");
    }

    super.renderEmpty();
  }

  @Override
  protected BaseDataPresenter getPresenter() {
    return presenter;
  }

  @Override
  protected void render(SubscribersCardViewModel viewModel) {
    // Empty data reuses renderEmpty, so an empty model and a direct empty call look the same. The
    // footer is updated in both branches.
    if (viewModel.isEmpty()) {
      renderEmpty();
    } else {
      renderData(viewModel);
    }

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
