// Stand-in for the crash-report SDK's event kit (com.crashlytics.android.answers.Answers), which is
// not served here: available once the Crashlytics kit is started, it writes each custom event to
// the Android log.
package com.crashlytics.android.answers;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Answers {

  private static final Answers INSTANCE = new Answers();

  /** Null until Fabric.with has started the Crashlytics kit. */
  public static Answers getInstance() {
    return Crashlytics.getInstance() != null ? INSTANCE : null;
  }

  public void logCustom(CustomEvent event) {
    Log.i("Answers", event.toString());
  }
}
