/*
 * Adds a vertical slide to RecyclerView change animations for metric tabs. When a tab's
 * percent-change container changes visibility between the old and new holder, the title and count
 * views of both holders shift by half the container's height, and then DefaultItemAnimator's own
 * change handling runs. Both holders must be MetricsAdapter.MetricTabViewHolder, or the casts
 * throw.
 */
package com.lorroza.android.analytics.ui.views;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroza.android.analytics.ui.adapters.MetricsAdapter;
import com.lorroza.android.commons.util.Logger;

public class MetricSelectorItemAnimator extends DefaultItemAnimator {
  private static final Logger LOG = new Logger(MetricSelectorItemAnimator.class);

  @Override
  public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder,
      @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preInfo,
      @NonNull ItemHolderInfo postInfo) {
    MetricTabView oldTabView = ((MetricsAdapter.MetricTabViewHolder) oldHolder).getTabView();
    MetricTabView tabView = ((MetricsAdapter.MetricTabViewHolder) newHolder).getTabView();
    if (tabView.getPercentChangeContainer().getVisibility() != oldTabView.getPercentChangeContainer().getVisibility()) {
      boolean visible = tabView.getPercentChangeContainer().getVisibility() == View.VISIBLE;
      // Move it down or up by half the height of the change container
      int translation = tabView.getPercentChangeContainer().getMeasuredHeight() / 2;
      // Example with a 40 px container. When it appears, translation is -20: the new views start
      // at +20 and move up to 0. When it hides, translation is +20: the views move down and end at
      // 20.
      int oldInitialYValue = 0;
      int newInitialYValue = 0;
      if (visible) {
        translation = translation * -1;
        newInitialYValue = translation * -1;
      } else {
        oldInitialYValue = translation;
      }

      // Stops older animations first; the new title and count are then placed at their start
      // offset so the relative move ends where the example above says.
      oldTabView.getTitle().clearAnimation();
      tabView.getTitle().clearAnimation();
      tabView.getTitle().setTranslationY(newInitialYValue);
      oldTabView.getCount().clearAnimation();
      tabView.getCount().clearAnimation();
      tabView.getCount().setTranslationY(newInitialYValue);

      ViewPropertyAnimator oldTitleAnimator = getAnimatorForView(oldTabView.getTitle(),  translation, oldInitialYValue);
      ViewPropertyAnimator newTitleAnimator = getAnimatorForView(tabView.getTitle(), translation, oldInitialYValue);
      ViewPropertyAnimator oldCountAnimator = getAnimatorForView(oldTabView.getCount(), translation, oldInitialYValue);
      // Every animator gets oldInitialYValue as its end value: 0 when the container appears, the
      // half height when it hides.
      ViewPropertyAnimator newCountAnimator = getAnimatorForView(tabView.getCount(), translation, oldInitialYValue);

      oldTitleAnimator.start();
      newTitleAnimator.start();
      oldCountAnimator.start();
      newCountAnimator.start();
    }

    // The base class still runs its own change animation for the holders, and its result is
    // returned.
    return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
  }

  /**
   * The view moves by translation over the animator's change duration. The end action then sets
   * translationY to resetToValue, which fixes the final offset no matter where the relative move
   * began.
   */
  private ViewPropertyAnimator getAnimatorForView(View view, int translation, int resetToValue) {
    ViewPropertyAnimator animator = view.animate().translationYBy(translation)
        .setDuration(getChangeDuration());
    animator.withEndAction(() -> view.setTranslationY(resetToValue));
    return animator;
  }
}
