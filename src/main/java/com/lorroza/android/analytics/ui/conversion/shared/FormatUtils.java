/*
 * Static helpers that turn raw analytics values into display text: percentages, numbers with k/M/G
 * suffixes, Joda-formatted dates and times, country flag emoji, locations and currency amounts.
 * Numeric output uses Locale.US NumberFormat instances configured once in the static initializer
 * and shared by all callers, while money goes through FormattedCurrency. The WithRules variants
 * switch to a compact form only when the plain one would be too long.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorroza.android.analytics.business.TimePeriodUtils;
import com.lorroza.android.commons.currency.FormattedCurrency;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.commons.util.Utils;
import com.lorroza.android.squarespaceapi.inventory.model.Money;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class FormatUtils {

  private static final Logger LOG = new Logger(FormatUtils.class);
  /**
   * Maps each power of 1000 to its suffix; formatLong takes the floor entry, so the largest power
   * not above the value picks the unit.
   */
  private static final NavigableMap<Long, String> SUFFIXES = new TreeMap<Long, String>();
  private static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("M/d");
  private static final DateTimeFormatter ACTIVITY_LOG_DATE = DateTimeFormat.forPattern("MMM d");
  private static final DateTimeFormatter ACTIVITY_LOG_DATE_WITH_YEAR = DateTimeFormat.forPattern("MMM d, yy");

  private static final DateTimeFormatter TIME_FORMAT = DateTimeFormat.forPattern("hh:mm a");
  private static final DateTimeFormatter LINE_CHART_LEGEND = DateTimeFormat.forPattern("MMM d");
  private static final DateTimeFormatter LINE_CHART_LEGEND_WITH_YEAR = DateTimeFormat.forPattern("MMM d, yyyy");
  private static NumberFormat percentageFormat = NumberFormat.getPercentInstance(Locale.US);
  private static NumberFormat percentageFormatDecimals = NumberFormat.getPercentInstance(Locale.US);
  private static NumberFormat decimalFormat = NumberFormat.getInstance(Locale.US);
  private static NumberFormat integerFormat = NumberFormat.getInstance(Locale.US);
  private static NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);


  static {
    SUFFIXES.put(1000L, "k");
    SUFFIXES.put(1000L * 1000, "M");
    SUFFIXES.put(1000L * 1000 * 1000, "G");
    SUFFIXES.put(1000L * 1000 * 1000 * 1000, "T");
    SUFFIXES.put(1000L * 1000 * 1000 * 1000 * 1000, "P");
    SUFFIXES.put(1000L * 1000 * 1000 * 1000 * 1000 * 1000, "E");

    // format percentages without decimals
    percentageFormat.setMaximumFractionDigits(0);
    // format percentages with exactly two decimal places
    percentageFormatDecimals.setMaximumFractionDigits(2);
    percentageFormatDecimals.setMinimumFractionDigits(2);
    // format decimals to two decimal places
    decimalFormat.setMinimumFractionDigits(2);
    decimalFormat.setMaximumFractionDigits(2);
    // format number to at most two decimal places.
    numberFormat.setMaximumFractionDigits(2);
  }

  public static String formatPercentage(@NonNull Float percentage) {
    return formatPercentage(percentage, false);
  }

  /**
   * Percent instances multiply by 100: 0.1234f gives "12%" by default and "12.34%" with
   * forceDecimals.
   */
  public static String formatPercentage(@NonNull Float percentage, boolean forceDecimals) {
    if (forceDecimals) {
      return percentageFormatDecimals.format(percentage);
    }
    return percentageFormat.format(percentage);
  }

  /**
   * Drops the sign first, so -0.25f and 0.25f both give "25%".
   */
  public static String formatPercentageAbsolute(@NonNull Float percentage) {
    percentage = Math.abs(percentage);
    return percentageFormat.format(percentage);
  }

  /**
   * At most two decimals, none forced, with grouping: 3.5f gives "3.5" and 1234.567f gives
   * "1,234.57"; formatDecimal below would give "3.50".
   */
  public static String formatNumber(float number) {
    return numberFormat.format(number);
  }

  public static String formatDecimal(float number) {
    return decimalFormat.format(number);
  }

  /**
   * Values whose decimal text is under six characters, minus sign included, keep their full digits
   * with grouping: 12345 gives "12,345", while 123456 goes to formatLong and gives "123k". Because
   * the sign counts, -12345 has six characters and becomes "-12k".
   */
  public static String formatLongWithRules(long value) {
    String str = Long.toString(value);
    if (str.length() < 6) {
      return integerFormat.format(value);
    }
    return formatLong(value);
  }

  public static String formatLong(long value) {
    // Negating Long.MIN_VALUE overflows back to itself, so it is first moved up by one; the result
    // is "-9.2E".
    if (value == Long.MIN_VALUE) return formatLong(Long.MIN_VALUE + 1);
    if (value < 0) return "-" + formatLong(-value);
    if (value < 1000) return Long.toString(value);

    Map.Entry<Long, String> entry = SUFFIXES.floorEntry(value);
    Long divideBy = entry.getKey();
    String suffix = entry.getValue();

    // Keeps one extra digit for a possible decimal: 1500 with divideBy 1000 gives truncated 15,
    // and 123456 gives 1234.
    long truncated = value / (divideBy / 10); //the number part of the output times 10
    // A decimal shows only when the leading part has one digit and its tenth is nonzero: 15 gives
    // "1.5k", 20 gives "2k", and 1234 gives "123k" with the tenth dropped.
    boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
    return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
  }

  public static String formatDateDefault(long value) {
    return formatDate(DATE_FORMAT, value);
  }

  public static String formatActivityLogDate(long value) {
    DateTime dateTime = TimePeriodUtils.toDateTime(value);
    // Adds the two-digit year only for dates outside the current year.
    if (dateTime.getYear() != TimePeriodUtils.now().getYear()) {
      return formatDate(ACTIVITY_LOG_DATE_WITH_YEAR, dateTime);
    }
    return formatDate(ACTIVITY_LOG_DATE, dateTime);
  }

  @Nullable
  public static String getCountryEmoji(String code) {
    if(Utils.isBlank(code)) return null;

    try {
      // Shifts an uppercase ASCII letter onto its Unicode regional indicator symbol ('A' is 0x41,
      // regional indicator A is 0x1F1E6); a pair of these renders as a flag, so "US" becomes the
      // US flag. Only the first two code points are read.
      int firstLetter = Character.codePointAt(code, 0) - 0x41 + 0x1F1E6;
      int secondLetter = Character.codePointAt(code, 1) - 0x41 + 0x1F1E6;
      return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));

    } catch (Exception exception) {
      // A one-character code throws when the second code point is read and ends here as null.
      LOG.error("Error getting flag emoji", exception);
      return null;
    }
  }

  /**
   * Null counts as not positive, while zero counts as positive.
   */
  public static boolean isPositive(Float change) {
    if (change == null) return false;

    return change >= 0;
  }

  /**
   * Null and exactly zero both mean no change.
   */
  public static boolean hasChange(Float change) {
    return change != null && change != 0;
  }

  public static String formatLocation(String country, String region, String city) {
    // If region or city is blank, the result is "city, country" when the city is present, else the
    // country alone; the region is dropped even when set. With both present it is "region, city,
    // country".
    if (Utils.isBlank(region) || Utils.isBlank(city)) {
      if (!Utils.isBlank(city)) {
        return String.format("%s, %s", city, country);
      }
      return country;
    }
    return String.format("%s, %s, %s", region, city, country);
  }

  public static String formatTimeOfDay(long value) {
    return formatDate(TIME_FORMAT, value);
  }

  public static String formatRefreshTimestamp(long value) {
    // Reads the millis as a local date-time in the default zone, to match the isTodayLocal check:
    // today shows the time of day, other days show "M/d".
    DateTime dateTime = new LocalDateTime(value).toDateTime();
    if (TimePeriodUtils.isTodayLocal(value)) {
      return formatDate(TIME_FORMAT, dateTime.toDateTime());
    }
    return formatDate(DATE_FORMAT, dateTime.toDateTime());
  }

  public static String formatDate(DateTimeFormatter format, DateTime dateTime) {
    return format.print(dateTime);
  }

  public static String formatDate(DateTimeFormatter format, long value) {
    return formatDate(format, TimePeriodUtils.toDateTime(value));
  }

  public static String formatMoneyWithSuffix(BigDecimal amount, String currency) {
    return new FormattedCurrency(amount, currency).formatWithSuffix();
  }

  public static String formatMoney(double amount, String currency) {
    return new FormattedCurrency(new BigDecimal(amount), currency).format();
  }

  public static String formatMoney(BigDecimal amount, String currency) {
    return new FormattedCurrency(amount, currency).format();
  }

  /**
   * Formats the given {@link Money} object into a human-readable string. The amount of a
   * {@link Money} is stored in minor units, so it is shifted by the default fraction digits of its
   * currency before formatting.
   *
   * @param money the {@code Money} object
   * @return a formatted string
   */
  public static String formatMoney(Money money) {
    // BigDecimal avoids losing precision.
    BigDecimal amount = new BigDecimal(String.valueOf(money.getAmount()));
    // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
    // currency.
    Currency currency = Currency.getInstance(money.getCurrencyCode());
    // For a currency with zero default digits, such as JPY, the amount stays as it is.
    int fraction = currency.getDefaultFractionDigits();
    // Move the decimal separator to the left, for instance 200 becomes 2.00.
    amount = amount.movePointLeft(fraction);
    return formatMoney(amount, money.getCurrencyCode());
  }

  public static String formatMoneyWithRules(double amount, String currency) {
    return formatMoneyWithRules(new BigDecimal(amount), currency);
  }

  public static String formatMoneyWithRules(BigDecimal amount, String currency) {
    FormattedCurrency formattedCurrency = new FormattedCurrency(amount, currency);
    final String result = formattedCurrency.format();
    // Only digits are counted, so symbols and separators don't matter. A seven-digit result such
    // as "12,345.67" is retried without decimals; that form has five digits and is returned. If
    // the zero-decimal form still has more than six digits, the suffixed form is used.
    if (digitCount(result) > 6) {
      String testResult = formattedCurrency.formatForceDecimal(0);
      if (digitCount(testResult) > 6) {
        return formattedCurrency.formatWithSuffix();
      }
      return testResult;
    }
    return result;
  }

  /**
   * Character.isDigit also counts non-ASCII digits; an empty string gives 0.
   */
  public static int digitCount(String s) {
    int count = 0;
    for (int i = 0; i < s.length(); i++) {
      if (Character.isDigit(s.charAt(i))) {
        count++;
      }
    }
    return count;
  }
}
