/*
 * Lays out the chart's x-axis labels as TextViews inside a ConstraintLayout, placing each by
 * horizontal bias from its ratio and hiding labels that would crowd the last one shown. render
 * rebuilds all children on each call: it first queues the old TextViews so they are reused before
 * any new one is inflated, then applies a single ConstraintSet holding every bias.
 * onLineChartItemScrubbed recolors the child at the scrubbed index using the colors stored by the
 * latest render, so those colors stay 0 until render has run.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.util.LabelMeasurer;
import com.lorroza.android.analytics.ui.views.supplementary.LineChartStyle;
import com.lorroza.android.commons.util.Logger;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class XLabelView extends ConstraintLayout {

    /**
     * Smallest ratio gap allowed between a label and the last one shown. At 0.05, ratios 0, 0.03
     * and 0.07 show the first and third labels and hide the middle one, unless its text has a line
     * break.
     */
    private static final float MIN_BIAS_BETWEEN_X_LABELS = 0.05f;
    /**
     * Label ids start just above this value, so the first label gets 1001 and each next one adds
     * one. The ids key both the bias map and the ConstraintSet.
     */
    private static final int START_ID = 1000;
    private static final Logger LOG = new Logger(XLabelView.class);
    @ColorInt
    int defaultLabelColor;
    @ColorInt
    int scrubbedLabelColor;

    private LayoutInflater layoutInflater;
    /**
     * Becomes false after the first render, so only later renders fade the labels in.
     */
    private boolean firstRun = true;
    /**
     * Child index of the highlighted label, or a negative value when no label is highlighted.
     */
    private int currentlyScrubbedItem = -1;
    /**
     * Holds the TextViews taken off the layout at the start of render. It is drained before any
     * new view is inflated and is emptied on detach.
     */
    private final Queue<TextView> queuedViewsToUse = new ArrayDeque<>();

    public XLabelView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public XLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XLabelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public void render(List<LineChartParent.XLabelData> labels, LabelMeasurer.XLabelMeasurements measurements,
            LineChartStyle lineChartStyle) {
        defaultLabelColor = lineChartStyle.getGridLabelTextColor();
        scrubbedLabelColor = lineChartStyle.getLineColor();

        queueUnusedViews();
        removeAllViews();

        int referenceId = START_ID;
        // Starts one gap below zero so that a label at ratio 0 still passes the spacing test.
        float maxPosition = -1 * MIN_BIAS_BETWEEN_X_LABELS;
        Map<Integer, Float> positions = new HashMap<>(labels.size());

        for (LineChartParent.XLabelData item : labels) {
            referenceId += 1;
            TextView label;
            if (queuedViewsToUse.isEmpty()) {
                label = (TextView) layoutInflater.inflate(R.layout.item_x_label, this, false);
            } else {
                label = queuedViewsToUse.poll();
            }

            float position = item.xLabelRatio;
            String labelText = item.xLabel;
            // Only labels shown through this branch move maxPosition. The line-break branches
            // below leave it unchanged, so spacing is always measured from the last label that
            // passed here.
            if (position - maxPosition >= MIN_BIAS_BETWEEN_X_LABELS) {
                label.setVisibility(View.VISIBLE);
                maxPosition = position;
            } else if (labelText.contains("\n")) {
                int index = labels.indexOf(item);
                LineChartParent.XLabelData nextItem = null;
                if (index != (labels.size() - 1)) {
                    nextItem = labels.get(index + 1);
                }
                LineChartParent.XLabelData previous = labels.get(index - 1);
                // If the previous item also has a line break, the text from this label's break
                // onward (the break included) is appended to the next item, and this label is
                // hidden. That changes the next data object, which the loop reads on its next
                // pass. Otherwise this label shows only that trailing part.
                if (previous.xLabel.contains("\n")) {
                    String dateLabel = labelText.substring(labelText.indexOf("\n"));
                    if (nextItem != null) {
                        nextItem.xLabel = nextItem.xLabel.concat(dateLabel);
                    }
                    label.setVisibility(View.INVISIBLE);
                } else {
                    labelText = labelText.substring(labelText.indexOf("\n"));
                    label.setVisibility(View.VISIBLE);
                }
            } else {
                label.setVisibility(View.INVISIBLE);
            }

            label.setText(labelText);
            label.setId(referenceId);
            label.setTextColor(defaultLabelColor);
            // Inflating with attachToRoot set to false still gives the view layout params from
            // this layout, so the width can be set before addView; reused views keep their
            // existing params.
            label.getLayoutParams().width = measurements.xLabelWidth;

            // Fades labels in from fully transparent on every render after the first.
            if (!firstRun) {
                label.setAlpha(0);
                label.animate().alpha(1);
            }

            addView(label);
            positions.put(referenceId, position);
        }

        ConstraintSet constraintSet = new ConstraintSet();
        // The set is cloned after all labels are added so that it holds their ids; the biases then
        // apply to the views with those ids.
        constraintSet.clone(this);
        for (Map.Entry<Integer, Float> entry : positions.entrySet()) {
            constraintSet.setHorizontalBias(entry.getKey(), entry.getValue());
        }
        constraintSet.applyTo(this);

        firstRun = false;
    }

    private void queueUnusedViews() {
        // Walks the children from last to first, so the queue hands them back in reverse child
        // order. Each id is reset to NO_ID until render assigns a new one.
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(getChildCount() - i - 1);
            view.setId(View.NO_ID);
            queuedViewsToUse.add(view);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pooled views. Any later render inflates new views while the queue is empty.
        queuedViewsToUse.clear();
    }

    /**
     * position is a child index. A negative value returns the highlighted label to the default
     * color, and that negative value is stored, so a later call has nothing to reset.
     */
    public void onLineChartItemScrubbed(int position) {
        if (position >= 0) {
            if (currentlyScrubbedItem >= 0) {
                updateChildTextColorAtPosition(currentlyScrubbedItem, defaultLabelColor);
            }

            updateChildTextColorAtPosition(position, scrubbedLabelColor);
        } else {
            updateChildTextColorAtPosition(currentlyScrubbedItem, defaultLabelColor);
        }

        currentlyScrubbedItem = position;
    }

    /**
     * getChildAt returns null for an index outside the children, such as -1, so such calls change
     * nothing.
     */
    private void updateChildTextColorAtPosition(int index, @ColorInt int color) {
        TextView child = (TextView) getChildAt(index);
        if (child != null) {
            child.setTextColor(color);
        }
    }
}
