package com.lorroza.android.analytics.util;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.rules.ExternalResource;

/**
 * Stops the clock at the given instant, in a UTC default zone, so that "now", "today" and the
 * date ranges resolved from them are the same on every machine.
 */
public class FixedClockRule extends ExternalResource {

  private final DateTime now;
  private DateTimeZone zone;

  public FixedClockRule(DateTime now) {
    this.now = now;
  }

  @Override
  protected void before() {
    zone = DateTimeZone.getDefault();
    DateTimeZone.setDefault(DateTimeZone.UTC);
    DateTimeUtils.setCurrentMillisFixed(now.getMillis());
  }

  @Override
  protected void after() {
    DateTimeUtils.setCurrentMillisSystem();
    DateTimeZone.setDefault(zone);
  }
}
