/*
 * One horizontal row of a funnel detail: a bar, an optional transition drawing, and label, value
 * and percentage texts. init inflates the layout, binds it and switches both drawings to
 * horizontal fill. render fills the texts and starts the bar and transition animations after a
 * delay given by the caller, then fades the texts in a little later. It also reports the value
 * column's measured width to a listener, and setValueWidth lets a caller set that column's width.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelDetailViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelStepViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelTransitionViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;

public class FunnelDetailPortionView extends RelativeLayout {

  @BindView(R.id.bar) protected FunnelBarView bar;
  @BindView(R.id.transition) protected FunnelTransitionView transition;
  @BindView(R.id.value) protected TextView value;
  @BindView(R.id.label) protected TextView label;
  @BindView(R.id.percentage) protected TextView percentageText;
  @BindView(R.id.value_container) protected LinearLayout valueContainer;
  @BindView(R.id.transition_container) protected View transitionContainer;

  /**
   * Texts start fading FADE_DELAY ms after the drawings begin, and both drawings animate for
   * ANIM_DURATION ms.
   */
  private static final int FADE_DELAY = 180;
  private static final int ANIM_DURATION = 500;

  public FunnelDetailPortionView(Context context) {
    super(context);
    init(context);
  }

  public FunnelDetailPortionView(Context context, AttributeSet set) {
    super(context, set);
    init(context);
  }

  public FunnelDetailPortionView(Context context, AttributeSet set, int defStyle) {
    super(context, set, defStyle);
    init(context);
  }

  public void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_funnel_portion, this, true);
    ButterKnife.bind(this);
    // Must follow the bind, because the fields are null before it.
    bar.setHorizontal(true);
    transition.setHorizontal(true);
  }

  /**
   * Example: a delay of 120 starts the bar at 120 ms, ends it at 620 ms, and starts the value fade
   * at 300 ms.
   */
  public void render(FunnelDetailViewModel.FunnelPortion portion,
                     int delay,
                     FunnelDetailView.OnFunnelLayoutListener listener) {
    FunnelStepViewModel stepViewModel = portion.getStep();
    FunnelTransitionViewModel transitionViewModel = portion.getTransition();

    // The callback reads the container's measured width when the observer runs it, and passes that
    // width to the listener.
    UIUtils.setOnGlobalLayoutObserver(valueContainer, () -> {
        int width = valueContainer.getMeasuredWidth();
        listener.onFunnelLayout(width);
    });

    label.setText(stepViewModel.getLabel());
    value.setText(stepViewModel.getTotal());
    // Alpha goes to 0 first, so the text stays hidden through the start delay before fading to 1.
    value.setAlpha(0f);
    value.animate().alpha(1f).setStartDelay(delay + FADE_DELAY).start();

    bar.render(stepViewModel.getPercentage());
    ValueAnimator barAnimator = bar.getEntryAnimation().setDuration(ANIM_DURATION);
    barAnimator.setStartDelay(delay);
    barAnimator.start();

    // A null transition leaves the transition drawing and the percentage text as they were.
    if (transitionViewModel != null) {
      transition.render(transitionViewModel.getStartPercentage(), transitionViewModel.getEndPercentage());
      ValueAnimator valueAnimator = transition.getEntryAnimation().setDuration(ANIM_DURATION);
      valueAnimator.setStartDelay(delay);
      valueAnimator.start();

      percentageText.setText(transitionViewModel.getPercentageLabel());
      percentageText.setAlpha(0f);
      percentageText.animate().alpha(1f).setStartDelay(delay + FADE_DELAY).start();
    }
  }

  /**
   * The container's layout params must be LinearLayout.LayoutParams, or the cast throws
   * ClassCastException. The width is in pixels, and requestLayout then measures this view again
   * with it.
   */
  public void setValueWidth(int width) {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) valueContainer.getLayoutParams();
    layoutParams.width = width;
    valueContainer.setLayoutParams(layoutParams);
    requestLayout();
  }
}
