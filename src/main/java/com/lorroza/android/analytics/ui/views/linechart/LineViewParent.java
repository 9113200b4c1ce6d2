/*
 * Hosts a line chart built from stacked child views (border, main line, comparison line, points,
 * scrub bubble and indicator) and drives them. renderChart turns the view model's items into
 * ChartPoints on a shared vertical scale. On the first data it plays a delayed entry animation;
 * later it morphs the previous points into the new ones, padding the shorter series so both have
 * equal length. onDraw passes the current point lists and animation fractions to the child views
 * each frame. Once points are set, a ChartScrubber becomes the touch listener, and its callbacks
 * place the bubble and indicator at the touched point, vibrate briefly and report the item; init
 * must run before renderChart.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.LineChartData.LineChartItem;
import com.lorroza.android.analytics.tracker.TrackerHelper;
import com.lorroza.android.analytics.tracker.TrackerUiUtil;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartViewModel;
import com.lorroza.android.analytics.ui.util.LabelMeasurer.XLabelMeasurements;
import com.lorroza.android.analytics.ui.util.LabelMeasurer.YLabelMeasurements;
import com.lorroza.android.analytics.ui.views.supplementary.ChartHelper;
import com.lorroza.android.analytics.ui.views.supplementary.ChartScrubber;
import com.lorroza.android.analytics.ui.views.supplementary.LineChartStyle;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.Tracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LineViewParent extends ConstraintLayout {

    public static final int ENTRY_ANIMATION_DURATION = 650;
    public static final long SHOW_BUBBLE_ANIMATION_DURATION = 300;
    public static final long HIDE_BUBBLE_ANIMATION_DURATION = 200;
    public static final int REPOSITION_DURATION = 350;

    private static final float VISIBLE_SCALE_FACTOR = 1;
    private static final float INVISIBLE_SCALE_FACTOR = 0;
    private static final int ANIM_DELAY = 300;
    private static final int VIBRATION_DURATION = 1;
    private static final Logger LOG = new Logger(LineViewParent.class);
    private static final Interpolator SHOW_BUBBLE_INTERPOLATOR = new OvershootInterpolator();
    private static final Interpolator HIDE_BUBBLE_INTERPOLATOR = new DecelerateInterpolator();
    private static final Interpolator TRANSLATE_BUBBLE_INTERPOLATOR = new OvershootInterpolator();
    @BindView(R.id.border_view) BorderView borderView;
    @BindView(R.id.line_view) LineView lineView;
    @BindView(R.id.comparison_line_view) LineView comparisonLineView;
    @BindView(R.id.point_view) PointView pointView;
    @BindView(R.id.bubble_view) BubbleView bubbleView;
    @BindView(R.id.indicator_view) View indicatorView;

    private Vibrator vibrator;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator animation;
    private List<LineChartItem> lineChartItems = new ArrayList<>();
    private List<LineChartItem> comparisonItems = new ArrayList<>();
    /**
     * Points currently drawn; during repositioning they are replaced every frame and may include
     * padding points that carry no LineChartItem until the animation ends.
     */
    private List<ChartPoint> resolvedPoints = new ArrayList<>();
    private List<ChartPoint> resolvedComparisonPoints = new ArrayList<>();
    /**
     * Number of real points in the target series, passed to PointView so it can tell them apart
     * from padding points appended behind them.
     */
    private int validPoints = 0;
    private AggregationMetric aggregationMetric = AggregationMetric.VIEWS;
    /**
     * Fractions read by onDraw: animatedValue and pointAnimatedValue rise from 0 to 1 in the entry
     * animation, interpolationAnimatedValue is the repositioning progress, and
     * extraPointAnimatedValue fades padding points in or out.
     */
    private float animatedValue = 0;
    private float pointAnimatedValue = 0;
    private float extraPointAnimatedValue = 0;
    private float interpolationAnimatedValue = 1;
    private InterceptionListener interceptionListener;
    /**
     * True when the old series was padded (points are appearing), false when the new series was
     * padded (points are disappearing).
     */
    private boolean addingPoints;
    private XLabelMeasurements xLabelMeasurements;
    private YLabelMeasurements yLabelMeasurements;
    private boolean hideComparison;
    /**
     * Last point reported by the scrubber, so that moving within the same point does not repeat
     * the bubble, vibration and tracking work.
     */
    private PointF lastScrubbedPoint;
    private Granularity granularity;
    /**
     * Indices of padding points that evenUpPoints adds while two series of different length are
     * being morphed.
     */
    private Set<Integer> extraPoints = new HashSet<>();
    private LineChartStyle lineChartStyle;
    private boolean dashLastLine;
    private LineChartItemScrubListener lineChartItemScrubListener;

    public LineViewParent(Context context) {
        super(context);
    }

    public LineViewParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineViewParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before renderChart and before any scrubbing, because the child view fields
     * are bound here. In the layout editor nothing is bound, so the children stay null.
     */
    public void init(LineChartStyle lineChartStyle) {
        this.lineChartStyle = lineChartStyle;
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            // A ViewGroup skips onDraw by default, and onDraw is where the child views receive
            // their data.
            setWillNotDraw(false);
            comparisonLineView.init(getContext(), lineChartStyle.getComparisonLineColor(),
                    R.dimen.comparison_line_detail_width);
            lineView.init(getContext(), lineChartStyle.getLineColor(),
                    R.dimen.line_detail_width);

            // On older API levels vibrator stays null, so scrubbing gives no haptic feedback
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
        }
    }

    /**
     * Runs on every invalidate, which the animators call on each frame. The main line may dash its
     * last segment, but the comparison line never does. The points use the point and interpolation
     * fractions, not the line fraction.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lineView.render(resolvedPoints,
                animatedValue,
                xLabelMeasurements,
                yLabelMeasurements,
                dashLastLine);
        comparisonLineView.render(resolvedComparisonPoints,
                animatedValue,
                xLabelMeasurements,
                yLabelMeasurements,
                false);
        pointView.render(resolvedPoints,
                pointAnimatedValue,
                extraPointAnimatedValue,
                extraPoints,
                xLabelMeasurements,
                yLabelMeasurements,
                aggregationMetric,
                interpolationAnimatedValue,
                validPoints);
    }

    public void setInterceptionListener(InterceptionListener interceptionListener) {
        this.interceptionListener = interceptionListener;
    }

    public void setLineChartItemScrubListener(LineChartItemScrubListener lineChartItemScrubListener) {
        this.lineChartItemScrubListener = lineChartItemScrubListener;
    }

    public void onCurrentCardChanged(@NonNull LineChartCardViewModel lineChartCardViewModel) {
        pointView.onCurrentCardChanged(lineChartCardViewModel);
    }

    /**
     * Stores the new data and label measurements, draws the border, then either animates from the
     * old points or plays the entry animation. It installs a fresh ChartScrubber in both cases,
     * and the elapsed time is logged.
     */
    public void renderChart(LineChartViewModel lineChartViewModel,
                            XLabelMeasurements xLabelMeasurements,
                            YLabelMeasurements yLabelMeasurements,
                            boolean hideComparison,
                            int graphLines,
                            float barWidthRatio) {
        long time = System.currentTimeMillis();
        lineChartItems = lineChartViewModel.getLineChartData().getItems();
        comparisonItems = lineChartViewModel.getComparisonLineChartData().getItems();
        aggregationMetric = lineChartViewModel.getSelectedMetric();
        this.xLabelMeasurements = xLabelMeasurements;
        this.yLabelMeasurements = yLabelMeasurements;
        this.hideComparison = hideComparison;
        granularity = lineChartViewModel.getGranularity();
        borderView.render(lineChartStyle, graphLines, xLabelMeasurements, yLabelMeasurements);

        final ResolvedSeries resolvedSeries = resolvePoints(lineChartItems,
                comparisonItems,
                aggregationMetric,
                barWidthRatio);

        // The comparison points are still resolved and animated when hidden; only the view is
        // removed from layout.
        if (hideComparison) {
            comparisonLineView.setVisibility(GONE);
        } else {
            comparisonLineView.setVisibility(VISIBLE);
        }
        // The field still holds the previously drawn points here. Non-empty means a chart is
        // already on screen, so it morphs instead of replaying the entry animation.
        if (resolvedPoints != null && !resolvedPoints.isEmpty()) {
            // Copies are passed because evenUpPoints pads the target lists in place. The unpadded
            // resolvedSeries lists are what the end listener installs, so padding points do not
            // remain once the animation has finished.
            final List<ChartPoint> points = new ArrayList<>(resolvedSeries.resolvedPoints);
            final List<ChartPoint> comparisonPoints = new ArrayList<>(resolvedSeries.resolvedComparisonPoints);
            animatePointRepositioning(
                    new ResolvedSeries(resolvedPoints, resolvedComparisonPoints),
                    new ResolvedSeries(points, comparisonPoints),
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The dash setting, the final points and the scrubber are applied only
                            // after the morph ends, so touches during the animation still scrub
                            // against the previous points.
                            dashLastLine = lineChartViewModel.getDashLastLine();
                            resolvedPoints = resolvedSeries.resolvedPoints;
                            validPoints = resolvedPoints.size();
                            resolvedComparisonPoints = resolvedSeries.resolvedComparisonPoints;

                            final ChartScrubber chartScrubber = new ChartScrubber(
                                    new ChartScrubListener(),
                                    resolvedPoints,
                                    resolvedComparisonPoints,
                                    xLabelMeasurements,
                                    yLabelMeasurements);
                            invalidate();
                            LineViewParent.this.setOnTouchListener(chartScrubber);
                        }
                    });
        } else {
            // No previous points: the final lists are set at once, and the entry animation reveals
            // them from fraction 0.
            dashLastLine = lineChartViewModel.getDashLastLine();
            resolvedPoints = resolvedSeries.resolvedPoints;
            validPoints = resolvedPoints.size();
            resolvedComparisonPoints = resolvedSeries.resolvedComparisonPoints;

            invalidate();
            playEntryAnimation();

            final ChartScrubber chartScrubber = new ChartScrubber(
                    new ChartScrubListener(),
                    resolvedPoints,
                    resolvedComparisonPoints,
                    xLabelMeasurements,
                    yLabelMeasurements);
            LineViewParent.this.setOnTouchListener(chartScrubber);
        }
        long time2 = System.currentTimeMillis();
        long delta = time2 - time;
        LOG.info("time:" + delta);
    }

    /**
     * Maps each item's value for the metric to a ChartPoint, using its x label offset ratio and a
     * y value relative to one maximum. Sharing that maximum keeps the main and comparison series
     * on the same vertical scale.
     */
    private ResolvedSeries resolvePoints(List<LineChartItem> items,
                                         List<LineChartItem> comparisonItems,
                                         AggregationMetric aggregationMetric,
                                         float barWidthRatio) {
        final List<ChartPoint> resolvedPoints = new ArrayList<>();
        final List<ChartPoint> resolvedComparisonPoints = new ArrayList<>();

        double maxValue = ChartHelper.getReducedInterval(barWidthRatio, aggregationMetric);
        for (int i = 0; i < items.size(); i++) {
            final LineChartItem lineChartItem = items.get(i);
            final float val = lineChartItem.getDataPoints().get(aggregationMetric).floatValue();
            float xOffset = lineChartItem.getXLabelOffsetRatio();
            float yVal = ChartHelper.getYCoordinateRelative(val, maxValue);

            final ChartPoint point1 = new ChartPoint(xOffset, yVal, lineChartItem);
            resolvedPoints.add(point1);
        }

        for (int i = 0; i < comparisonItems.size(); i++) {
            final LineChartItem lineChartItem = comparisonItems.get(i);
            final float val = lineChartItem.getDataPoints().get(aggregationMetric).floatValue();
            float xOffset = lineChartItem.getXLabelOffsetRatio();
            float yVal = ChartHelper.getYCoordinateRelative(val, maxValue);

            final ChartPoint point1 = new ChartPoint(xOffset, yVal, lineChartItem);
            resolvedComparisonPoints.add(point1);
        }

        return new ResolvedSeries(resolvedPoints, resolvedComparisonPoints);
    }

    /**
     * Sizes the indicator to the view height minus one y label height and shifts it down by half a
     * label, so half a label's height is left free at both the top and the bottom.
     */
    private void updateIndicatorHeight() {
        LayoutParams indicatorViewParams = (LayoutParams) indicatorView.getLayoutParams();
        indicatorViewParams.height = this.getMeasuredHeight() - yLabelMeasurements.yLabelHeight;
        indicatorView.setTranslationY(yLabelMeasurements.yLabelHeight / 2);
        indicatorView.invalidate();
    }

    /**
     * Two staggered animators: the line draws from 300 ms to 950 ms, then the points grow in from
     * 820 ms to 1145 ms, overlapping the end of the line animation.
     */
    private void playEntryAnimation() {

        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(ENTRY_ANIMATION_DURATION);
        valueAnimator.addUpdateListener(animation -> {
            animatedValue = (float) valueAnimator.getAnimatedValue();
            LineViewParent.this.invalidate();
        });
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.setStartDelay(ANIM_DELAY);
        valueAnimator.start();

        final ValueAnimator pointValueAnimator = ValueAnimator.ofFloat(0, 1);
        pointValueAnimator.setDuration(325);
        pointValueAnimator.addUpdateListener(animation -> {
            pointAnimatedValue = (float) animation.getAnimatedValue();
            LineViewParent.this.invalidate();
        });
        pointValueAnimator.setStartDelay(820);
        pointValueAnimator.start();
    }

    /**
     * Receives ChartScrubber callbacks. interceptionListener and lineChartItemScrubListener are
     * used without null checks, so both must be set before the user can touch the chart.
     */
    private class ChartScrubListener implements ChartScrubber.ScrubListener {

        @Override
        public void onScrubStarted() {
            // Stops the parent from taking over the gesture while scrubbing, and tells the
            // listener to block refresh until the scrub ends.
            LineViewParent.this.getParent().requestDisallowInterceptTouchEvent(true);
            LineViewParent.this.interceptionListener.allowRefresh(false);
            LineViewParent.this.invalidate();
        }

        @Override
        public void onScrubbed(final ChartPoint point, @Nullable ChartPoint comparisonPoint) {
            // Compared with ChartPoint's equals; lastScrubbedPoint is updated before the item
            // check, so a padding point is also remembered and skipped on repeat.
            if (!point.equals(lastScrubbedPoint)) {
                lastScrubbedPoint = point;

                // Padding points made by evenUpPoints have no item, so there is nothing to show
                // for them.
                if (point.getLineChartItem() == null) {
                    return;
                }

                if (vibrator != null && vibrator.hasVibrator()) {
                    vibrator.vibrate(VIBRATION_DURATION);
                }

                LineChartItem lineChartItem = null;
                if (comparisonPoint != null) {
                    lineChartItem = comparisonPoint.getLineChartItem();
                }

                LineViewParent.this.bubbleView.renderBubbleData(point.getLineChartItem(),
                        lineChartItem,
                        aggregationMetric,
                        granularity,
                        hideComparison);
                // The bubble is moved on its next layout change, after renderBubbleData has
                // updated its content, so getWidth reflects the new size. The listener removes
                // itself, so it runs once per scrubbed point.
                LineViewParent.this.bubbleView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        animateBubblePosition(point);
                        LineViewParent.this.bubbleView.removeOnLayoutChangeListener(this);
                    }
                });
                lineChartItemScrubListener.onLineChartItemScrubbed(point.getLineChartItem());
                pointView.onPointScrubbed(point);
                // Passing true requires a non-null point, which is guaranteed here.
                animateIndicatorPosition(point, true);
                String eventTarget = TrackerUiUtil.getScreenPrefix(LineViewParent.this.getContext())
                        + LineViewParent.this.getContext().getString(R.string.line_chart_event);
                Tracker.track(TrackerHelper.buildInteractionEvent(TrackerHelper.Interaction.SCRUB, eventTarget));
                LineViewParent.this.invalidate();
            }
        }

        @Override
        public void onScrubEnded() {
            // Restores parent interception and refresh, and clears lastScrubbedPoint so the next
            // scrub reports its first point even if it is the same one.
            LineViewParent.this.getParent().requestDisallowInterceptTouchEvent(false);
            LineViewParent.this.interceptionListener.allowRefresh(true);
            lastScrubbedPoint = null;
            // Only a visible bubble is animated out, which avoids replaying the hide animation on
            // an already hidden bubble.
            if (bubbleView.getVisibility() == VISIBLE) {
                animateBubble(false);
            }
            if (indicatorView.getVisibility() == VISIBLE) {
                animateIndicatorPosition(null, false);
            }
            pointView.onPointScrubbed(null);
            lineChartItemScrubListener.onLineChartItemScrubbed(null);
            LineViewParent.this.invalidate();
        }
    }

    /**
     * Morphs from the first series to the second over REPOSITION_DURATION. Each frame recomputes
     * the drawn lists from the two unchanged source lists. A running morph is cancelled first, so
     * only one animation writes resolvedPoints at a time.
     */
    private void animatePointRepositioning(final ResolvedSeries firstResolvedSeries,
                                           final ResolvedSeries secondResolvedSeries,
                                           AnimatorListenerAdapter animatorListenerAdapter) {
        final List<ChartPoint> toPoints = secondResolvedSeries.resolvedPoints;
        final List<ChartPoint> originalPoints = firstResolvedSeries.resolvedPoints;
        final List<ChartPoint> toComparisonPoints = secondResolvedSeries.resolvedComparisonPoints;
        final List<ChartPoint> originalComparisonPoints = firstResolvedSeries.resolvedComparisonPoints;

        if (animation != null && animation.isRunning()) {
            animation.cancel();
        }
        animation = ValueAnimator.ofFloat(0, 1);
        animation.setDuration(REPOSITION_DURATION);

        // The previous morph's padding indices are dropped, and validPoints is taken before any
        // padding is appended to toPoints.
        extraPoints.clear();
        validPoints = toPoints.size();
        animation.addUpdateListener(animation -> {
            interpolationAnimatedValue = (float) LineViewParent.this.animation.getAnimatedValue();
            // Padding points fade in (0 to 1) when points are being added and fade out (1 to 0)
            // when they are being removed.
            extraPointAnimatedValue = addingPoints ? interpolationAnimatedValue : 1 - interpolationAnimatedValue;

            resolvedPoints = interpolatePoints(toPoints, originalPoints, interpolationAnimatedValue);
            // Comparison padding must not mark main points as temporary, so the main state is kept.
            final Set<Integer> mainExtraPoints = new HashSet<>(extraPoints);
            final boolean mainAddingPoints = addingPoints;
            resolvedComparisonPoints = interpolatePoints(toComparisonPoints, originalComparisonPoints, interpolationAnimatedValue);
            extraPoints.clear();
            extraPoints.addAll(mainExtraPoints);
            addingPoints = mainAddingPoints;

            // At the final frame only real points remain meaningful, so the padding markers are
            // cleared before the last draw.
            if (interpolationAnimatedValue == 1) {
                extraPoints.clear();
            }
            LineViewParent.this.invalidate();
        });
        animation.setInterpolator(interpolator);
        animation.addListener(animatorListenerAdapter);
        // On cancel every listener is detached from the old animator, including the caller's end
        // listener, before the replacement animator is created.
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(final Animator animation) {
                animation.removeAllListeners();
                super.onAnimationCancel(animation);
            }
        });
        animation.start();
        invalidate();
    }

    /**
     * Linear blend per index: the result is toPoints times t plus originalPoints times (1 - t),
     * with the item taken from toPoints. For example, an original y of 0.2, a target y of 0.6 and
     * t of 0.25 give 0.15 + 0.15 = 0.3. At t 0 the old shape is drawn; at t 1 the new one is
     * drawn.
     */
    private List<ChartPoint> interpolatePoints(List<ChartPoint> toPoints,
                                               List<ChartPoint> originalPoints,
                                               float interpolationAnimatedValue) {
        final List<ChartPoint> distinctOriginalPoints = new ArrayList<>();
        // Pads both lists in place to equal length. It runs every frame, but only the first call
        // changes anything, because the sizes already match afterwards.
        evenUpPoints(toPoints, originalPoints);
        for (int i = 0; i < toPoints.size(); i++) {
            final ChartPoint to = originalPoints.get(i);
            final ChartPoint originalPoint = toPoints.get(i);

            final float toX = to.x;
            final float originalPointX = originalPoint.x * interpolationAnimatedValue;

            final float toY = to.y;
            final float originalPointY = originalPoint.y * interpolationAnimatedValue;

            final ChartPoint point = new ChartPoint(
                    originalPointX + toX * (1 - interpolationAnimatedValue),
                    originalPointY + toY * (1 - interpolationAnimatedValue),
                    originalPoint.getLineChartItem());
            distinctOriginalPoints.add(point);
        }
        return distinctOriginalPoints;
    }

    /**
     * Pads the shorter list with copies of its last point and records each padded index, so extra
     * points grow out of or collapse into the series end. For example, 3 original and 5 target
     * points append two copies of original point 2 at indices 3 and 4, give extraPoints {3, 4} and
     * set addingPoints to true.
     */
    private void evenUpPoints(List<ChartPoint> toPoints, List<ChartPoint> originalPoints) {
        if (originalPoints.size() < toPoints.size()) {
            while (originalPoints.size() < toPoints.size()) {
                PointF lastPoint;
                // An empty list has no last point, so it borrows the other list's last point
                // instead.
                if (originalPoints.isEmpty()) {
                    lastPoint = toPoints.get(toPoints.size() - 1);
                } else {
                    lastPoint = originalPoints.get(originalPoints.size() - 1);
                }
                originalPoints.add(new ChartPoint(lastPoint.x, lastPoint.y));
                extraPoints.add(originalPoints.size() - 1);
                addingPoints = true;
            }
        }

        if (toPoints.size() < originalPoints.size()) {
            while (toPoints.size() < originalPoints.size()) {
                PointF lastPoint;
                if (toPoints.isEmpty()) {
                    lastPoint = originalPoints.get(originalPoints.size() - 1);
                } else {
                    lastPoint = toPoints.get(toPoints.size() - 1);
                }
                toPoints.add(new ChartPoint(lastPoint.x, lastPoint.y));
                extraPoints.add(toPoints.size() - 1);
                addingPoints = false;
            }
        }
    }

    /**
     * Centres the bubble on the point's x and clamps it so it stays one elevation inside both
     * edges. With width 1000, bubble width 200 and elevation 8, the right limit is 792. An x of
     * 0.5 gives 400, an x of 0.95 gives 850 clamped to 792, and an x of 0.05 gives -50 raised to
     * 8.
     */
    private void animateBubblePosition(PointF lastScrubbedPoint) {
        int right = (int) (LineViewParent.this.getWidth() - LineViewParent.this.bubbleView.getWidth() - LineViewParent.this.bubbleView.getElevation());
        int bubbleX = Math.max((int) LineViewParent.this.bubbleView.getElevation(), Math.min(right,
                (int) ((LineViewParent.this.getWidth() * lastScrubbedPoint.x - LineViewParent.this.bubbleView.getWidth() / 2))));
        int bubbleY = (int) LineViewParent.this.bubbleView.getElevation();
        // On first show the bubble is placed directly at its target and scaled in; later calls
        // only slide it.
        if (bubbleView.getVisibility() != VISIBLE) {
            bubbleView.setVisibility(VISIBLE);
            LineViewParent.this.bubbleView.setTranslationX(bubbleX);
            LineViewParent.this.bubbleView.setTranslationY(bubbleY);
            animateBubble(true);
        }
        LineViewParent.this.bubbleView.animate()
                .translationX(bubbleX)
                .translationY(bubbleY)
                .setInterpolator(TRANSLATE_BUBBLE_INTERPOLATOR);
    }

    /**
     * Scales the bubble from 0 with overshoot when showing, or down to 0 when hiding.
     */
    private void animateBubble(boolean show) {
        float scale = show ? VISIBLE_SCALE_FACTOR : INVISIBLE_SCALE_FACTOR;
        Interpolator interpolator = show ? SHOW_BUBBLE_INTERPOLATOR : HIDE_BUBBLE_INTERPOLATOR;
        long duration = show ? SHOW_BUBBLE_ANIMATION_DURATION : HIDE_BUBBLE_ANIMATION_DURATION;
        if (show) {
            LineViewParent.this.bubbleView.setScaleY(0);
            LineViewParent.this.bubbleView.setScaleX(0);
        }
        LineViewParent.this.bubbleView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(interpolator)
                .setDuration(duration)
                .withEndAction(() -> {
                    // Once hidden, the view is made invisible and its scale and alpha are restored
                    // to 1, so it is left at full size for the next show.
                    if (!show) {
                        LineViewParent.this.bubbleView.setVisibility(INVISIBLE);
                        LineViewParent.this.bubbleView.setScaleX(1);
                        LineViewParent.this.bubbleView.setScaleY(1);
                        LineViewParent.this.bubbleView.setAlpha(1);
                    }
                });
    }

    /**
     * Maps point.x onto the width inset by half an x label on each side. With a label width of 80
     * and a view width of 1000, x 0 gives 40 and x 0.5 gives 40 + 0.5 * 920 = 500. When hiding,
     * point may be null.
     */
    private void animateIndicatorPosition(@Nullable PointF point, boolean show) {
        if (show) {
            updateIndicatorHeight();
            final int xLabelFromCenter = xLabelMeasurements.xLabelWidth / 2;
            final int indicatorRelativeX = (int) (xLabelFromCenter + point.x * (getWidth() - xLabelFromCenter * 2));
            indicatorView.setVisibility(VISIBLE);
            indicatorView.setTranslationX(indicatorRelativeX);
        } else {
            indicatorView.setVisibility(GONE);
        }
    }

    /**
     * Pairs a main series with its comparison series, so both are resolved, passed and animated
     * together.
     */
    private static class ResolvedSeries {
        final List<ChartPoint> resolvedPoints;
        final List<ChartPoint> resolvedComparisonPoints;

        private ResolvedSeries(List<ChartPoint> resolvedPoints, List<ChartPoint> resolvedComparisonPoints) {
            this.resolvedPoints = resolvedPoints;
            this.resolvedComparisonPoints = resolvedComparisonPoints;
        }
    }

    /**
     * Told to block refresh while a scrub is in progress and to allow it again when the scrub
     * ends.
     */
    public interface InterceptionListener {
        void allowRefresh(boolean allowed);
    }

    /**
     * Receives the scrubbed item, or null when scrubbing ends.
     */
    public interface LineChartItemScrubListener {
        void onLineChartItemScrubbed(@Nullable LineChartItem lineChartItem);
    }
}
