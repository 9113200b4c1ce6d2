/*
 * Lays out the chart's y-axis labels as TextViews placed by vertical bias, spaced evenly from bias
 * 1 for the first label to bias 0 for the last. render rebuilds the children on each call: it
 * queues the old TextViews so they are reused before new ones are inflated, then applies one
 * ConstraintSet holding every bias. Clipping of children is turned off at construction.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.AttrRes;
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

public class YLabelView extends ConstraintLayout {

    private static final int START_ID = 2000;

    private static final Logger LOG = new Logger(YLabelView.class);

    private LayoutInflater layoutInflater;
    private final Queue<TextView> queuedViewsToUse = new ArrayDeque<>();
    private int defaultLabelColor;

    public YLabelView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public YLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YLabelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        layoutInflater = LayoutInflater.from(context);
        setClipChildren(false);
    }

    public void render(List<LineChartParent.YLabelData> labels, LabelMeasurer.YLabelMeasurements measurements,
            LineChartStyle lineChartStyle) {
        defaultLabelColor = lineChartStyle.getGridLabelTextColor();
        queueUnusedViews();
        removeAllViews();
        int referenceId = START_ID;
        Map<Integer, Float> positions = new HashMap<>(labels.size());

        for (int i = 0; i < labels.size(); i++) {
            // Adds the loop index to the running id, so four labels get ids 2000, 2001, 2003 and
            // 2006. The ids stay distinct and key the bias map.
            referenceId += i;
            LineChartParent.YLabelData item = labels.get(i);
            TextView label;
            if (queuedViewsToUse.isEmpty()) {
                label = (TextView) layoutInflater.inflate(R.layout.item_y_label, this, false);
            } else {
                label = queuedViewsToUse.poll();
            }

            // Resets alpha and color because a reused view may keep values from an earlier use.
            label.setAlpha(1f);
            label.setTextColor(defaultLabelColor);
            label.setId(referenceId);
            label.setText(item.yLabel);
            label.getLayoutParams().height = measurements.yLabelHeight;
            // With four labels the biases are 1, 0.667, 0.333 and 0; a single label gets 1, which
            // also avoids dividing by zero.
            float position = labels.size() > 1 ? 1 - (i * 1f / (labels.size() - 1)) : 1f;
            // Inserting at index 0 makes the child order the reverse of the list order.
            addView(label, 0);
            positions.put(referenceId, position);
        }

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        for (Map.Entry<Integer, Float> entry : positions.entrySet()) {
            constraintSet.setVerticalBias(entry.getKey(), entry.getValue());
        }
        constraintSet.applyTo(this);
    }

    private void queueUnusedViews() {
        // Walks the children from last to first. Because render inserts at index 0, this queues
        // them in the order their labels were added.
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(getChildCount() - i - 1);
            view.setId(View.NO_ID);
            queuedViewsToUse.add(view);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pooled views, so the next render inflates new ones.
        queuedViewsToUse.clear();
    }
}
