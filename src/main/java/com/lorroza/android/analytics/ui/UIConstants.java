/*
 * Shared timing values for the chart, bar, label, background, detail view and refresh animations;
 * the first seven are int and the last four long, and as compile-time constants they are copied
 * into each class that reads them.
 */
package com.lorroza.android.analytics.ui;

public class UIConstants {
  public static final int CHART_TRANSITION_DURATION = 200;

  public static final int TRANSITION_DELAY = 250;

  public static final int BAR_DURATION = 300;

  public static final int BAR_VALUE_DELAY = 100;

  public static final int BAR_CASCADE_DELAY = 125;

  /**
   * Both label fade values are zero.
   */
  public static final int Y_LABEL_FADE_OUT_DURATION = 0;

  public static final int Y_LABEL_FADE_IN_DURATION = 0;

  public static final long BACKGROUND_ANIMATION_DURATION = 300;

  public static final long DETAIL_VIEW_ANIMATION_DURATION = 200;

  public static final long REFRESH_HIDE_DELAY = 300;

  public static final long FADE_IN_DELAY = 300;
}
