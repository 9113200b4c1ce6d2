/*
 * Supplies AnomalyReportDetailsConverter instances to Dagger. Two providers, one for a
 * StringResolver and one for a SiteHelper, are stored by the constructor, and get() queries both
 * on every call, then passes the results to the converter constructor in that order.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.SiteHelper;
import com.lorroza.android.analytics.internal.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnomalyReportDetailsConverter_Factory
    implements Factory<AnomalyReportDetailsConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<SiteHelper> siteHelperProvider;

  public AnomalyReportDetailsConverter_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<SiteHelper> siteHelperProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.siteHelperProvider = siteHelperProvider;
  }

  @Override
  public AnomalyReportDetailsConverter get() {
    // Argument order must match the converter constructor: string resolver first, site helper
    // second, as in newInstance below.
    return new AnomalyReportDetailsConverter(stringResolverProvider.get(),
        siteHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get() runs.
   */
  public static AnomalyReportDetailsConverter_Factory create(
      Provider<StringResolver> stringResolverProvider, Provider<SiteHelper> siteHelperProvider) {
    return new AnomalyReportDetailsConverter_Factory(stringResolverProvider, siteHelperProvider);
  }

  public static AnomalyReportDetailsConverter newInstance(StringResolver stringResolver,
      SiteHelper siteHelper) {
    return new AnomalyReportDetailsConverter(stringResolver, siteHelper);
  }
}
