/*
 * Dagger factory for ConnectedAccountsHelperFactory, which takes no dependencies, so create always
 * returns one shared factory instance.
 */
package com.lorroza.android.analytics.ui.mvp.presenter;

import dagger.internal.Factory;

public final class ConnectedAccountsHelperFactory_Factory implements Factory<ConnectedAccountsHelperFactory> {
  private static final ConnectedAccountsHelperFactory_Factory INSTANCE = new ConnectedAccountsHelperFactory_Factory();

  /**
   * Although the factory is shared, each get still constructs a new helper factory.
   */
  @Override
  public ConnectedAccountsHelperFactory get() {
    return new ConnectedAccountsHelperFactory();
  }

  public static ConnectedAccountsHelperFactory_Factory create() {
    return INSTANCE;
  }

  public static ConnectedAccountsHelperFactory newInstance() {
    return new ConnectedAccountsHelperFactory();
  }
}
