/*
 * Names the two measurement systems and ties each to an integer code that toString prints and
 * valueOf(int) maps back.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

public enum MeasurementStandard {

    IMPERIAL(1),
    METRIC(2);

    private final Integer value;

    MeasurementStandard(int value) {
        this.value = value;
    }

    public Integer value() {
        return value;
    }

    public String toString() {
        return value.toString();
    }

    /**
     * Overloads the String valueOf; any code other than 1 or 2 throws IllegalArgumentException.
     */
    public static MeasurementStandard valueOf(int value) {
        switch (value) {
            case 1: return IMPERIAL;
            case 2: return METRIC;
            default: throw new IllegalArgumentException("Unknown measurement value");
        }
    }

}
