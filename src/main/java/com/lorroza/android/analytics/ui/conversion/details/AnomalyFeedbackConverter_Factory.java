/*
 * Supplies AnomalyFeedbackConverter instances to Dagger, each built around the Gson obtained from
 * the held provider when get() is called.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnomalyFeedbackConverter_Factory
    implements Factory<AnomalyFeedbackConverter> {
  private final Provider<Gson> gsonProvider;

  public AnomalyFeedbackConverter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AnomalyFeedbackConverter get() {
    return new AnomalyFeedbackConverter(gsonProvider.get());
  }

  public static AnomalyFeedbackConverter_Factory create(Provider<Gson> gsonProvider) {
    return new AnomalyFeedbackConverter_Factory(gsonProvider);
  }

  /**
   * Skips the provider entirely: the caller passes a Gson it already holds, and a new converter is
   * built from it directly.
   */
  public static AnomalyFeedbackConverter newInstance(Gson gson) {
    return new AnomalyFeedbackConverter(gson);
  }
}
