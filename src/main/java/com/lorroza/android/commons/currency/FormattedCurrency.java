/*
 * Formats a money amount in one currency, either plainly or scaled down with a magnitude letter
 * such as 2.5M. All instances share seven cached DecimalFormat objects, one per letter plus an
 * unsuffixed one. These are rebuilt when the currency differs from the last one used. Every call
 * sets fraction digits on a shared formatter, so formatting runs under the class lock.
 */
package com.lorroza.android.commons.currency;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.AbstractMap;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class FormattedCurrency {
  /**
   * Keys are thresholds; floorEntry picks the largest one not above a value, e.g. 2,500,000 maps
   * to 1,000,000 and "M".
   */
  private static final NavigableMap<Float, String> SUFFIXES;
  private static final float MINIMUM_SUFFIX_VALUE = 1000f;
  private static final Map<String, DecimalFormat> FORMAT_MAP;
  /**
   * Currency code the cached formatters were last built for; null until the first format call.
   */
  private static String lastCurrencyCode;

  static {
    SUFFIXES = new TreeMap<>();
    SUFFIXES.put(1_000F, "k");
    SUFFIXES.put(1_000_000F, "M");
    SUFFIXES.put(1_000_000_000F, "G");
    SUFFIXES.put(1_000_000_000_000F, "T");
    SUFFIXES.put(1_000_000_000_000_000F, "P");
    SUFFIXES.put(1_000_000_000_000_000_000F, "E");

    FORMAT_MAP = new HashMap<>();
  }

  private final BigDecimal amount;
  private final Currency currency;

  public FormattedCurrency(BigDecimal amount, String currencyCode) {
    this.amount = amount;
    // Currency.getInstance rejects codes that are not ISO 4217, so a bad code fails here rather
    // than at format time.
    this.currency = Currency.getInstance(currencyCode);
  }

  public String format() {
    synchronized (FormattedCurrency.class) {
      resetFormatMapIfCurrencyChange(currency);
      // The unsuffixed formatter formats the BigDecimal itself, avoiding the float conversion the
      // other methods use.
      DecimalFormat formatter = FORMAT_MAP.get("");
      formatter.setMaximumFractionDigits(currency.getDefaultFractionDigits());
      formatter.setMinimumFractionDigits(currency.getDefaultFractionDigits());
      return formatter.format(amount);
    }
  }

  public String formatForceDecimal(int significantDigits) {
    resetFormatMapIfCurrencyChange(currency);
    return formatInternal(amount.floatValue(), significantDigits, "");
  }

  public String formatWithSuffix() {
    Map.Entry<Float, String> amountAndSuffix = getFormattingValues(amount.floatValue());
    int significantDigits = currency.getDefaultFractionDigits();
    // Unscaled amounts use the currency's usual digits; scaled ones drop trailing zeros, e.g.
    // 2,500,000 prints as 2.5 with M because getSignificantDigits gives 1.
    if (!amountAndSuffix.getValue().isEmpty()) {
      significantDigits = getSignificantDigits();
    }
    return formatInternal(amountAndSuffix.getKey(), significantDigits, amountAndSuffix.getValue());
  }

  public String formatWithSuffixForceDecimal(int significantDigits) {
    Map.Entry<Float, String> amountAndSuffix = getFormattingValues(amount.floatValue());
    return formatInternal(amountAndSuffix.getKey(), significantDigits, amountAndSuffix.getValue());
  }

  public String formatForceDecimalAndSuffix(int significantDigits, float minSuffixValue) {
    // Here the letter comes from minSuffixValue, not the amount: with a minimum of 1000, 2,500,000
    // becomes 2500 with k. A minimum under 1000 leaves the amount unscaled.
    Map.Entry<Float, String> amountAndSuffix = getFormattingValues(amount.floatValue(), minSuffixValue);
    return formatInternal(amountAndSuffix.getKey(), significantDigits, amountAndSuffix.getValue());
  }

  private String formatInternal(float amount, int minimumDigits, String suffix) {
    synchronized (FormattedCurrency.class) {
      resetFormatMapIfCurrencyChange(currency);

      DecimalFormat formatter = FORMAT_MAP.get(suffix);
      formatter.setMinimumFractionDigits(minimumDigits);
      formatter.setMaximumFractionDigits(minimumDigits);
      return formatter.format(amount);
    }
  }

  // Find appropriate magnitude suffix for values of magnitude > 1,000
  private AbstractMap.SimpleEntry<Float, String> getFormattingValues(float value, float minSuffixValue) {
    if (minSuffixValue < MINIMUM_SUFFIX_VALUE) {
      return new AbstractMap.SimpleEntry<>(value, "");
    }

    Map.Entry<Float, String> lowestEntry = SUFFIXES.floorEntry(minSuffixValue);
    return calculateTruncatedValue(value, lowestEntry);
  }

  private AbstractMap.SimpleEntry<Float, String> getFormattingValues(float value) {
    // Amounts up to and including 1000, and all negative amounts, stay unscaled; above that,
    // floorEntry always finds a key.
    if (value <= MINIMUM_SUFFIX_VALUE) {
      return new AbstractMap.SimpleEntry<>(value, "");
    }

    Map.Entry<Float, String> lowestEntry = SUFFIXES.floorEntry(value);
    return calculateTruncatedValue(value, lowestEntry);
  }

  private AbstractMap.SimpleEntry<Float, String> calculateTruncatedValue(float value, Map.Entry<Float, String> lowestEntry) {
    Float divideByKey = lowestEntry.getKey();
    String suffix = lowestEntry.getValue();
    float truncatedValue = calculateTruncatedValue(value, divideByKey);
    return new AbstractMap.SimpleEntry<>(truncatedValue, suffix);
  }

  private float calculateTruncatedValue(float value, float lowerKey) {
    // Dividing by a tenth of the key and then by ten equals dividing by the key: 1500 / 100 = 15,
    // then 1.5.
    final float orderOfMagnitude = lowerKey / 10;
    float truncatedValue = value / orderOfMagnitude;
    if (truncatedValue < 100) {
      float roundedValue = truncatedValue / 10;
    }

    truncatedValue /= 10;
    return truncatedValue;
  }

  public int getSignificantDigits() {
    float result = amount.floatValue();
    if (amount.floatValue() > MINIMUM_SUFFIX_VALUE) {
      Map.Entry<Float, String> lowestEntry = SUFFIXES.floorEntry(amount.floatValue());
      Float divideByKey = lowestEntry.getKey();
      result = calculateTruncatedValue(amount.floatValue(), divideByKey);
    }

    // Two fixed decimals decide the count: "3.00" gives 0, "2.50" gives 1, "3.14" gives 2.
    String resultString = String.format(Locale.US, "%.2f", result);
    if (resultString.endsWith("00")) {
      return 0;
    }
    else if (resultString.endsWith("0")) {
      return 1;
    }
    return 2;
  }

  public float getGranularity() {
    // Returns the scaling divisor, e.g. 1,000,000 for 2,500,000, or 0 when no letter applies.
    if (amount.floatValue() <= MINIMUM_SUFFIX_VALUE) {
      return 0;
    }
    return SUFFIXES.floorEntry(amount.floatValue()).getKey();
  }

  /**
   * Static synchronized locks the same class object as the synchronized blocks, so a rebuild
   * cannot interleave with a format call.
   */
  private synchronized static void resetFormatMapIfCurrencyChange(Currency currency) {
    if (lastCurrencyCode == null || !lastCurrencyCode.equals(currency.getCurrencyCode()) ) {
      lastCurrencyCode = currency.getCurrencyCode();
      // Currency instances use the default locale for symbol placement and separators; setCurrency
      // below swaps in this currency.
      FORMAT_MAP.put("", (DecimalFormat) NumberFormat.getCurrencyInstance());
      FORMAT_MAP.put("k", (DecimalFormat) NumberFormat.getCurrencyInstance());
      FORMAT_MAP.put("M", (DecimalFormat) NumberFormat.getCurrencyInstance());
      FORMAT_MAP.put("G", (DecimalFormat) NumberFormat.getCurrencyInstance());
      FORMAT_MAP.put("T", (DecimalFormat) NumberFormat.getCurrencyInstance());
      FORMAT_MAP.put("P", (DecimalFormat) NumberFormat.getCurrencyInstance());
      FORMAT_MAP.put("E", (DecimalFormat) NumberFormat.getCurrencyInstance());

      for (String key : FORMAT_MAP.keySet()) {
        DecimalFormat formatter = FORMAT_MAP.get(key);
        formatter.setCurrency(currency);
        // The letter goes before any locale suffix, such as a trailing symbol. Both the positive
        // and the negative suffix get it.
        String suffix = key + formatter.getPositiveSuffix();
        formatter.setPositiveSuffix(suffix);
        formatter.setNegativeSuffix(key + formatter.getNegativeSuffix());
      }
    }
  }
}
