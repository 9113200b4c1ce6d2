/*
 * Static helpers that show toasts. The short and long variants go through showWithLength, which
 * skips null input and logs any failure to build or show the toast instead of throwing. showAtTop
 * places a short toast near the top of the screen.
 */
package com.lorroza.android.ui.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.ui.utils.VisualUtils;

public class ToastUtils {

  private final static Logger LOG = new Logger(ToastUtils.class);


  /**
   * The context must be non-null here, because getString runs before showWithLength's null check.
   */
  public static void show(Context context, @StringRes int resId) {
    show(context, context.getString(resId));
  }

  public static void show(Context context, String message) {
    showWithLength(context, message, Toast.LENGTH_SHORT);
  }

  public static void showLong(Context context, String message) {
    showWithLength(context, message, Toast.LENGTH_LONG);
  }

  /**
   * A null context or message is silently ignored. Exceptions are logged, so callers never see a
   * failed toast.
   */
  private static void showWithLength(Context context, String message, int length) {
    if (context != null && message != null) {
      try {
        Toast.makeText(context, message, length).show();
      } catch (Exception ex) {
        LOG.error("Error trying to toast", ex);
      }
    }
  }

  /**
   * There is no null check, but any exception is logged. The vertical offset is twice the action
   * bar height, so a height of 56 gives an offset of 112.
   */
  public static void showAtTop(Context context, String message) {
    try {
      Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
      int actionBarHeight = VisualUtils.getActionbarHeight(context);
      toast.setGravity(Gravity.TOP, 0, actionBarHeight * 2);
      toast.show();
    } catch (Exception ex) {
      LOG.error("Error trying to toast", ex);
    }
  }

  private ToastUtils() {
    //internal
  }

}
