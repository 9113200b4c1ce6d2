package com.lorroza.android.squarespaceapi.inventory.converter;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Map;

/**
 * Conversion utility class between different units of measure.
 */
public class UnitConverter<K extends Enum<K>> {

  /**
   * Immutable once built; the float multiplier is derived once from the exact BigDecimal for the
   * float overload of convert.
   */
  private final K sourceUnit, targetUnit;
  private final BigDecimal conversionMultiplier;
  private final float floatConversionMultiplier;

  /**
   * conversionMultiplier is the factor that turns a source value into a target value.
   */
  public UnitConverter(K sourceUnit, K targetUnit, BigDecimal conversionMultiplier) {
    this.sourceUnit = sourceUnit;
    this.targetUnit = targetUnit;
    this.conversionMultiplier = conversionMultiplier;
    this.floatConversionMultiplier = conversionMultiplier.floatValue();
  }

  /**
   * Each unit is given as its factor relative to one common base, and the multiplier is source /
   * target. E.g. with gram as base, kilogram 1000 and gram 1 give 1000 from kilograms to grams.
   */
  public UnitConverter(K sourceUnit, BigDecimal sourceUnitBaseMultiplier, K targetUnit,
      BigDecimal targetUnitBaseMultiplier) {
    // A precision of 34 digits keeps non-terminating quotients such as 1/3 from throwing
    // ArithmeticException; rounding is HALF_UP.
    this(sourceUnit, targetUnit,
        sourceUnitBaseMultiplier
            .divide(targetUnitBaseMultiplier, new MathContext(MathContext.DECIMAL128.getPrecision())));
  }

  public K getSourceUnit() {
    return sourceUnit;
  }

  public K getTargetUnit() {
    return targetUnit;
  }

  /**
   * Converts a value between two unit of measures.
   */
  public float convert(float sourceVal) {
    // Identical units return the input unchanged, so no float rounding is added.
    if (sourceUnit != targetUnit) {
      return sourceVal * floatConversionMultiplier;
    }
    return sourceVal;
  }

  /**
   * Converts a {@code BigDecimal} value between two unit of measures.
   */
  public BigDecimal convert(BigDecimal sourceVal) {
    if (sourceUnit != targetUnit) {
      // Unbounded multiply: the result scale is the sum of both scales.
      return conversionMultiplier.multiply(sourceVal);
    }
    return sourceVal;
  }

  /**
   * Converts a {@code BigDecimal} value between two unit of measures with a
   * custom precision/rounding for the underlying calculations
   */
  public BigDecimal convert(BigDecimal sourceVal, MathContext mathContext) {
    if (sourceUnit != targetUnit) {
      return conversionMultiplier.multiply(sourceVal, mathContext);
    }
    return sourceVal;
  }

  public interface UnitConverters<K extends Enum<K>> {

    UnitConverter<K> get(K sourceUnit, K targetUnit);

  }

  /**
   * Builds converters for every ordered pair of units present in multipliers, each unit to itself
   * included. A pair involving a unit missing from the map has no converter, and get returns null
   * for it.
   */
  public static <K extends Enum<K>> UnitConverters<K> createConverters(Class<K> unitEnum, Map<K, BigDecimal> multipliers) {
    // Store every UnitConverter relevant to unitEnum in a lookup array indexed by unit pair, then code up a
    // UnitConverters implementation that sources directly from that array
    int numUnitsInEnum = unitEnum.getEnumConstants().length;
    // One slot per ordered pair of enum constants, e.g. 3 units need 9 slots.
    final UnitConverter[] conversionMapArray = new UnitConverter[numUnitsInEnum * numUnitsInEnum];

    for (K sourceUnit : multipliers.keySet()) {
      for (K targetUnit : multipliers.keySet()) {
        BigDecimal base = multipliers.get(sourceUnit);
        BigDecimal target = multipliers.get(targetUnit);
        UnitConverter<K> converter = new UnitConverter<>(sourceUnit, base, targetUnit, target);
        conversionMapArray[converterIndex(numUnitsInEnum, sourceUnit, targetUnit)] = converter;
      }
    }

    return new UnitConverters<K>() {
      @Override
      public UnitConverter<K> get(K sourceUnit, K targetUnit) {
        // Every slot holds either null or a converter built for K.
        return (UnitConverter<K>) conversionMapArray[converterIndex(numUnitsInEnum, sourceUnit, targetUnit)];
      }
    };
  }

  static private <K extends Enum<K>> int converterIndex(int numUnitsInEnum, K source, K target) {
    // Row-major index: with 3 units, source ordinal 1 and target ordinal 2 give 3*1+2 = 5.
    return numUnitsInEnum * source.ordinal() + target.ordinal();
  }

}
