/*
 * Dagger Factory that builds a ToolbarDateConverter from a TimeHelper and a StringResolver. Each
 * get call pulls current instances from both providers and constructs a new converter. create
 * wraps the providers, while newInstance takes instances that are already resolved and bypasses
 * the providers entirely.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.internal.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolbarDateConverter_Factory implements Factory<ToolbarDateConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public ToolbarDateConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ToolbarDateConverter get() {
    // The arguments follow the constructor's order: the TimeHelper first, then the StringResolver.
    return new ToolbarDateConverter(timeHelperProvider.get(), stringResolverProvider.get());
  }

  public static ToolbarDateConverter_Factory create(
      Provider<TimeHelper> timeHelperProvider, Provider<StringResolver> stringResolverProvider) {
    return new ToolbarDateConverter_Factory(timeHelperProvider, stringResolverProvider);
  }

  public static ToolbarDateConverter newInstance(TimeHelper timeHelper,
      StringResolver stringResolver) {
    return new ToolbarDateConverter(timeHelper, stringResolver);
  }
}
