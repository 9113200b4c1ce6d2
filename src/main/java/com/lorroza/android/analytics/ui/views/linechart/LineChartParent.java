/*
 * Hosts a line chart with its x and y axis label views and an anomaly card carousel, inflated from
 * a layout and bound by ButterKnife in init. renderChart takes a view model and stores the main
 * and comparison items, the metric and the currency code. From these it derives the largest y
 * value, the number of y grid steps and, for currency metrics, one decimal precision and
 * granularity shared by all labels. These produce the y label strings, which are measured together
 * with the x labels. The measurements size the anchor view through a cloned ConstraintSet and are
 * passed to LineViewParent and the label views, while scrub events go to the x labels and
 * carousel, and carousel selections go to the registered callback.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.util.Pair;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.model.LineChartData.LineChartItem;
import com.lorroza.android.analytics.ui.UIConstants;
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartViewModel;
import com.lorroza.android.analytics.ui.util.LabelMeasurer;
import com.lorroza.android.analytics.ui.util.LabelMeasurer.XLabelMeasurements;
import com.lorroza.android.analytics.ui.util.LabelMeasurer.YLabelMeasurements;
import com.lorroza.android.analytics.ui.util.UIUtils;
import com.lorroza.android.analytics.ui.views.linechart.anomalycard.AnomalyCarouselView;
import com.lorroza.android.analytics.ui.views.supplementary.ChartHelper;
import com.lorroza.android.analytics.ui.views.supplementary.LineChartStyle;
import com.lorroza.android.commons.currency.FormattedCurrency;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.ui.typeface.util.AvailableTypeface;
import com.lorroza.android.ui.typeface.util.TypefaceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineChartParent extends FrameLayout implements LineViewParent.LineChartItemScrubListener,
                                                            AnomalyCarouselView.OnCarouselScrollListener,
                                                            AnomalyCarouselView.ItemSelectedCallback {

    private static final Logger LOG = new Logger(LineChartParent.class);
    /**
     * Step size below which formatYLabel passes true as the second argument of
     * FormatUtils.formatPercentage, e.g. a step of 0.005 sets it and 0.05 does not.
     */
    private static final double PRECISION_BOUNDARY = 0.01;


    /**
     * Its width and height are set from the measured label sizes in updateAnchorViewConstraints.
     */
    @BindView(R.id.anchor_view)
    View anchorView;

    @BindView(R.id.carouselView)
    AnomalyCarouselView anomalyCarouselView;

    @BindView(R.id.constraint_parent)
    ConstraintLayout constraintLayout;

    @BindView(R.id.x_label_view)
    XLabelView xLabelView;

    @BindView(R.id.y_label_view)
    YLabelView yLabelView;

    @BindView(R.id.lineViewParent)
    LineViewParent lineViewParent;

    private Typeface axisTypeface;

    private Resources resources;

    /**
     * Replaced on each renderChart; both lists feed getMaxY, but only the main items feed the x
     * labels and the scrub index lookup.
     */
    private List<LineChartData.LineChartItem> lineChartItems = new ArrayList<>();
    private List<LineChartData.LineChartItem> comparisonItems = new ArrayList<>();
    /**
     * Defaults to VIEWS so getMaxY and label formatting have a metric before the first
     * renderChart.
     */
    private AggregationMetric aggregationMetric = AggregationMetric.VIEWS;
    private LineChartStyle lineChartStyle;
    /**
     * Cloned from constraintLayout in init, edited on each render and applied back at the end of
     * updateAnchorViewConstraints.
     */
    private ConstraintSet constraintSet = new ConstraintSet();
    private boolean hideComparison;

    /**
     * Label lists from the last render, compared by equals so the label views re-render only when
     * their content changes; starting empty makes a first render that has labels count as changed.
     */
    private List<YLabelData> previousYLabelData = Collections.emptyList();
    private List<XLabelData> previousXLabelData = Collections.emptyList();
    private LineChartParentCallback callback;
    private String currencyCode;
    /**
     * Decimal places (first) and granularity (second) used for every currency y label; set in
     * renderChart for currency metrics before getYLabels reads it through formatYLabel.
     */
    private Pair<Integer,Float> currencyGranularity;
    /**
     * Number of y grid intervals from the last renderChart, passed on to LineViewParent; -1 until
     * then.
     */
    private int ySteps = -1;
    /**
     * True until the first updateAnchorViewConstraints, which draws without a bounds transition.
     */
    private boolean firstRun = true;

    public LineChartParent(Context context) {
        super(context);
        init(context, null);
    }

    public LineChartParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LineChartParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Inflates the layout into this view and binds the fields before anything touches them, then
     * builds the style, clones the constraints, hands the style to lineViewParent and registers
     * this as scrub, scroll and selection listener.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_line_chart_parent, this);
        ButterKnife.bind(this, this);
        resources = getResources();
        lineChartStyle = getLineChartStyle(context);
        axisTypeface = TypefaceUtils.getTypeface(context, AvailableTypeface.GOTHAM_BOOK);
        // Cloning after binding captures the inflated layout's constraints as the base that each
        // render edits.
        constraintSet.clone(constraintLayout);
        lineViewParent.init(lineChartStyle);
        lineViewParent.setLineChartItemScrubListener(this);
        anomalyCarouselView.setOnCarouselScrollListener(this);
        anomalyCarouselView.setCallbacks(this);
    }

    public void setCallback(LineChartParentCallback callback) {
        this.callback = callback;
    }

    /**
     * Reads each chart color from the current theme attributes and the label text size from dimens
     * into a new LineChartStyle.
     */
    private LineChartStyle getLineChartStyle(Context context) {
        int mainLineColor = UIUtils.getThemeColor(context, R.attr.mainLineColor);
        int comparisonColor = UIUtils.getThemeColor(context, R.attr.comparisonLineColor);
        int pointOutlineColor = UIUtils.getThemeColor(context, R.attr.pointOutlineColor);
        int pointDefaultFillColor = UIUtils.getThemeColor(context, R.attr.pointDefaultFillColor);
        int pointSelectedFillColor = UIUtils.getThemeColor(context, R.attr.pointSelectedFillColor);
        int gridColor = UIUtils.getThemeColor(context, R.attr.gridColor);
        int gridLabelTextColor = UIUtils.getThemeColor(context, R.attr.gridLabelTextColor);

        LineChartStyle style = new LineChartStyle();
        style.setLineColor(mainLineColor);
        style.setGridColor(gridColor);
        style.setComparisonLineColor(comparisonColor);
        style.setPointOutlineColor(pointOutlineColor);
        style.setPointDefaultFillColor(pointDefaultFillColor);
        style.setPointSelectedFillColor(pointSelectedFillColor);
        style.setLabelTextSize(context.getResources().getDimensionPixelSize(R.dimen.chart_label_text_size));
        style.setGridLabelTextColor(gridLabelTextColor);
        return style;
    }

    /**
     * The anomaly carousel is rendered before the empty check, so it updates even when there are
     * no main items. Order matters below: currencyGranularity must be set before getYLabels,
     * because formatYLabel reads it for currency metrics.
     */
    public void renderChart(LineChartViewModel lineChartViewModel, boolean hideComparison) {
        lineChartItems = lineChartViewModel.getLineChartData().getItems();
        comparisonItems = lineChartViewModel.getComparisonLineChartData().getItems();
        this.hideComparison = hideComparison;

        aggregationMetric = lineChartViewModel.getSelectedMetric();
        currencyCode = lineChartViewModel.getCurrencyCode();
        anomalyCarouselView.render(lineChartViewModel.getAnomalyViewModel());
        // ignore render if there are no line items, e.g. when there is 0 data
        if (lineChartItems.isEmpty()) {
            return;
        }


        // ChartHelper turns the largest value into a rounded top interval and a line count, and
        // step is their quotient, e.g. an interval of 100 over 4 lines gives labels at 0, 25, 50,
        // 75 and 100.
        float maxY = getMaxY();
        double reducedInterval = ChartHelper.getReducedInterval(maxY, aggregationMetric);
        ySteps = ChartHelper.resolveYLinesCount(reducedInterval, aggregationMetric);
        double step = reducedInterval / ySteps;
        float start = 0.0f;
        if (aggregationMetric.isCurrencyMetric()) {
            currencyGranularity = calculateDecimalPlacesAndGranularity(start, step, ySteps);
        }

        // Built here only to measure their width; createLabelRenderingData builds the same list
        // again.
        List<String> yLabels = getYLabels();

        LabelRenderingData labelRenderingData = createLabelRenderingData(lineChartItems, currencyCode);

        XLabelMeasurements xLabelMeasurements =
                LabelMeasurer.measureXLabels(labelRenderingData.xLabelDataList,
                                             lineChartStyle, axisTypeface);

        // Y labels are measured from text size and typeface alone, while x labels are measured
        // with the full style.
        YLabelMeasurements yLabelMeasurements =
                LabelMeasurer.measureYLabels(yLabels, getResources().getDimensionPixelSize(R.dimen.chart_label_text_size),
                                             axisTypeface);

        updateAnchorViewConstraints(lineChartViewModel,
                                    xLabelMeasurements,
                                    yLabelMeasurements,
                                    labelRenderingData);
    }



    /**
     * Sizes the anchor view to the y label width plus one unit dimension and to the x label
     * height, renders the chart and any changed labels, and stores the label lists for the next
     * comparison. After the first run the constraint change is animated; beginDelayedTransition
     * must come before applyTo so ChangeBounds can capture the old and new bounds.
     */
    private void updateAnchorViewConstraints(LineChartViewModel lineChartViewModel,
                                             XLabelMeasurements xLabelMeasurements,
                                             YLabelMeasurements yLabelMeasurements,
                                             LabelRenderingData labelRenderingData) {
        constraintSet.constrainWidth(R.id.anchor_view,
                                     yLabelMeasurements.yLabelWidth + resources.getDimensionPixelSize(R.dimen.unit));

        constraintSet.constrainHeight(R.id.anchor_view,
                                      xLabelMeasurements.xLabelHeight);

        // Uses the equals of YLabelData and XLabelData, so the same text at the same ratio counts
        // as unchanged.
        boolean yLabelDataChanged = !labelRenderingData.yLabelDataList.equals(previousYLabelData);
        boolean xLabelDataChanged = !labelRenderingData.xLabelDataList.equals(previousXLabelData);
        Runnable renderLabels = () -> {
            if (yLabelDataChanged) {
                yLabelView.render(labelRenderingData.yLabelDataList, yLabelMeasurements, lineChartStyle);
            }

            if (xLabelDataChanged) {
                xLabelView.render(labelRenderingData.xLabelDataList, xLabelMeasurements, lineChartStyle);
            }
        };

        Runnable renderChart = () -> lineViewParent.renderChart(lineChartViewModel, xLabelMeasurements,
                                                                yLabelMeasurements, hideComparison, ySteps, getMaxY());
        ChangeBounds transition = new ChangeBounds();
        transition.setDuration(UIConstants.CHART_TRANSITION_DURATION);
        transition.setInterpolator(new DecelerateInterpolator());
        // With resize clipping off, ChangeBounds animates the views' actual bounds rather than
        // their clip bounds.
        transition.setResizeClip(false);

        renderChart.run();
        renderLabels.run();
        // Stored after rendering so the next call compares against what is now shown.
        previousXLabelData = labelRenderingData.xLabelDataList;
        previousYLabelData = labelRenderingData.yLabelDataList;

        // On the first run no transition is begun, so the initial layout appears without
        // animation.
        if (!firstRun){
            TransitionManager.beginDelayedTransition(constraintLayout, transition);
        } else {
            lineViewParent.renderChart(lineChartViewModel, xLabelMeasurements,
                    yLabelMeasurements, hideComparison, ySteps, getMaxY());
            renderLabels.run();
        }
        firstRun = false;
        // Applying the edited set triggers the layout change that a begun transition animates.
        constraintSet.applyTo(constraintLayout);
    }



    /**
     * X labels take text and offset ratio from each main item in order; every y label gets ratio
     * 0, so y label equality depends only on the text.
     */
    private LabelRenderingData createLabelRenderingData(List<LineChartItem> lineChartItems,
                                                        String currencyCode) {
        List<XLabelData> xLabelDataList =
                Stream.of(lineChartItems)
                      .map(item -> new XLabelData(item.getXLabel(), item.getXLabelOffsetRatio()))
                      .collect(Collectors.toList());

        List<String> yLabels = getYLabels();
        List<YLabelData> yLabelDataList =
                Stream.range(0, yLabels.size())
                      .map(i -> new YLabelData(yLabels.get(i), 0f))
                      .collect(Collectors.toList());

        return new LabelRenderingData(getMaxY(), xLabelDataList, yLabelDataList,
                                      aggregationMetric, currencyCode);
    }

    /**
     * Floors at 0, so data that is all negative gives 0. The metric lookup is dereferenced
     * directly, so each item needs a value for the selected metric.
     */
    public float getMaxY() {
        List<LineChartItem> allItems = new ArrayList<>(lineChartItems);
        allItems.addAll(comparisonItems);
        if (allItems.isEmpty()) {
            return 0.0f;
        }
        float maxY = 0.0f;
        for (LineChartItem item : allItems) {
            float value = item.getDataPoints().get(aggregationMetric).floatValue();
            if (value > maxY) {
                maxY = value;
            }
        }
        return maxY;
    }

    /**
     * Repeats renderChart's interval and line count and yields yLines + 1 labels from 0 up to the
     * interval, e.g. an interval of 1.0 with 4 lines gives values 0, 0.25, 0.5, 0.75 and 1.0.
     */
    private List<String> getYLabels() {
        float maxY = getMaxY();
        double reducedInterval = ChartHelper.getReducedInterval(maxY, aggregationMetric);
        int yLines = ChartHelper.resolveYLinesCount(reducedInterval, aggregationMetric);
        double step = reducedInterval / yLines;
        float start = 0.0f;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i <= yLines; i++) {
            String label = formatYLabel(start, step);
            labels.add(label);
            // Each next label value is taken from its index rather than added up, so float drift
            // does not build up (0.1 steps give 0.3, not 0.30000001) and steps of any size advance.
            start = (float) ((i + 1) * step);
        }
        return labels;
    }

    /**
     * Currency uses the shared precision and granularity; otherwise a max above 10 truncates each
     * value to a whole number (12.7 becomes 12), and smaller ranges use percentage formatting with
     * the step check or plain number formatting.
     */
    private String formatYLabel(float value, double step) {
        String formattedValue;

        if (aggregationMetric.isCurrencyMetric()) {
            // new BigDecimal(float) keeps the float's exact binary value, e.g. 0.1f becomes
            // 0.100000001490116..., which the currency formatter then rounds.
            BigDecimal bigDecimal = new BigDecimal(value);
            // currency requires special formatting
            FormattedCurrency currency = new FormattedCurrency(bigDecimal, currencyCode);
            formattedValue = currency.formatForceDecimalAndSuffix(currencyGranularity.first, currencyGranularity.second);
        } else if (getMaxY() > 10) {
            // round down for long numbers e.g. views > 10
            formattedValue = FormatUtils.formatLong((long) value);
        } else {
            // percentage values with a small range, e.g. conversion rate
            if (aggregationMetric.isPercentageMetric()) {
                formattedValue = FormatUtils.formatPercentage(value, step < PRECISION_BOUNDARY);
            } else {
                formattedValue = FormatUtils.formatNumber(value);
            }
        }

        return formattedValue;
    }

    /**
     * For each y label value, finds the fewest forced decimals from 0 to 2 whose text matches the
     * default formatWithSuffix output and records that count per FormattedCurrency. It then
     * returns the largest granularity among the labels, paired with the largest decimal count
     * among labels of that granularity, so all labels can be formatted alike. A label with no
     * match within 2 decimals is not recorded.
     */
    private Pair<Integer,Float> calculateDecimalPlacesAndGranularity(float start, double step, int yLineCount) {

        // keeps track of the decimal places needed to display each currency label
        Map<FormattedCurrency,Integer> currencyDecimalPlaceMap = new HashMap<>();

        for (int i = 0; i <= yLineCount; i++) {
            double labelValue = start;
            FormattedCurrency labelCurrency = new FormattedCurrency(new BigDecimal(labelValue), currencyCode);
            String formattedLabel = labelCurrency.formatWithSuffix();

            // Breaks at the first count that reproduces the default text, so the smallest
            // sufficient count is stored.
            for (int numberOfDecimalsForLabel = 0; numberOfDecimalsForLabel <= 2; numberOfDecimalsForLabel++) {

                String formattedLabelWithSpecificPrecision = labelCurrency.formatWithSuffixForceDecimal(numberOfDecimalsForLabel);
                if (formattedLabel.equals(formattedLabelWithSpecificPrecision)) {
                    currencyDecimalPlaceMap.put(labelCurrency, numberOfDecimalsForLabel);
                    break;
                }
            }

            start = (float) ((i + 1) * step);

        }

        // E.g. labels with granularities 1 and 1000, where the 1000 ones need 0 and 1 decimals,
        // give the pair (1, 1000).
        float highestGranularity = Stream.of(currencyDecimalPlaceMap.keySet()).map(FormattedCurrency::getGranularity).max(Float::compare).get();
        int highestPrecision = Stream.of(currencyDecimalPlaceMap.keySet()).filter(k -> k.getGranularity() == highestGranularity)
                                        .map(currencyDecimalPlaceMap::get)
                                        .max(Integer::compare)
                                        .get();



        return new Pair<>(highestPrecision,highestGranularity);
    }

    // LineViewParent callback
    @Override
    public void onLineChartItemScrubbed(@Nullable LineChartItem lineChartItem) {
        // Null means scrubbing ended and maps to -1; an item not among the main items also yields
        // -1 from indexOf.
        int activeDataPointIndex = lineChartItem == null ? -1 : lineChartItems.indexOf(lineChartItem);
        xLabelView.onLineChartItemScrubbed(activeDataPointIndex);
        anomalyCarouselView.onLineChartItemScrubbed(lineChartItem);
    }

    // Card callback
    @Override
    public void onCurrentCardChanged(@NonNull LineChartCardViewModel lineChartCardViewModel) {
        // Passes the carousel's current card to the chart view.
        lineViewParent.onCurrentCardChanged(lineChartCardViewModel);
    }

    @Override
    public void onCarouselItemSelected(long itemId, boolean jumpTimeline) {
        // callback is dereferenced directly, so setCallback must be called before any carousel
        // selection.
        callback.onAnomalyCarouselItemClicked(itemId, jumpTimeline);
    }

    /**
     * Value holder for one y label; equality and hash use text and ratio so label lists can be
     * compared between renders.
     */
    public static class YLabelData {

        public final String yLabel;
        public final float yLabelRatio;

        public YLabelData(String yLabel, float yLabelRatio) {
            this.yLabel = yLabel;
            this.yLabelRatio = yLabelRatio;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            YLabelData that = (YLabelData) o;
            if (Float.compare(that.yLabelRatio, yLabelRatio) != 0) return false;
            return yLabel.equals(that.yLabel);
        }

        @Override
        public int hashCode() {
            int result = yLabel.hashCode();
            // Both zero signs equal +0.0f here and hash to 0; equals still tells them apart
            // through Float.compare, which is allowed because unequal objects may share a hash.
            result = 31 * result + (yLabelRatio != +0.0f
                                            ? Float.floatToIntBits(yLabelRatio)
                                            : 0);
            return result;
        }
    }

    /**
     * Value holder for one x label and its offset ratio, compared and hashed the same way as
     * YLabelData.
     */
    public static class XLabelData {

        public final float xLabelRatio;
        public String xLabel;

        public XLabelData(String xLabel, float xLabelRatio) {
            this.xLabel = xLabel;
            this.xLabelRatio = xLabelRatio;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            XLabelData that = (XLabelData) o;
            if (Float.compare(that.xLabelRatio, xLabelRatio) != 0) return false;
            return xLabel.equals(that.xLabel);
        }

        @Override
        public int hashCode() {
            int result = xLabel.hashCode();
            result = 31 * result + (xLabelRatio != +0.0f
                                            ? Float.floatToIntBits(xLabelRatio)
                                            : 0);
            return result;
        }
    }

    /**
     * Groups one render's label lists with the max value, metric and currency code they came from;
     * updateAnchorViewConstraints reads only the two lists.
     */
    public static class LabelRenderingData {

        public final List<XLabelData> xLabelDataList;
        public final List<YLabelData> yLabelDataList;
        public final float maxY;
        public final AggregationMetric aggregationMetric;
        public final String currencyCode;

        public LabelRenderingData(float maxY,
                                  List<XLabelData> xLabelDataList, List<YLabelData> yLabelDataList,
                                  AggregationMetric aggregationMetric, String currencyCode) {
            this.maxY = maxY;
            this.xLabelDataList = xLabelDataList;
            this.yLabelDataList = yLabelDataList;
            this.aggregationMetric = aggregationMetric;
            this.currencyCode = currencyCode;
        }

    }

    /**
     * Implemented by the host to handle a carousel selection; the item id and jumpTimeline flag
     * are passed through unchanged.
     */
    public interface LineChartParentCallback {
        void onAnomalyCarouselItemClicked(long id, boolean jumpTimeline);
    }

}
