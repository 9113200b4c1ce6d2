/*
 * Turns touches on a chart view into scrub callbacks. Each touch becomes a fraction across the
 * area inset by half a label width on each side, and the point with the nearest x is picked from
 * the main list and, if the comparison list is non-empty, from that list too. Down or move events
 * report onScrubStarted once per gesture, then onScrubbed; up or cancel clears the flag and
 * reports onScrubEnded.
 */
package com.lorroza.android.analytics.ui.views.supplementary;

import android.view.MotionEvent;
import android.view.View;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.ui.util.LabelMeasurer;
import com.lorroza.android.analytics.ui.views.linechart.ChartPoint;
import com.lorroza.android.commons.util.Logger;

import java.util.List;

public class ChartScrubber implements View.OnTouchListener {

    private static final Logger LOG = new Logger(ChartScrubber.class);

    private final ScrubListener scrubListener;
    private final List<ChartPoint> resolvedPoints;
    private final List<ChartPoint> resolvedComparisonPoints;
    private final LabelMeasurer.XLabelMeasurements xLabelMeasurements;
    private final LabelMeasurer.YLabelMeasurements yLabelMeasurements;

    /**
     * Set on the first reported scrub of a gesture so onScrubStarted fires once; cleared on up or
     * cancel.
     */
    private boolean scrubInProgress;

    public ChartScrubber(ScrubListener scrubListener,
                         List<ChartPoint> resolvedPoints,
                         List<ChartPoint> resolvedComparisonPoints,
                         LabelMeasurer.XLabelMeasurements xLabelMeasurements,
                         LabelMeasurer.YLabelMeasurements yLabelMeasurements) {
        this.scrubListener = scrubListener;
        this.resolvedPoints = resolvedPoints;
        this.resolvedComparisonPoints = resolvedComparisonPoints;
        this.xLabelMeasurements = xLabelMeasurements;
        this.yLabelMeasurements = yLabelMeasurements;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        float verticalPaddings = yLabelMeasurements.yLabelHeight / 2;
        float horizontalPaddings = xLabelMeasurements.xLabelWidth / 2;

        // For width 1000, label width 100 and a touch at x 550, the result is (550 - 50) / 900,
        // about 0.56. Touches inside the insets give values below 0 or above 1.
        float scrubXPosition = (event.getX() - horizontalPaddings) / (v.getWidth() - horizontalPaddings * 2);
        float scrubYPosition = (event.getY() - verticalPaddings) / (v.getHeight() - verticalPaddings * 2);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                processScrub(scrubXPosition, scrubYPosition);
                // Returning true for the down event keeps the following move and up events coming
                // to this listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                processScrub(scrubXPosition, scrubYPosition);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrubInProgress = false;
                // Fires even if no scrub started during the gesture, for example when there are no
                // points.
                scrubListener.onScrubEnded();
                return true;
            default:
                return false;
        }
    }

    private void processScrub(float scrubXPosition, float scrubYPosition) {
        // With no points nothing is reported, not even onScrubStarted.
        if (resolvedPoints == null || resolvedPoints.isEmpty()) {
            return;
        }
        if (!scrubInProgress) {
            scrubListener.onScrubStarted();
            scrubInProgress = true;
        }

        final ChartPoint comparisonPoint;

        // Sorts every point by its distance from the touch fraction and takes the nearest, so each
        // event performs a full sort.
        final ChartPoint chartPoint = Stream.of(resolvedPoints)
                .sortBy(p -> Math.abs(scrubXPosition - p.x))
                .findFirst()
                .get();

        if (resolvedComparisonPoints != null && !resolvedComparisonPoints.isEmpty()) {
            comparisonPoint = Stream.of(resolvedComparisonPoints)
                    .sortBy(p -> Math.abs(scrubXPosition - p.x))
                    .findFirst()
                    .get();
        } else {
            comparisonPoint = null;
        }

        // comparisonPoint is null when the comparison list is absent or empty.
        scrubListener.onScrubbed(chartPoint, comparisonPoint);
    }

    public interface ScrubListener {
        void onScrubStarted();

        void onScrubEnded();

        void onScrubbed(ChartPoint chartPoint, ChartPoint comparisonPoint);
    }
}
