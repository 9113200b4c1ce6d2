// Stand-in for the crash-report SDK's Crashlytics kit (com.crashlytics.android.Crashlytics),
// which is not served here: once Fabric.with has started the kit, what it is given (keys, log
// lines, exceptions) is written to the Android log, unless its core was built disabled.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

  private static final String TAG = "Crashlytics";
  private static Crashlytics instance;

  private final CrashlyticsCore core;

  private Crashlytics(CrashlyticsCore core) {
    this.core = core;
  }

  /** Null until Fabric.with has started a kit. */
  public static Crashlytics getInstance() {
    return instance;
  }

  /** Called by Fabric.with. */
  public static void start(Crashlytics kit) {
    instance = kit;
  }

  public static void setString(String key, String value) {
    if (isEnabled()) {
      Log.i(TAG, "key " + key + " = " + value);
    }
  }

  public static void log(String message) {
    if (isEnabled()) {
      Log.i(TAG, message);
    }
  }

  public static void logException(Throwable throwable) {
    if (isEnabled()) {
      Log.e(TAG, "non-fatal", throwable);
    }
  }

  private static boolean isEnabled() {
    return instance != null && !instance.core.isDisabled();
  }

  public static class Builder {
    private CrashlyticsCore core = new CrashlyticsCore.Builder().build();

    public Builder core(CrashlyticsCore core) {
      this.core = core;
      return this;
    }

    public Crashlytics build() {
      return new Crashlytics(core);
    }
  }
}
