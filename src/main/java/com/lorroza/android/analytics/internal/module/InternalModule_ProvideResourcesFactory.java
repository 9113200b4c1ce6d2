/*
 * Provides Resources to the graph by asking its Context provider for a context and returning
 * InternalModule.provideResources of it, after a null check. The factory itself does not cache, so
 * the @Singleton sharing declared on the module method depends on how the component wraps this
 * factory.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvideResourcesFactory(Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public Resources get() {
    return provideResources(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideResourcesFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvideResourcesFactory(analyticsApplicationProvider);
  }

  public static Resources provideResources(Context context) {
    // A null from getResources would throw NullPointerException here with this message.
    return Preconditions.checkNotNull(
        InternalModule.provideResources(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
