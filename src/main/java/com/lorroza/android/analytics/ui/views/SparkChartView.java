/*
 * Draws one metric from a list of data items as a single line, with an optional animation that
 * reveals the line from left to right. render stores the data and the metric key, then either
 * starts a 500 ms animation or jumps straight to the finished line. onDraw maps the items to pixel
 * points, rebuilds the full path and strokes only the leading fraction of its length held in
 * animatedValue, which the animator and renderEmpty update. With fewer than two items nothing is
 * drawn.
 */
package com.lorroza.android.analytics.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SparkChartView extends View {
    /**
     * Total vertical padding in pixels, split evenly above and below the line by getPoints.
     */
    private static final int PADDING_PIX = 20;
    private static final int ANIM_DURATION = 500;

    private AggregationMetric key;
    private LineChartData data;
    private final Path fullPath = new Path();
    private final Path partialPath = new Path();
    private Paint linePaint;
    private final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private final PathMeasure pathMeasure = new PathMeasure();
    /**
     * Fraction, from 0 to 1, of the path length that onDraw strokes: 0 draws nothing and 1 draws
     * the whole line.
     */
    private float animatedValue = 0f;

    public SparkChartView(Context context) {
        super(context);
        init(context);
    }

    public SparkChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SparkChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        linePaint = new Paint();
        linePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.spark_stroke_width));
        // STROKE style makes the path draw as a line instead of a filled area under it.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        int mainColor = UIUtils.getThemeColor(context, R.attr.mainLineColor);
        linePaint.setColor(mainColor);
    }

    public void render(LineChartData data, AggregationMetric key, boolean animate) {
        this.data = data;
        this.key = key;
        if (animate) {
            playEntryAnimation();
        } else {
            // Without animation, the whole line appears on the next draw.
            animatedValue = 1f;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At least two items are needed because getPoints divides the width by the item count
        // minus one, so a single item would divide by zero.
        if (data == null || data.getItems().size() < 2) {
            return;
        }
        // The height passed in leaves room for the padding, so the points fit in a band shifted
        // down by half the padding.
        List<Point> points = getPoints(data.getItems(), key, canvas.getWidth(), canvas.getHeight() - PADDING_PIX);
        setFullPath(points);
        drawPath(canvas);
    }

    private void drawPath(Canvas canvas) {
        // forceClosed false keeps the path open, so its length does not include a closing segment
        // back to the start.
        pathMeasure.setPath(fullPath, false);
        float length = pathMeasure.getLength();
        partialPath.reset();
        // For example, an animatedValue of 0.5 strokes the first half of the length.
        // startWithMoveTo true makes the segment begin at the first point.
        pathMeasure.getSegment(0, length * animatedValue, partialPath, true);
        canvas.drawPath(partialPath, linePaint);
    }

    private void setFullPath(List<Point> points) {
        fullPath.reset();
        fullPath.moveTo(points.get(0).x, points.get(0).y);
        // Dropping the first point after moveTo keeps the loop from drawing a zero-length line to
        // itself. This changes the caller's list, which getPoints builds fresh on every draw.
        points.remove(0);
        for (Point point : points) {
            fullPath.lineTo(point.x, point.y);
        }
    }

    private static List<Point> getPoints(List<LineChartData.LineChartItem> items, AggregationMetric key, int width, int height) {
        // This is integer division. For example, width 305 with 4 items gives spacing 101, so the
        // last point sits at x 303, 2 pixels short of the right edge.
        int spacing = width / (items.size() - 1);
        float max = getMax(items, key);
        float scale = 0;
        // If the largest value is 0, scale stays 0 and every point lies on the bottom of the band.
        if (max != 0) {
            scale = height / max;
        }
        List<Point> ret = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            float dataPoint = items.get(i).getDataPoints().get(key).floatValue();
            // For example, with a canvas height of 200 the band height is 180. With max 50, scale
            // is 3.6, so a value of 25 gives y = 180 - 90 + 10 = 100, a value of 0 gives 190 and a
            // value of 50 gives 10.
            Point point = new Point(spacing * i, (int)(height - (dataPoint * scale)) + (PADDING_PIX / 2)); // account for padding
            ret.add(point);
        }
        return ret;
    }

    private static float getMax(List<LineChartData.LineChartItem> items, AggregationMetric key) {
        // Starting from the first item rather than from 0 makes max the largest actual value even
        // when every value is below zero.
        float max = items.get(0).getDataPoints().get(key).floatValue(); // get first point
        for (LineChartData.LineChartItem item : items) {
            Float val = item.getDataPoints().get(key).floatValue();
            if (val > max) {
                max = val;
            }
        }
        return max;
    }

    public void playEntryAnimation() {
        // Animates from 0 to 1, and each frame stores the progress and invalidates to trigger a
        // redraw. DecelerateInterpolator reveals the line quickly at first and slows toward the
        // end.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(update -> {
            float progress = (float)animator.getAnimatedValue();
            animatedValue = progress;
            invalidate();
        });
        animator.setInterpolator(decelerateInterpolator);
        animator.start();
        invalidate();
    }

    /**
     * Data and key are kept, so onDraw still builds the path but strokes a segment of zero length.
     */
    public void renderEmpty() {
        animatedValue = 0f;
        invalidate();
    }
}
