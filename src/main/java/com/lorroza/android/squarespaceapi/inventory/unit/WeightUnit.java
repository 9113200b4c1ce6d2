package com.lorroza.android.squarespaceapi.inventory.unit;

import com.lorroza.android.squarespaceapi.inventory.converter.UnitConverter;
import com.lorroza.android.squarespaceapi.inventory.model.MeasurementStandard;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Enum of weight units which can be converted to each other. This enum will never contain all available weight units,
 * just those supported in the app at the moment.
 */
public enum WeightUnit {
	/**
	 * Each factor is the size of one unit in kilograms, kept exact through string constructors.
	 * OUNCE is POUND divided by 16: 0.45359237 / 16 = 0.028349523125.
	 */
	KILOGRAM(MeasurementStandard.METRIC, new BigDecimal("1.0")),
	GRAM(MeasurementStandard.METRIC, new BigDecimal(".001")),
	MILLIGRAM(MeasurementStandard.METRIC, new BigDecimal("0.000001")),
	POUND(MeasurementStandard.IMPERIAL, new BigDecimal("0.45359237")),
	OUNCE(MeasurementStandard.IMPERIAL, new BigDecimal("0.028349523125"));

	/**
	 * Export an instance of UnitConverter which translates between this enum's different unit values.
	 */
	private static final UnitConverter.UnitConverters<WeightUnit> CONVERTERS = buildUnitConverters();

	/**
	 * The number of kilograms which make up this unit.
	 */
	private final BigDecimal kilograms;

	private final MeasurementStandard measurementStandard;

	private WeightUnit(MeasurementStandard measurementStandard, BigDecimal kilograms) {
		this.kilograms = kilograms;
		this.measurementStandard = measurementStandard;
	}

	/**
	 * Export the converter for translating this unit to another unit in the same {@link WeightUnit}.
	 */
	public UnitConverter<WeightUnit> to(WeightUnit otherUnit) {
		return CONVERTERS.get(this, otherUnit);
	}

	public MeasurementStandard getMeasurementStandard() {
		return measurementStandard;
	}

	/**
	 * Called while CONVERTERS is initialized, after all constants exist, so each unit.kilograms is
	 * already set here.
	 */
	private static UnitConverter.UnitConverters<WeightUnit> buildUnitConverters() {
		Map<WeightUnit, BigDecimal> units = new HashMap<WeightUnit, BigDecimal>();
		for (WeightUnit unit : WeightUnit.values()) {
			units.put(unit, unit.kilograms);
		}
		return UnitConverter.createConverters(WeightUnit.class, units);
	}
}
