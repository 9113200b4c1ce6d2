/*
 * Builds SiteSelectionRelay objects for Dagger; the relay takes no dependencies, so create() hands
 * out one shared stateless factory while get() and newInstance() each make a new relay.
 */
package com.lorroza.android.analytics.busrelay;

import dagger.internal.Factory;

public final class SiteSelectionRelay_Factory implements Factory<SiteSelectionRelay> {
  private static final SiteSelectionRelay_Factory INSTANCE = new SiteSelectionRelay_Factory();

  @Override
  public SiteSelectionRelay get() {
    return new SiteSelectionRelay();
  }

  public static SiteSelectionRelay_Factory create() {
    return INSTANCE;
  }

  public static SiteSelectionRelay newInstance() {
    return new SiteSelectionRelay();
  }
}
