package com.lorroza.android.analytics.ui.util;

import android.app.Activity;
import android.content.Intent;

import com.lorroza.android.analytics.R;

/**
 * A collection of utilities for cross activity transitions.
 */
public class TransitionUtils {

  /**
   * Transition from one activity to a specified activity.
   * The second activity will slide in horizontally, and the first, into the background.
   *
   * @param activity    The activity to go from.
   * @param intent The activity to go to.
   */
  public static void transitionDeeper(Activity activity, Intent intent) {
    activity.startActivity(intent);
    // The animation override only applies when called right after startActivity.
    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.drop);
  }

  public static void transitionWithoutAnimation(Activity activity, Intent intent) {
    activity.startActivity(intent);
    // Zero for both resources means no enter or exit animation.
    activity.overridePendingTransition(0, 0);
  }

  /**
   * Transition from one activity to a specified activity for result.
   *
   * The next activity will slide in horizontally, and the current one, into the background.
   *
   * @param activity The current activity to start from
   * @param intent   The intent referencing the next activity.
   * @param requestCode The request code passed on to the started activity.
   */
  public static void transitionDeeperForResult(Activity activity, Intent intent, int requestCode) {
    activity.startActivityForResult(intent, requestCode);
    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.drop);
  }

  /**
   * Transition up from the current activity to the activity immediately underneath it.
   *
   * The current activity will slide out to the right.
   *
   * @param activity The activity to transition up from.
   */
  public static void transitionUp(Activity activity) {
    // This only sets the animation and does not finish the activity. It takes effect when called
    // right after the activity finishes.
    activity.overridePendingTransition(R.anim.rise, R.anim.slide_out_right);
  }
}
