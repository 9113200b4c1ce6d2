/*
 * Builds Router instances for dependency injection from an activity provider and a factory
 * provider. get() pulls fresh values from both stored providers on every call, while newInstance()
 * skips providers and takes ready values.
 */
package com.lorroza.android.analytics.ui.router;

import androidx.appcompat.app.AppCompatActivity;

import com.lorroza.android.analytics.business.ZendeskFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Router_Factory
    implements
        Factory<Router> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ZendeskFactory> zendeskFactoryProvider;

  public Router_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<ZendeskFactory> zendeskFactoryProvider) {

    this.activityProvider = activityProvider;
    this.zendeskFactoryProvider = zendeskFactoryProvider;
  }

  @Override
  public Router get() {
    // The providers are read here, at each get() call and not at construction, so each Router
    // receives whatever the providers return at that moment.
    return new Router(activityProvider.get(), zendeskFactoryProvider.get());
  }

  public static Router_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<ZendeskFactory> zendeskFactoryProvider) {

    return new Router_Factory(activityProvider, zendeskFactoryProvider);
  }

  public static Router newInstance(
      AppCompatActivity activity,
      ZendeskFactory zendeskFactory) {

    return new Router(activity, zendeskFactory);
  }
}
