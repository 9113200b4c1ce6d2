/*
 * Thin holder that hands the building of API interfaces for a base URL to the injected
 * ApiProvider.
 */
package com.lorroza.android.squarespaceapi;

public class Retrofitter {

  private final ApiProvider provider;

  public Retrofitter(ApiProvider provider) {
    this.provider = provider;
  }

  public <T> T api(String baseUrl, Class<T> klass) {
    return provider.api(baseUrl, klass);
  }

}
