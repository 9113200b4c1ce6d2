/*
 * Immutable weight made of a non-negative float value and a unit, with conversion through the
 * unit's UnitConverter, normalization to kilograms or pounds, and ordering across units.
 */
package com.lorroza.android.squarespaceapi.inventory.model;

import com.lorroza.android.squarespaceapi.inventory.converter.UnitConverter;
import com.lorroza.android.squarespaceapi.inventory.unit.WeightUnit;

public class ProductWeight implements Comparable<ProductWeight> {

    private final float value;
    private final WeightUnit unit;

    public ProductWeight(float value, WeightUnit unit) {
        if (value < 0.0f) {
            throw new IllegalArgumentException("Weight value can not be negative: " + value);
        } else if (unit == null) {
            throw new IllegalArgumentException("Weight unit must not be null");
        }
        this.value = value;
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public WeightUnit getUnit() {
        return unit;
    }

    /**
     * Same unit returns this instance; otherwise the converter from getUnit().to scales the float,
     * and the new object's constructor checks the result again.
     */
    public ProductWeight convert(WeightUnit targetUnit) {
        if (getUnit() == targetUnit) {
            return this;
        }
        UnitConverter<WeightUnit> converter = getUnit().to(targetUnit);
        float targetValue = converter.convert(this.getValue());
        return new ProductWeight(targetValue, targetUnit);
    }

    public ProductWeight normalize() {
        return convert(normalizedUnitFor(getUnit().getMeasurementStandard()));
    }

    @Override
    public String toString() {
        return getValue() + " " + getUnit();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ProductWeight) {
            ProductWeight other = (ProductWeight) o;
            // Exact unit and float match is required, so weights of equal mass stored in different
            // units are not equal.
            return (this.unit == other.unit && this.value == other.value);
        }
        return false;
    }

    @Override
    public int compareTo(ProductWeight anotherWeight) {
        // anotherWeight is converted into this weight's unit first, so compareTo can return 0 for
        // two weights that equals rejects.
        return Float.compare(value, anotherWeight.convert(unit).value);
    }

    static public WeightUnit normalizedUnitFor(MeasurementStandard measurementStandard) {
        // Any standard other than METRIC, including null, normalizes to POUND.
        return (measurementStandard == MeasurementStandard.METRIC ?
                WeightUnit.KILOGRAM : WeightUnit.POUND);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps the equals contract for every pair of weights.
        return 42;
    }

}
