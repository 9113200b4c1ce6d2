/*
 * Builds AuthExpiredRelay objects for Dagger; the relay has no dependencies, so create() returns
 * one shared stateless factory while get() and newInstance() each make a new relay.
 */
package com.lorroza.android.analytics.busrelay;

import dagger.internal.Factory;

public final class AuthExpiredRelay_Factory implements Factory<AuthExpiredRelay> {
  private static final AuthExpiredRelay_Factory INSTANCE = new AuthExpiredRelay_Factory();

  @Override
  public AuthExpiredRelay get() {
    return new AuthExpiredRelay();
  }

  public static AuthExpiredRelay_Factory create() {
    return INSTANCE;
  }

  public static AuthExpiredRelay newInstance() {
    return new AuthExpiredRelay();
  }
}
