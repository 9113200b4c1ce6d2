/*
 * Draws one polyline through normalized chart points, revealing it up to an animation progress
 * between 0 and 1. render stores the points and label measurements, builds full paths scaled to
 * the view size minus half a label on each side, and invalidates; onDraw then cuts a prefix of
 * each path with PathMeasure. With dashFinal the last segment is kept in a separate path drawn
 * with a dashed paint, and progress is split so the solid part finishes before the dashed part
 * starts.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorroza.android.analytics.ui.util.LabelMeasurer;
import com.lorroza.android.commons.util.Logger;

import java.util.List;

public class LineView extends View {
    private static final Logger LOG = new Logger(LineView.class);

    /**
     * 10 px on and 10 px off for the dashed final segment.
     */
    private static final float[] DASH_INTERVALS = new float[]{10f, 10f};

    private final Path pathFull = new Path();
    private final Path pathPartial = new Path();
    private final PathMeasure pathMeasure = new PathMeasure();

    private final Path finalPathFull = new Path();
    private final Path finalPathPartial = new Path();
    private final PathMeasure finalPathMeasure = new PathMeasure();

    private Paint linePaint = new Paint();
    private Paint finalSegmentPaint = new Paint();

    private List<ChartPoint> points;
    private int validPoints;
    private LabelMeasurer.XLabelMeasurements xLabelMeasurements;
    private LabelMeasurer.YLabelMeasurements yLabelMeasurements;
    private boolean dashFinal;
    private float animatedValue;

    public LineView(@NonNull Context context) {
        super(context);
    }

    public LineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LineView(@NonNull Context context,
                    @Nullable AttributeSet attrs,
                    @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The dashed paint is copied from the solid one, so both share color, width, stroke style and
     * anti-aliasing.
     */
    public void init(Context context, @ColorInt int lineColor, int lineStrokeWidthDimen) {
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(context.getResources().getDimension(lineStrokeWidthDimen));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        finalSegmentPaint = new Paint(linePaint);
        finalSegmentPaint.setPathEffect(new DashPathEffect(DASH_INTERVALS, 0));
    }

    /**
     * Paths are built from the view's size at call time, so a size change needs another render to
     * rescale. An empty list only resets the stored points and returns without invalidating.
     */
    public void render(List<ChartPoint> points,
                       float animatedValue,
                       LabelMeasurer.XLabelMeasurements xLabelMeasurements,
                       LabelMeasurer.YLabelMeasurements yLabelMeasurements,
                       boolean dashFinal) {
        this.dashFinal = dashFinal;
        this.points = points;
        validPoints = points.size();
        if (points.isEmpty()) {
            return;
        }
        this.yLabelMeasurements = yLabelMeasurements;
        this.xLabelMeasurements = xLabelMeasurements;
        setPathFull(points);

        this.animatedValue = animatedValue;
        invalidate();
    }

    private void drawPath(Canvas canvas, float progress) {
        if (points == null || points.isEmpty()) {
            return;
        }

        pathPartial.reset();
        finalPathPartial.reset();

        pathMeasure.setPath(pathFull, false);
        final float totalLength = pathMeasure.getLength();

        if (dashFinal) {
            // The solid part takes the first (n-1)/n of progress, e.g. 4 points give 0.75:
            // progress 0.375 draws half the solid path, and the dashed segment grows as progress
            // goes from 0.75 to 1.
            float lastBlueSegmentEnd = (Float.valueOf(points.size()) - 1) / points.size();
            float normlizedblueEnd = normalize(0f, lastBlueSegmentEnd, progress);
            final float end = normlizedblueEnd * totalLength;

            pathMeasure.getSegment(0, end, pathPartial, true);
            canvas.drawPath(pathPartial, linePaint);

            finalPathMeasure.setPath(finalPathFull, false);
            float greyTotalLength = finalPathMeasure.getLength();
            float normalizedEnd = normalize(lastBlueSegmentEnd, 1f, progress);
            float greyEnd = greyTotalLength * normalizedEnd;
            finalPathMeasure.getSegment(0, greyEnd, finalPathPartial, true);
            canvas.drawPath(finalPathPartial, finalSegmentPaint);
        }
        else {
            final float end = progress * totalLength;
            pathMeasure.getSegment(0, end, pathPartial, true);
            canvas.drawPath(pathPartial, linePaint);
        }
    }

    /**
     * Maps point into 0..1 relative to from..to and clamps, e.g. from 0.75 and to 1 with point
     * 0.875 give 0.5.
     */
    private static float normalize(float from, float to, float point) {
        return Math.min(1f, Math.max(0f, (point - from) / (to - from)));
    }

    /**
     * Each point is a fraction of the drawable area, scaled by what is left after removing half an
     * x label width per side and half a y label height per edge, e.g. x 0.5 in a 300 px view with
     * 40 px labels lands at 0.5*260+20 = 150. With dashFinal the main path stops one point early,
     * and the last two points form the final path.
     */
    private void setPathFull(List<ChartPoint> points) {
        this.points = points;
        pathFull.reset();
        finalPathFull.reset();
        final float horizontalPadding = xLabelMeasurements.xLabelWidth / 2;
        final float verticalPadding = yLabelMeasurements.yLabelHeight / 2;

        final int totalWidth = (int) (getWidth() - 2 * horizontalPadding);
        final int totalHeight = (int) (getHeight() - 2 * verticalPadding);

        pathFull.moveTo(points.get(0).x * totalWidth + horizontalPadding,
                        points.get(0).y * totalHeight + verticalPadding);

        int count = dashFinal ? validPoints - 1 : validPoints;
        for (int i = 1; i < count; i++) {
            PointF point = points.get(i);
            pathFull.lineTo(point.x * totalWidth + horizontalPadding,
                            point.y * totalHeight + verticalPadding);
        }

        if (dashFinal) {
            // A single point has no final segment to build.
            if (validPoints < 2) {
                return;
            }

            PointF firstPoint = points.get(validPoints - 2);
            PointF lastPoint = points.get(validPoints - 1);

            finalPathFull.moveTo(firstPoint.x * totalWidth + horizontalPadding,
                                 firstPoint.y * totalHeight + verticalPadding);

            finalPathFull.lineTo(lastPoint.x * totalWidth + horizontalPadding,
                                 lastPoint.y * totalHeight + verticalPadding);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips drawing in the layout editor preview.
        if (isInEditMode()) {
            return;
        }
        drawPath(canvas, animatedValue);
    }
}
