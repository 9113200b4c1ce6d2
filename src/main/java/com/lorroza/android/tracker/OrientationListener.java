/*
 * Reports screen orientation changes to the app tracker. The sensor-driven callback fires often,
 * so each call compares the current resource configuration with a cached value. Only a difference
 * updates the cache and calls tracker.orientationChanged; the constructor seeds the cache before
 * enabling the listener.
 */
package com.lorroza.android.tracker;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.OrientationEventListener;

import com.lorroza.android.commons.util.Logger;

class OrientationListener extends OrientationEventListener {

  private static final Logger LOG = new Logger(OrientationListener.class);
  private final AppEventTracker tracker;
  private final Resources resources;
  private int currentOrientation;

  OrientationListener(Context context, AppEventTracker tracker) {
    super(context);
    this.tracker = tracker;
    resources = context.getResources();
    // Seeding before enable() keeps the first sensor callback from reporting a change that didn't
    // happen.
    refreshOrientation();
    enable();
  }

  @Override
  public void onOrientationChanged(int orientation) {
    boolean isOrientationChanged = (resources.getConfiguration().orientation != currentOrientation);

    if(isOrientationChanged) {
      currentOrientation = resources.getConfiguration().orientation;
      // Any value other than portrait is logged as "landscape"; the string is used only for the
      // log line.
      String orientationString = (currentOrientation == Configuration.ORIENTATION_PORTRAIT) ? "portrait" : "landscape";
      LOG.debug("Orientation changed to: " + orientationString);
      tracker.orientationChanged(currentOrientation);
    }
  }

  private void refreshOrientation() {
    currentOrientation = resources.getConfiguration().orientation;
  }

}
