/*
 * A card that shows a four-step funnel: four bars with labels and totals, and three transition
 * views with percentage labels between them. init inflates the layout, binds the views with
 * ButterKnife and gathers them into lists ordered by index. renderViewModel copies each step model
 * and transition model into the views at the same index. It then either plays a cascaded entry
 * animation or jumps straight to the final state. The bar and transition views do the drawing;
 * this class only gives them values and drives their progress.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelStepViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelTransitionViewModel;

import java.util.Arrays;
import java.util.List;

public class FunnelCardView extends RelativeLayout {

  /**
   * Timings are in milliseconds. Each bar and transition animates for BASE_DURATION, and each
   * later step starts CASCADE_DELAY after the previous one.
   */
  private static final int BASE_DURATION = 350, CASCADE_DELAY = 80;
  /**
   * One interpolator instance is shared by every animator that runAnimations builds.
   */
  private final Interpolator interpolator;

  /**
   * These lists are aligned by index and built in init. Step i uses bars, labels and values at i,
   * and transition i uses transitionViews and percentages at i.
   */
  List<FunnelBarView> bars;
  List<FunnelTransitionView> transitionViews;
  List<TextView> values;
  List<TextView> labels;
  List<TextView> percentages;

  @BindView(R.id.step1) protected FunnelBarView step1View;
  @BindView(R.id.step2) protected FunnelBarView step2View;
  @BindView(R.id.step3) protected FunnelBarView step3View;
  @BindView(R.id.step4) protected FunnelBarView step4View;

  @BindView(R.id.transition1) protected FunnelTransitionView transition1;
  @BindView(R.id.transition2) protected FunnelTransitionView transition2;
  @BindView(R.id.transition3) protected FunnelTransitionView transition3;

  @BindView(R.id.value1) protected TextView value1;
  @BindView(R.id.value2) protected TextView value2;
  @BindView(R.id.value3) protected TextView value3;
  @BindView(R.id.value4) protected TextView value4;

  @BindView(R.id.label1) protected TextView label1;
  @BindView(R.id.label2) protected TextView label2;
  @BindView(R.id.label3) protected TextView label3;
  @BindView(R.id.label4) protected TextView label4;

  @BindView(R.id.transitionLabel1) protected TextView percentage1;
  @BindView(R.id.transitionLabel2) protected TextView percentage2;
  @BindView(R.id.transitionLabel3) protected TextView percentage3;


  public FunnelCardView(Context context) {
    super(context);
    this.interpolator = new DecelerateInterpolator();
    init(context);
  }

  public FunnelCardView(Context context, AttributeSet set) {
    super(context, set);
    this.interpolator = new DecelerateInterpolator();
    init(context);
  }

  public FunnelCardView(Context context, AttributeSet set, int defStyle) {
    super(context, set, defStyle);
    this.interpolator = new DecelerateInterpolator();
    init(context);
  }

  /**
   * Must run before renderViewModel, because the lists are null until this method builds them from
   * the views bound here.
   */
  public void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_funnel_bar, this, true);
    ButterKnife.bind(this);

    bars = Arrays.asList(step1View, step2View, step3View, step4View);
    labels = Arrays.asList(label1, label2, label3, label4);
    values = Arrays.asList(value1, value2, value3, value4);
    transitionViews = Arrays.asList(transition1, transition2, transition3);
    percentages = Arrays.asList(percentage1, percentage2, percentage3);
  }

  public void renderViewModel(final FunnelCardViewModel model, final boolean animated) {
    List<FunnelStepViewModel> steps = model.getFunnelSteps();
    List<FunnelTransitionViewModel> transitions = model.getFunnelTransitions();

    // Steps index straight into four-entry lists, so a model with more than four steps throws
    // IndexOutOfBoundsException. With fewer steps, the unused bars and texts keep what they showed
    // before.
    for (int stepIndex = 0; stepIndex < steps.size(); ++stepIndex) {
      FunnelStepViewModel stepModel = steps.get(stepIndex);

      FunnelBarView barView = bars.get(stepIndex);
      // Resetting first sets the progress to 0, so the new percentage is not drawn at the old
      // progress before the animation or skipAnimations sets it.
      barView.reset();
      barView.render(stepModel.getPercentage());

      TextView labelView = labels.get(stepIndex);
      labelView.setText(stepModel.getLabel());

      TextView valueView = values.get(stepIndex);
      valueView.setText(stepModel.getTotal());
    }

    // Transitions follow the same index rule with three slots, so a fourth transition throws.
    for (int transitionIndex = 0; transitionIndex < transitions.size(); ++transitionIndex) {
      FunnelTransitionViewModel viewModel = transitions.get(transitionIndex);
      FunnelTransitionView transitionView = transitionViews.get(transitionIndex);
      transitionView.reset();
      transitionView.render(viewModel.getStartPercentage(), viewModel.getEndPercentage());
      percentages.get(transitionIndex).setText(viewModel.getPercentageLabel());
    }

    // Both paths leave every bar and transition at progress 1: either at once or after the cascade
    // finishes.
    if (animated) {
      runAnimations();
    } else {
      skipAnimations();
    }
  }

  /**
   * The start delays per step are 0, 80, 160 and 240 ms. With 350 ms bars, the fourth bar finishes
   * 590 ms after start. All four bars and three transitions animate, however many steps the model
   * had.
   */
  private void runAnimations() {
    // Texts are hidden first, so the delayed fades don't show them at full alpha before their
    // start delay ends.
    Stream.of(values).forEach(value -> value.setAlpha(0f));
    Stream.of(percentages).forEach(value -> value.setAlpha(0f));

    ValueAnimator animator1 = bars.get(0).getEntryAnimation().setDuration(BASE_DURATION);
    ValueAnimator transitionAnimator1 = transitionViews.get(0).getEntryAnimation().setDuration(BASE_DURATION);
    // The alpha animators get no duration here, so they use the animator default rather than
    // BASE_DURATION.
    ObjectAnimator valueAnimator1 = ObjectAnimator.ofFloat(value1, "alpha", 0f, 1f);
    ObjectAnimator percentageAnimator1 = ObjectAnimator.ofFloat(percentage1, "alpha", 0f, 1f);

    ValueAnimator animator2 = bars.get(1).getEntryAnimation().setDuration(BASE_DURATION);
    ValueAnimator transitionAnimator2 = transitionViews.get(1).getEntryAnimation().setDuration(BASE_DURATION);
    ObjectAnimator valueAnimator2 = ObjectAnimator.ofFloat(value2, "alpha", 0f, 1f);
    ObjectAnimator percentageAnimator2 = ObjectAnimator.ofFloat(percentage2, "alpha", 0f, 1f);

    animator2.setStartDelay(CASCADE_DELAY);
    transitionAnimator2.setStartDelay(CASCADE_DELAY);
    valueAnimator2.setStartDelay(CASCADE_DELAY);
    percentageAnimator2.setStartDelay(CASCADE_DELAY);

    ValueAnimator animator3 = bars.get(2).getEntryAnimation().setDuration(BASE_DURATION);
    ValueAnimator transitionAnimator3 = transitionViews.get(2).getEntryAnimation().setDuration(BASE_DURATION);
    animator3.setStartDelay(CASCADE_DELAY * 2);
    transitionAnimator3.setStartDelay(CASCADE_DELAY * 2);

    ObjectAnimator valueAnimator3 = ObjectAnimator.ofFloat(value3, "alpha", 0f, 1f);
    ObjectAnimator percentageAnimator3 = ObjectAnimator.ofFloat(percentage3, "alpha", 0f, 1f);

    animator3.setStartDelay(CASCADE_DELAY * 2);
    transitionAnimator3.setStartDelay(CASCADE_DELAY * 2);
    valueAnimator3.setStartDelay(CASCADE_DELAY * 2);
    percentageAnimator3.setStartDelay(CASCADE_DELAY * 2);

    ValueAnimator animator4 = bars.get(3).getEntryAnimation().setDuration(BASE_DURATION);
    ObjectAnimator valueAnimator4 = ObjectAnimator.ofFloat(value4, "alpha", 0f, 1f);

    animator4.setStartDelay(CASCADE_DELAY  * 3);
    valueAnimator4.setStartDelay(CASCADE_DELAY  * 3);

    // Fourteen animators in total: four bars, three transitions, four value fades and three
    // percentage fades.
    List<Animator> animations = Arrays.asList(animator1, animator2, animator3, animator4,
        transitionAnimator1, transitionAnimator2, transitionAnimator3, valueAnimator1, valueAnimator2,
        valueAnimator3, valueAnimator4, percentageAnimator1, percentageAnimator2, percentageAnimator3);

    for (Animator animator : animations) {
      animator.setInterpolator(interpolator);
    }

    AnimatorSet set = new AnimatorSet();
    // playTogether starts them all at the same moment, and the start delays set above create the
    // cascade.
    set.playTogether(animations);
    set.start();
  }

  /**
   * Sets every bar and transition to full progress without animation, so they draw their final
   * state on the next frame.
   */
  private void skipAnimations() {
    for (FunnelBarView viewModel : bars) {
      viewModel.setAnimatedValue(1f);
    }

    for (FunnelTransitionView transitionView : transitionViews) {
      transitionView.setAnimatedValue(1f);
    }
  }
}
