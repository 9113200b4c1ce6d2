package com.lorroza.android.analytics.ui.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.StyleRes;
import androidx.core.view.ViewCompat;

public class UIUtils {

  /**
   * Runs runnable once, just before the next draw, then unregisters itself. If the observer is no
   * longer alive, runnable never runs.
   */
  public static void setOnPreDrawObserver(final View view, final Runnable runnable) {
    final ViewTreeObserver vto = view.getViewTreeObserver();
    if (vto.isAlive()) {
      vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
          // Removal goes through the view's current observer, because vto may have been replaced
          // or killed since registration.
          view.getViewTreeObserver().removeOnPreDrawListener(this);
          runnable.run();
          // Returning true lets the pending draw proceed.
          return true;
        }
      });
    }
  }

  /**
   * The same one-shot pattern, run after the next layout pass.
   */
  public static void setOnGlobalLayoutObserver(final View view, final Runnable runnable) {
    final ViewTreeObserver vto = view.getViewTreeObserver();
    if (vto.isAlive()) {
      vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          runnable.run();
        }
      });
    }
  }

  /**
   * Method for determining whether or not a child view in a ViewGroup is visible.
   *
   * @param rootView  View that contains the child view
   * @param child     Child view to check
   * @return          A flag indicating whether or not the view is currently visible
   */
  public static boolean isChildViewVisible(ViewGroup rootView, View child) {
    Rect scrollBounds = new Rect();
    rootView.getHitRect(scrollBounds);
    // True if any part of child is visible on screen. scrollBounds is overwritten with that
    // visible part.
    return child.getLocalVisibleRect(scrollBounds);
  }

  /**
   * Open up the keyboard.
   *
   * @param editView  An editView with which to request focus.
   * @param context   The context to grab the window service from
   */
  public static void requestKeyboard(View editView, Context context) {
    if (editView == null || context == null) {
      return;
    }

    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Input is restarted so the input method rebinds to editView before the keyboard is shown.
    imm.restartInput(editView);
    editView.requestFocus();
    imm.showSoftInput(editView.findFocus(), InputMethodManager.SHOW_IMPLICIT);
  }

  /**
   * Request focus on an edit text after a specific delay.
   *
   * @param editView    The view to request focus on.
   * @param context     The activity context.
   * @param delayMs     The delay in ms until focus is requested.
   */
  public static void requestKeyboardDelayed(final View editView, final Context context, int delayMs) {
    if (editView == null || context == null) {
      return;
    }

    // Null arguments return before anything is posted. The request then runs on the view's message
    // queue after delayMs.
    editView.postDelayed(() -> requestKeyboard(editView, context), delayMs);
  }

  public static void hideKeyboard(View view, Context context) {
    if (view == null || context == null) {
      return;
    }

    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The application window token is used, so any view attached to the window can hide the
    // keyboard.
    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
  }

  public static void fade(View view, boolean fadeIn, int duration) {
    // Fade-in makes the view visible first so the alpha animation can be seen. It starts from the
    // current alpha, not from 0.
    if (fadeIn) {
      view.setVisibility(View.VISIBLE);
      view.animate()
          .alpha(1)
          .setDuration(duration)
          .start();
    } else {
      view.animate()
          .alpha(0)
          .withEndAction(() -> view.setVisibility(View.GONE))
          .setDuration(duration)
          .start();
    }
  }

  /**
   * Get the dimension of an element.
   *
   * @param context   The context to use
   * @param id        The resource for which to request a dimension.
   */
  public static int getDimension(Context context, int id) {
    // The value is truncated. For example, 10.6px becomes 10.
    return (int) context.getResources().getDimension(id);
  }

  public static int pixToDp(Context context, float pix) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // This uses physical horizontal dpi, not the density bucket. For example, an xdpi of 320 gives
    // a factor of 2, so 48px becomes 24.
    float dpi = displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT;
    return Math.round(pix / dpi);
  }

  public static boolean isViewRtl(View view) {
    return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
  }

  public static @ColorInt int getThemeColor(Context context, @AttrRes int attrResId) {
    TypedValue typedValue = new TypedValue();
    // References are followed to the final value. An unresolved attribute leaves data at 0.
    context.getTheme().resolveAttribute(attrResId, typedValue, true);
    return typedValue.data;
  }

  public static @StyleRes int getStyleResId(Context context, @AttrRes int attrResId) {
    TypedValue typedValue = new TypedValue();
    context.getTheme().resolveAttribute(attrResId, typedValue, true);
    // resourceId is 0 when the attribute is unresolved or is not a reference.
    return typedValue.resourceId;
  }
}
