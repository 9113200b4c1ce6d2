package com.lorroza.android.analytics.ui.conversion.shared;

import androidx.annotation.Nullable;

public class PercentageUtil {

    /**
     * Calculate the percentage change that `value` is of the `baseValue`.
     *
     * @param <K>       Number type of the base and percentage values.
     * @param value     Number value that we want to see the percent relationship to the `baseValue`.
     * @param baseValue Number value that is the 100% value.
     * @return The Float representation of the percentage which finds `value`'s percentage in relation to `baseValue`, OR
     * null if baseValue is zero.
     */
    public static <K extends Number> Float calcPercentageChange(K value, K baseValue) {
        // A null baseValue counts as zero. Example: value 150 and base 100 give 0.5.
        if (isZero(baseValue))
            return null;

        return (value.floatValue() - baseValue.floatValue()) / baseValue.floatValue();
    }

    /**
     * Calculate the ratio of the part to the whole. The `value` and the `baseValue` should be the same unit, typically, so
     * to find the percentage change that should display, multiply the returned value * 100 and suffix it with a '%'.
     * Examples:
     * calcPercentage(100, 1000)  =>  10%
     * calcPercentage(100, 50)    =>  200%
     * calcPercentage(10, 0)      =>  null
     * calcPercentage(0, 0)       =>  0%
     *
     * @param value     Float value that we want to find its ratio to the value of `baseValue`.
     * @param baseValue Value that `value` wants to find its percentage to.
     * @return The Float representation of the percentage in relationship to `baseValue`, or null if `baseValue` is zero
     * and `value` is not.
     */
    @Nullable
    public static <K extends Number> Float calcPercentage(K value, K baseValue) {
        // Checked before the base, so 0 over 0 yields 0 instead of null.
        if (isZero(value))
            return 0f;
        if (isZero(baseValue))
            return null;

        return value.floatValue() / baseValue.floatValue();
    }

    public static <K extends Number> boolean isZero(K value) {
        // Null is treated as zero.
        return value == null || value.floatValue() == 0;
    }

    /**
     * Calculate the percentage change between the current value and the previous value.
     *
     * @param current  current value
     * @param previous previous value
     * @return 0 if current is zero and previous is zero
     * 1 if previous is zero and current is nonzero
     * current / previous - 1 otherwise
     */
    public static float calculatePercentageChange(float current, float previous) {
        // Returns a ratio, not a percent. Example: 150 against 100 gives 0.5; any nonzero current
        // over a zero previous is reported as 1.
        if (current == 0 && previous == 0)
            return 0f;
        else if (previous == 0)
            return 1f;

        return current / previous - 1f;
    }
}
