/*
 * Builds one horizontal bar row per step of a bar chart view model, stacked vertically, and can
 * animate the rows in a cascade. renderViewModel removes all existing children before adding new
 * ones, so repeated calls with new data never pile up rows. renderEmpty only clears the children.
 */
package com.lorroza.android.analytics.ui.views.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.UIConstants;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;

import java.util.List;

public class BarChartCardView extends LinearLayout {

    public BarChartCardView(Context context) {
        super(context);
        init(context);
    }

    public BarChartCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
    }

    /**
     * Each step gets a new BarStepView in the card (non-detailed) layout, matching this view's
     * width with side margins. When animate is set, row i starts after i times BAR_CASCADE_DELAY,
     * so the third row (i = 2) waits two delays. When it is not set, every bar and value is shown
     * at its final state at once.
     */
    public void renderViewModel(BarChartViewModel barChartViewModel, boolean animate) {
        removeAllViews();
        List<BarStepItemViewModel> steps = barChartViewModel.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            BarStepItemViewModel step = steps.get(i);
            BarStepView stepView = new BarStepView(getContext(), false);
            LinearLayout.LayoutParams layoutParams;
            layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            int sideMargin = (int) getContext().getResources().getDimension(R.dimen.two_units);
            // The last-row test compares object references, not contents. If the final step object
            // also appears earlier in the list, that earlier row also gets a zero bottom margin.
            layoutParams.setMargins(sideMargin,
                    0,
                    sideMargin,
                    step == steps.get(steps.size() - 1) ? 0 : (int) getContext().getResources().getDimension(
                            R.dimen.bar_step_bottom_margin));
            stepView.render(step);
            addView(stepView, layoutParams);
            if (animate) {
                int delay = i * UIConstants.BAR_CASCADE_DELAY;
                // Because the start is posted on the row, even the first row (delay 0) animates on
                // a later pass of the UI message queue rather than inside this loop.
                stepView.postDelayed(() -> stepView.runAnimation(UIConstants.BAR_DURATION, UIConstants.BAR_VALUE_DELAY), delay);
            } else {
                stepView.skipAnimation();
            }
        }

    }

    public void renderEmpty() {
        removeAllViews();
    }

}
