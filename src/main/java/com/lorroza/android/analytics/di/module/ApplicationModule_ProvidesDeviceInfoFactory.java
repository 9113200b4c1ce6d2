/*
 * Factory for DeviceInfo. Each get() asks the stored module for a DeviceInfo and throws
 * NullPointerException if the module returns null.
 */
package com.lorroza.android.analytics.di.module;

import androidx.annotation.NonNull;

import com.lorroza.android.commons.device.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesDeviceInfoFactory implements Factory<DeviceInfo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesDeviceInfoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  @NonNull
  public DeviceInfo get() {
    // Nothing is cached here, so two get() calls produce two distinct DeviceInfo objects.
    return providesDeviceInfo(module);
  }

  public static ApplicationModule_ProvidesDeviceInfoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDeviceInfoFactory(module);
  }

  @NonNull
  public static DeviceInfo providesDeviceInfo(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
