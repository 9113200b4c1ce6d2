/*
 * Builds one vertical FunnelDetailPortionView child per portion of a FunnelDetailViewModel and
 * staggers their start delays. Once every child of the current render has reported its width, it
 * gives all children the widest one. renderViewModel clears the old children and starts a new
 * pass. The callbacks share count, maxWidth and renderPass, so all calls belong on one thread.
 * With an empty portion list, no callback arrives and no width is applied.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelDetailViewModel;

import java.util.List;

/**
 * This view is responsible for maintaining one {@link FunnelDetailPortionView} per funnel portion.
 */
public class FunnelDetailView extends LinearLayout {

    interface OnFunnelLayoutListener {
        void onFunnelLayout(int maxWidth);
    }

    /**
     * Added once per index, so with animationDelay 200, portion i=2 starts at 200 + 2 * 100 = 400.
     */
    private static final int CASCADE_DELAY = 100;

    /**
     * Running state for one render pass. It is reset when a render starts and after the widest
     * width has been applied.
     */
    private int count = 0;
    private int maxWidth  = 0;
    /**
     * Bumped on every render and captured by each callback, so replies from a superseded render
     * can be told apart.
     */
    private int renderPass = 0;

    public FunnelDetailView(Context context) {
        super(context);
        init(context);
    }

    public FunnelDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FunnelDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ButterKnife.bind(this, this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void renderViewModel(FunnelDetailViewModel viewModel, int animationDelay) {
        removeAllViews();
        // Must change before the new children are created, so any callback still pending from the
        // previous pass is discarded.
        renderPass++;
        count = 0;
        maxWidth = 0;
        runAnimation(viewModel.getFunnelPortions(), animationDelay);
    }

    private void runAnimation(List<FunnelDetailViewModel.FunnelPortion> portions, int animationDelay) {
        final int pass = renderPass;
        for (int i = 0; i < portions.size(); i++) {
            FunnelDetailPortionView portion = new FunnelDetailPortionView(getContext());
            this.addView(portion, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            portion.render(portions.get(i), animationDelay + i * CASCADE_DELAY, width -> {
                // Stale callback from an earlier render: it must not touch the tally of the
                // current one.
                if (pass != renderPass) {
                    return;
                }
                count++;
                if (width > maxWidth) {
                    maxWidth = width;
                }
                // With three portions, only the third callback to arrive applies the width,
                // whatever order the children finish in.
                if (count == portions.size()) {
                    updateFunnelWidth();
                }
            });
        }
    }

    private void updateFunnelWidth() {
        // Propagate max value width to all children
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FunnelDetailPortionView) {
                ((FunnelDetailPortionView) child).setValueWidth(maxWidth);
            }
        }
        // Resets the tally, so any further callbacks in the same pass start a fresh count instead
        // of passing the size again.
        count = 0;
        maxWidth = 0;
    }
}
