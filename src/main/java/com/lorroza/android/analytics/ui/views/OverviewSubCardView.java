/*
 * Shows one summary sub-card: a title, a value, an optional percentage comparison with a colored
 * change arrow, and a spark line chart. Each constructor inflates the card layout into this view
 * and then binds the child view fields through ButterKnife, so those fields can be used only after
 * init has run. render either fills every part from the view model or falls back to renderEmpty.
 * The comparison color comes from theme attributes chosen in getComparisonColor.
 */
package com.lorroza.android.analytics.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubcardViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;

public class OverviewSubCardView extends LinearLayout {
    @BindView(R.id.subcard_title)
    protected TextView titleView;
    @BindView(R.id.subcard_value)
    protected TextView valueView;
    @BindView(R.id.subcard_sparkchart)
    protected SparkChartView sparkChart;
    @BindView(R.id.percentage_container)
    protected View percentageContainer;
    @BindView(R.id.percentage_text)
    protected TextView percentageText;
    @BindView(R.id.type_text)
    protected TextView typeText;
    @BindView(R.id.change_indicator)
    protected ChangeIndicatorView changeIndicator;

    public OverviewSubCardView(Context context) {
        super(context);
        init(context);
    }

    public OverviewSubCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Passing this with attachToRoot true makes the inflated children direct children of this
        // LinearLayout. Binding has to come after inflation, because the bound views exist only
        // once they are inflated.
        LayoutInflater.from(context).inflate(R.layout.view_subcard, this, true);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
    }

    public void render(SubcardViewModel subCard, boolean animate) {
        if (subCard.isEmpty()) {
            renderEmpty();
        } else {
            titleView.setText(subCard.getLabel());
            valueView.setText(subCard.getValue());
            SubcardViewModel.ComparisonViewModel comparison = subCard.getComparison();
            // A null comparison hides the whole percentage block, which holds the percentage text,
            // the type text and the change arrow.
            boolean hasData = comparison != null;
            percentageContainer.setVisibility(hasData ? View.VISIBLE : View.GONE);
            if (hasData) {
                percentageText.setText(comparison.getPercentageChange());
                boolean positive = comparison.isPositiveChange();
                // The color depends on both flags. For example, hasChange false with positive true
                // still gives the neutral color.
                int color = getComparisonColor(positive, comparison.getHasChange());
                // The arrow direction is set even when the next lines hide the arrow.
                changeIndicator.setPositive(positive);
                if (comparison.getHasChange()) {
                    changeIndicator.setVisibility(View.VISIBLE);
                } else {
                    changeIndicator.setVisibility(View.GONE);
                }
                percentageText.setTextColor(color);
                typeText.setTextColor(color);
                typeText.setText(comparison.getComparisonTypeResource());
            }

            // The chart is drawn whether or not there is a comparison, and animate is passed
            // through to the chart.
            sparkChart.render(subCard.getLineChartData(), subCard.getMetric(), animate);
        }
    }

    /**
     * hasChange is checked first, so the neutral color takes precedence over the positive or
     * negative color.
     */
    private int getComparisonColor(boolean positive, boolean hasChange) {
        int color;
        if (!hasChange) {
            color = UIUtils.getThemeColor(getContext(), R.attr.neutralChange);
        } else if (positive) {
            color = UIUtils.getThemeColor(getContext(), R.attr.positiveChange);
        } else {
            color = UIUtils.getThemeColor(getContext(), R.attr.negativeChange);
        }
        return color;
    }

    /**
     * Clears the chart line, the value and the comparison texts, and hides the percentage block.
     * The title text keeps whatever it last showed.
     */
    public void renderEmpty() {
        sparkChart.renderEmpty();
        valueView.setText("");
        percentageContainer.setVisibility(GONE);
        percentageText.setText("");
        typeText.setText("");
    }
}
