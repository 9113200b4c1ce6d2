/*
 * Shows a popup for a line chart point. The title holds an item's display value for the selected
 * metric and its formatted date. When a comparison is wanted, a subtitle shows the same for an
 * earlier item, along with a coloured percentage change and a direction indicator. init inflates
 * the layout, injects a BubbleFormatter from the hosting activity's component, and then binds the
 * child views. The context must be a BaseActivity, or the cast in init throws ClassCastException.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.conversion.shared.BubbleFormatter;
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils;
import com.lorroza.android.analytics.ui.conversion.shared.PercentageUtil;
import com.lorroza.android.analytics.ui.util.UIUtils;
import com.lorroza.android.analytics.ui.views.ChangeIndicatorView;

import javax.inject.Inject;

/**
 * This view represents a bubble on a line chart. This bubble allows the user
 * to see metadata about data that is on the rendered line chart.
 */
public class BubbleView extends LinearLayout {

    /**
     * Value first, then the formatted date in parentheses.
     */
    private static final String BUBBLE_LABEL_FORMAT = "%s (%s)";

    @BindView(R.id.chart_bubble_title)
    TextView bubbleTitle;
    @BindView(R.id.chart_bubble_subtitle)
    TextView bubbleSubtitle;
    @BindView(R.id.chart_bubble_percentage_change)
    TextView bubblePercentageChange;
    @BindView(R.id.chart_bubble_change_container)
    View chartBubbleChangeContainer;
    @BindView(R.id.chart_bubble_percentage_change_indicator)
    ChangeIndicatorView changeIndicator;

    @Inject
    BubbleFormatter bubbleFormatter;

    public BubbleView(Context context) {
        super(context);
        init(context);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflation must come before ButterKnife.bind, because binding looks up the children this
        // layout adds.
        inflate(context, R.layout.view_chart_bubble, this);
        ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent()).inject(this);
        ButterKnife.bind(this, this);
    }

    /**
     * A zero change hides the arrow and uses the neutral colour, but the text is still set.
     * setPositive is skipped in that case, so the hidden indicator keeps its previous direction.
     * Any non-zero value makes the arrow visible again.
     */
    private void renderPercentageChange(float percentageChange) {
        int visibility = VISIBLE;
        int color;
        if (percentageChange == 0) {
            color = UIUtils.getThemeColor(getContext(), R.attr.neutralChangeInverse);
            visibility = GONE;
        } else if (FormatUtils.isPositive(percentageChange)) {
            color = UIUtils.getThemeColor(getContext(), R.attr.positiveChange);
            changeIndicator.setPositive(true);
        } else {
            color = UIUtils.getThemeColor(getContext(), R.attr.negativeChange);
            changeIndicator.setPositive(false);
        }

        changeIndicator.setVisibility(visibility);
        bubblePercentageChange.setTextColor(color);
        bubblePercentageChange.setText(FormatUtils.formatPercentageAbsolute(percentageChange));
    }

    /**
     * lastItem may be null only when removePercentageChange is true; otherwise its data points are
     * read without a check.
     */
    public void renderBubbleData(LineChartData.LineChartItem item,
                                 @Nullable LineChartData.LineChartItem lastItem,
                                 AggregationMetric selectedMetric,
                                 Granularity timeFrame,
                                 boolean removePercentageChange) {
        Number value = item.getDataPoints().get(selectedMetric);
        String itemDate = bubbleFormatter.formatBubbleDate(timeFrame, item);
        String displayValue = String.format(BUBBLE_LABEL_FORMAT, item.getDisplayValues().get(selectedMetric), itemDate);
        bubbleTitle.setText(displayValue);

        if (removePercentageChange) {
            chartBubbleChangeContainer.setVisibility(GONE);
            bubbleSubtitle.setVisibility(GONE);
        } else {
            Number lastValue = lastItem.getDataPoints().get(selectedMetric);
            // When the earlier value is zero, the change container is hidden whatever percentage
            // was computed, while the subtitle stays visible.
            boolean lastValEqualsZero = lastValue.floatValue() == 0;

            String lastItemDate = bubbleFormatter.formatBubbleDate(timeFrame, lastItem);
            String lastItemBubbleLabel = String.format(BUBBLE_LABEL_FORMAT, lastItem.getDisplayValues().get(selectedMetric), lastItemDate);
            bubbleSubtitle.setText(lastItemBubbleLabel);

            float percentageChange = PercentageUtil.calculatePercentageChange(value.floatValue(), lastValue.floatValue());
            renderPercentageChange(percentageChange);
            // These are set back to VISIBLE because an earlier call with removePercentageChange
            // true may have set them GONE.
            bubbleSubtitle.setVisibility(VISIBLE);
            bubblePercentageChange.setVisibility(VISIBLE);
            chartBubbleChangeContainer.setVisibility(lastValEqualsZero ? GONE : VISIBLE);
        }
    }
}
