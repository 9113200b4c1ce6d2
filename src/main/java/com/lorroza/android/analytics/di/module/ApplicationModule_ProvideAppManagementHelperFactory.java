/*
 * Factory that builds an AppManagementHelper. It resolves a Retrofitter and an ApplicationInfo
 * from their providers and passes them, with the stored module, to the module's
 * provideAppManagementHelper. It keeps no instance, so every get() resolves both dependencies
 * again and calls the module again.
 */
package com.lorroza.android.analytics.di.module;

import androidx.annotation.NonNull;

import com.lorroza.android.appmanagement.AppManagementHelper;
import com.lorroza.android.commons.app.ApplicationInfo;
import com.lorroza.android.squarespaceapi.Retrofitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppManagementHelperFactory implements Factory<AppManagementHelper> {
  private final ApplicationModule module;

  private final Provider<Retrofitter> retrofitterProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public ApplicationModule_ProvideAppManagementHelperFactory(ApplicationModule module,
      Provider<Retrofitter> retrofitterProvider, Provider<ApplicationInfo> applicationInfoProvider) {
    this.module = module;
    this.retrofitterProvider = retrofitterProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  @NonNull
  public AppManagementHelper get() {
    // Java evaluates arguments left to right, so the Retrofitter is resolved before the
    // ApplicationInfo, whose construction can rethrow whatever its constructor throws.
    return provideAppManagementHelper(module, retrofitterProvider.get(), applicationInfoProvider.get());
  }

  public static ApplicationModule_ProvideAppManagementHelperFactory create(
      ApplicationModule module, Provider<Retrofitter> retrofitterProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new ApplicationModule_ProvideAppManagementHelperFactory(module, retrofitterProvider, applicationInfoProvider);
  }

  @NonNull
  public static AppManagementHelper provideAppManagementHelper(ApplicationModule instance,
      Retrofitter retrofitter, ApplicationInfo appInfo) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of passing null on to the injection site.
    return Preconditions.checkNotNull(instance.provideAppManagementHelper(retrofitter, appInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
