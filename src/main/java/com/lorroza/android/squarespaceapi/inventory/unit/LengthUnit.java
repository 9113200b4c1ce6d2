package com.lorroza.android.squarespaceapi.inventory.unit;

import com.lorroza.android.squarespaceapi.inventory.converter.UnitConverter;
import com.lorroza.android.squarespaceapi.inventory.model.MeasurementStandard;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Enum of length units which can be converted to each other. This enum will never contain all available length units,
 * just those supported in the app at the moment.
 */
public enum LengthUnit {
	/**
	 * Each factor is the size of one unit in meters. String constructors keep the decimals exact.
	 * By these factors one FOOT (0.3048) holds 12 INCH (0.0254).
	 */
	METER(MeasurementStandard.METRIC, new BigDecimal("1.0")),
	CENTIMETER(MeasurementStandard.METRIC, new BigDecimal(".01")),
	MILLIMETER(MeasurementStandard.METRIC, new BigDecimal("0.001")),
	YARD(MeasurementStandard.IMPERIAL, new BigDecimal("0.9144")),
	FOOT(MeasurementStandard.IMPERIAL, new BigDecimal("0.3048")),
	INCH(MeasurementStandard.IMPERIAL, new BigDecimal("0.0254"));

	/**
	 * Export an instance of UnitConverter which translates between this enum's different unit values.
	 */
	private static final UnitConverter.UnitConverters<LengthUnit> CONVERTERS = buildUnitConverters();

	private final MeasurementStandard measurementStandard;

	/**
	 * The number of meters which make up this unit.
	 */
	private final BigDecimal meters;

	private LengthUnit(MeasurementStandard measurementStandard, BigDecimal meters) {
		this.measurementStandard = measurementStandard;
		this.meters = meters;
	}

	/**
	 * @return The {@link MeasurementStandard} to which this unit applies.
	 */
	public MeasurementStandard getMeasurementStandard() {
		return measurementStandard;
	}

	/**
	 * Export the converter for translating this unit to another unit in the same {@link LengthUnit}.
	 */
	public UnitConverter<LengthUnit> to(LengthUnit otherUnit) {
		return CONVERTERS.get(this, otherUnit);
	}


	/**
	 * Runs from the CONVERTERS initializer, which comes after every constant's constructor. This
	 * is why each unit.meters is already set when read here.
	 */
	private static UnitConverter.UnitConverters<LengthUnit> buildUnitConverters() {
		Map<LengthUnit, BigDecimal> units = new HashMap<LengthUnit, BigDecimal>();
		// Every constant must be in the map, or to() has no factor for that pair.
		for (LengthUnit unit : LengthUnit.values()) {
			units.put(unit, unit.meters);
		}
		return UnitConverter.createConverters(LengthUnit.class, units);
	}
}
