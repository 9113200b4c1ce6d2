/*
 * Starts or leaves activities with this library's slide, drop and rise animations, applied through
 * overridePendingTransition.
 */
package com.lorroza.android.ui.transitions;

import android.app.Activity;
import android.content.Intent;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.ui.R;

public class TransitionUtils {

  private static final Logger LOG = new Logger(TransitionUtils.class.getSimpleName());

  /**
   * The override follows startActivity so that it applies to this launch.
   */
  public static void transitionDeeper(Activity activity, Intent intent) {
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.lib_ui_slide_in_left, R.anim.lib_ui_drop);
  }

  /**
   * This only sets the animations, so the caller must call it right after finishing the activity.
   */
  public static void transitionUp(Activity activity) {
    activity.overridePendingTransition(R.anim.lib_ui_rise, R.anim.lib_ui_slide_out_right);
  }
}
