// Stand-in for the crash-report SDK's kit launcher (io.fabric.sdk.android.Fabric), which is not
// served here: starts the given Crashlytics kit.
package io.fabric.sdk.android;

import android.app.Application;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Fabric {

  public static void with(Application application, Crashlytics kit) {
    Crashlytics.start(kit);
    Log.i("Fabric", "Crashlytics kit started for " + application.getPackageName());
  }
}
