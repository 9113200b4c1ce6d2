/*
 * Static helpers for chart axes. They decide how many horizontal grid lines to draw, pick a
 * rounded y-axis step from the data maximum, and convert relative or data values into pixel or
 * fraction positions. getReducedInterval finds the power of ten above the maximum, and
 * reduceInterval trims it by the maximum's leading digits to a step of 1, 2 or 5 times a power of
 * ten.
 */
package com.lorroza.android.analytics.ui.views.supplementary;

import androidx.annotation.VisibleForTesting;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.business.AggregationMetric;

public class ChartHelper {

    private static final int Y_AXIS_MAX_STEPS = 10;
    private static final double EPSILON = 0.00001;

    /**
     * Treats doubles closer than 1e-5 as equal, so a tiny positive maximum counts as zero.
     */
    private static boolean compare(double k1, double k2) {
        return Math.abs(k1 - k2) < EPSILON;
    }

    /**
     * A zero maximum gives 10 lines. For count metrics below 10 the maximum is truncated, so 7.6
     * gives 7 lines and 0.5 gives 0. All other cases give 10.
     */
    public static int resolveYLinesCount(double maxValue, AggregationMetric metric) {
        if (maxValue == 0) {
            return Y_AXIS_MAX_STEPS;
        }

        if ((maxValue < Y_AXIS_MAX_STEPS) && forceIntegerYLabels(metric)) {
            return (int) maxValue;
        } else {
            return Y_AXIS_MAX_STEPS;
        }
    }

    /**
     * Example: 340 has log 2.53, so k is 3 and order is 1000; mantissa 3.4 halves that to 500.
     * Values below 1 start from the power of ten just above their leading digit.
     */
    public static double getReducedInterval(double maxValue, AggregationMetric metric) {

        if (compare(maxValue, 0)) {
            return getDefaultMaxValue(metric);
        }

        double log = Math.log10(maxValue);
        // For 0.03, log -1.52 floors to -2, so k is -1 and order is 0.1. For exactly 100, log 2
        // gives k 3 and order 1000. The long cast keeps non-negative orders whole.
        int k = log < 0 ? (int) Math.floor(log) + 1 : (int) (log + 1);
        double order = k < 0 ? Math.pow(10, k) : (long) Math.pow(10, k);
        return reduceInterval(order, maxValue);
    }

    private static boolean forceIntegerYLabels(AggregationMetric metric) {
        return Stream.of(
                AggregationMetric.ORDERS,
                AggregationMetric.VIEWS,
                AggregationMetric.VISITORS,
                AggregationMetric.VISITS,
                AggregationMetric.SUBSCRIBERS,
                AggregationMetric.UNITS
        ).anyMatch(agm -> agm == metric);
    }

    // Returns 1, if CONVERSION_RATE, 10 otherwise
    private static int getDefaultMaxValue(AggregationMetric metric) {
        return (metric == AggregationMetric.CONVERSION_RATE) ? 1 : Y_AXIS_MAX_STEPS;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    static double reduceInterval(double order, double maxValue) {
        // Shrinks order when it exceeds ten times the max. For order 1 and 0.03, order becomes
        // 0.1, then mantissa 3 gives 0.05.
        if (order > maxValue * Y_AXIS_MAX_STEPS) {
            order = order / Y_AXIS_MAX_STEPS;
        }

        // With order 1000: max 600 has mantissa 6 and keeps 1000, max 340 gives 500, and max 100
        // (mantissa 1) gives 200.
        double mantissa = mantissa(maxValue);
        if (isBetween(mantissa, Y_AXIS_MAX_STEPS, 5d)) {
            return order;
        } else if (isBetween(mantissa, 5d, 2d)) {
            return order * 1.0 / 2;
        } else if (isBetween(mantissa, 2d, 1d)) {
            return order * 1.0 / 5;
        }

        // Reached only when the mantissa is not in [1, 10).
        return order / 10;
    }

    /**
     * Half-open range: true from b up to, but not including, a.
     */
    private static boolean isBetween(double value, double a, double b) {
        return (value < a) && (value >= b);
    }

    /**
     * Returns the leading digits as a value in [1, 10): 340 gives 3.4 and 0.03 gives 3.
     */
    private static double mantissa(double value) {
        double log = Math.log10(value);
        return Math.pow(10., log - Math.floor(log));
    }

    /**
     * Maps a ratio from 0 to 1 onto the width inside the paddings. For width 1000, paddings of 50
     * each and ratio 0.5, the result is 50 + 900 * 0.5 = 500.
     */
    public static int getXCoordinate(float width, float relativeX, float leftPadding, float rightPadding, int itemCount) {
        float fullWidth = width - (rightPadding + leftPadding);
        return (int) (leftPadding + fullWidth * relativeX);
    }

    /**
     * Measures up from the bottom padding by value / limitedKeyMax. For height 500, paddings of
     * 20, value 50 and max 100, the result is 480 - 460 * 0.5 = 250. Values above the limit land
     * above the top padding.
     */
    public static int getYCoordinate(float height,
                                     float value,
                                     float topPadding,
                                     float bottomPadding,
                                     double limitedKeyMax) {

        float bottom = height - bottomPadding;
        return (int) (bottom - (bottom - topPadding) * (value / limitedKeyMax));
    }

    /**
     * Returns a fraction measured from the top: a value of 0 gives 1, the maximum gives 0, and
     * half the maximum gives 0.5.
     */
    public static float getYCoordinateRelative(double value, double reducedMaximum) {
        return (float) (1 - (value / reducedMaximum));
    }
}
