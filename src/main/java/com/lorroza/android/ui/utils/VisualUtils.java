package com.lorroza.android.ui.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public final class VisualUtils {

  private VisualUtils() {
  }

  /**
   * The theme's action bar height in pixels, or 0 when the theme defines none.
   */
  public static int getActionbarHeight(Context context) {
    TypedValue typedValue = new TypedValue();
    if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
      return TypedValue.complexToDimensionPixelSize(typedValue.data,
          context.getResources().getDisplayMetrics());
    }
    return 0;
  }

  /**
   * Runs the action once, just before the view's next draw, when its size is known.
   */
  public static void addOnPreDrawObserver(final View view, final Runnable action) {
    view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        action.run();
        return true;
      }
    });
  }
}
