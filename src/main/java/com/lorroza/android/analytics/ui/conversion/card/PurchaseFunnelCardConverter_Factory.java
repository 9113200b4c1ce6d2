/*
 * Dagger factory for the dependency-free PurchaseFunnelCardConverter: create() returns one shared
 * factory instance, while get() and newInstance() each build a new converter.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import dagger.internal.Factory;

public final class PurchaseFunnelCardConverter_Factory implements Factory<PurchaseFunnelCardConverter> {
  private static final PurchaseFunnelCardConverter_Factory INSTANCE = new PurchaseFunnelCardConverter_Factory();

  @Override
  public PurchaseFunnelCardConverter get() {
    return new PurchaseFunnelCardConverter();
  }

  public static PurchaseFunnelCardConverter_Factory create() {
    return INSTANCE;
  }

  public static PurchaseFunnelCardConverter newInstance() {
    return new PurchaseFunnelCardConverter();
  }
}
