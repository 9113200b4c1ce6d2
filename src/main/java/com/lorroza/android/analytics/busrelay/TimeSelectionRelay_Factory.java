/*
 * Builds TimeSelectionRelay objects for Dagger; the relay takes no dependencies, so create() hands
 * out one shared stateless factory while get() and newInstance() each make a new relay.
 */
package com.lorroza.android.analytics.busrelay;

import dagger.internal.Factory;

public final class TimeSelectionRelay_Factory implements Factory<TimeSelectionRelay> {
  private static final TimeSelectionRelay_Factory INSTANCE = new TimeSelectionRelay_Factory();

  @Override
  public TimeSelectionRelay get() {
    return new TimeSelectionRelay();
  }

  public static TimeSelectionRelay_Factory create() {
    return INSTANCE;
  }

  public static TimeSelectionRelay newInstance() {
    return new TimeSelectionRelay();
  }
}
