/*
 * Opens the META_STORE SharedPreferences for injection. get() asks the provider for a Context and
 * passes it to InternalModule.provideMetaStoreSharedPrefs, and the result is null-checked before
 * being returned. create builds the factory from a provider, and provideMetaStoreSharedPrefs runs
 * the provision directly on a Context.
 */
package com.lorroza.android.analytics.internal.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvideMetaStoreSharedPrefsFactory
    implements Factory<SharedPreferences> {
  private final Provider<Context> analyticsApplicationProvider;

  public InternalModule_ProvideMetaStoreSharedPrefsFactory(
      Provider<Context> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // No result is kept, so each call repeats the lookup through the module method.
    return provideMetaStoreSharedPrefs(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvideMetaStoreSharedPrefsFactory create(
      Provider<Context> analyticsApplicationProvider) {
    return new InternalModule_ProvideMetaStoreSharedPrefsFactory(analyticsApplicationProvider);
  }

  public static SharedPreferences provideMetaStoreSharedPrefs(Context context) {
    return Preconditions.checkNotNull(
        InternalModule.provideMetaStoreSharedPrefs(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
