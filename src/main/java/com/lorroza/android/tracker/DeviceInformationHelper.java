/*
 * Collects device details at startup, stores them as custom attributes on every tracked event,
 * then records a one-time install event. initializeDeviceInformation subscribes to the provider's
 * stream and passes either the full result or, on error, the provider's shallow fallback to
 * setTrackerAttributes. doFinally then runs trackInstallation, whose SharedPreferences flag limits
 * the install event to the first run that reaches it.
 */
package com.lorroza.android.tracker;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.lorroza.android.commons.device.DeviceInfo;
import com.lorroza.android.commons.device.DeviceNameProvider;
import com.lorroza.android.commons.util.Logger;

class DeviceInformationHelper {

  private static final String PREFERENCES_NAME = "sqspTrackerPreferences";
  private static final String PREF_INSTALLED = "sqspIsInstalled";
  private static final String DEVICE_MANUFACTURER = "deviceManufacturer";
  private static final String DEVICE_NAME = "deviceName";
  private static final String DEVICE_MODEL = "deviceModel";
  private static final String DEVICE_CODE_NAME = "deviceCodeName";

  private static final Logger LOG = new Logger(DeviceInformationHelper.class.getSimpleName());

  static void initializeDeviceInformation(@NonNull final Application application) {
    final DeviceNameProvider nameProvider = new DeviceNameProvider(application);
    // The error handler substitutes the shallow info, so the four attributes are set whether or
    // not the full lookup succeeds; doFinally runs after either path.
    nameProvider.retrieveDeviceInfo()
            .doFinally(() -> trackInstallation(application))
            .subscribe(DeviceInformationHelper::setTrackerAttributes, (error) ->
                    setTrackerAttributes(nameProvider.retrieveShallowDeviceInfo()));
  }

  private static void setTrackerAttributes(@NonNull final DeviceInfo deviceInfo) {
    Tracker.setCustomAttribute(DEVICE_MANUFACTURER, deviceInfo.getManufacturer());
    Tracker.setCustomAttribute(DEVICE_NAME, deviceInfo.getMarketName());
    Tracker.setCustomAttribute(DEVICE_MODEL, deviceInfo.getModel());
    Tracker.setCustomAttribute(DEVICE_CODE_NAME, deviceInfo.getCodename());
  }

  private static void trackInstallation(@NonNull final Application application) {
    try {
      // Mode 0 is Context.MODE_PRIVATE.
      final SharedPreferences sharedPreferences = application.getSharedPreferences(
              PREFERENCES_NAME,
              0
      );

      // The flag defaults to false, so a fresh install or cleared app data tracks the event once;
      // after apply() stores true, later launches skip it.
      if (!sharedPreferences.getBoolean(PREF_INSTALLED, false)) {
        Tracker.track(AppEventBuilder.installed());
        sharedPreferences.edit().putBoolean(PREF_INSTALLED, true).apply();
      }
    } catch (Exception e) {
      // Failures are logged here instead of being thrown into the stream's doFinally.
      LOG.error("Error tracking install event", e);
    }
  }
}
