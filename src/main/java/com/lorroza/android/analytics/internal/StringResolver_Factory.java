/*
 * Builds StringResolver instances for Dagger. get() resolves Resources from its provider on each
 * call and constructs a new StringResolver, so nothing is cached here. create wraps a provider,
 * and newInstance builds a resolver from Resources directly.
 */
package com.lorroza.android.analytics.internal;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringResolver_Factory implements Factory<StringResolver> {
  private final Provider<Resources> resourcesProvider;

  public StringResolver_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringResolver get() {
    return new StringResolver(resourcesProvider.get());
  }

  public static StringResolver_Factory create(Provider<Resources> resourcesProvider) {
    return new StringResolver_Factory(resourcesProvider);
  }

  public static StringResolver newInstance(Resources resources) {
    return new StringResolver(resources);
  }
}
