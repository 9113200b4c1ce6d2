/*
 * Checks FormattedCurrency output under a US default locale, which is set before each test and
 * restored after. The symbols, grouping and decimal separator in the expected strings therefore
 * hold on any machine.
 */
package com.lorroza.android.commons.currency;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.Locale;

public class FormattedCurrencyTest {

  private Locale defaultLocale;

  @Before
  public void setUp() {
    defaultLocale = Locale.getDefault();
    Locale.setDefault(Locale.US);
  }

  @After
  public void tearDown() {
    Locale.setDefault(defaultLocale);
  }

  @Test
  public void formatUsesTheCurrencyFractionDigitsAndSymbol() {
    // The currency's fraction digits decide the decimals. USD pads 1234.5 to two places. JPY has
    // none, so 1234.56 rounds to 1,235.
    assertEquals("$1,234.50", new FormattedCurrency(new BigDecimal("1234.5"), "USD").format());
    assertEquals("¥1,235", new FormattedCurrency(new BigDecimal("1234.56"), "JPY").format());
    assertEquals("$123,456,789.12", new FormattedCurrency(new BigDecimal("123456789.12"), "USD").format());
  }

  @Test
  public void largeAmountsGetAMagnitudeSuffix() {
    // Below a thousand the full format stays. 1500 becomes 1.5k, 2000000 becomes 2M with no
    // trailing zeros, and 1250 keeps both decimals as 1.25k.
    assertEquals("$999.00", new FormattedCurrency(new BigDecimal("999"), "USD").formatWithSuffix());
    assertEquals("$1.5k", new FormattedCurrency(new BigDecimal("1500"), "USD").formatWithSuffix());
    assertEquals("$2M", new FormattedCurrency(new BigDecimal("2000000"), "USD").formatWithSuffix());
    assertEquals("€1.25k", new FormattedCurrency(new BigDecimal("1250"), "EUR").formatWithSuffix());
  }

  @Test
  public void negativeAmountsKeepTheForcedMagnitudeSuffix() {
    // With 1 and 1000 passed, -2500 shows as 2.5 with the k suffix, and the minus sign goes ahead
    // of the currency symbol.
    assertEquals("-$2.5k", new FormattedCurrency(new BigDecimal("-2500"), "USD").formatForceDecimalAndSuffix(1, 1000));
  }
}
