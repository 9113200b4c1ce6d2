/*
 * A custom view that paints one funnel bar as a full-size background rectangle in the theme's
 * unfilled colour, with a filled rectangle on top whose size depends on a fraction. render stores
 * the fraction. An entry progress from 0 to 1, driven by getEntryAnimation or set with reset and
 * setAnimatedValue, scales both the background alpha and the filled length. By default the fill
 * rises from the bottom; after setHorizontal(true) it grows rightward from the left edge.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.util.UIUtils;

public class FunnelBarView extends View {

  private final Paint innerPaint, outerPaint;
  /**
   * The fraction of the bar to fill, read as 0 to 1 by the drawing arithmetic. Values above 1 draw
   * past the view's edge.
   */
  private float percentage;
  /**
   * Starts at 0, so neither rectangle is visible until an animation runs or setAnimatedValue
   * raises the value.
   */
  private float animatedValue = 0;
  private boolean horizontal;

  public FunnelBarView(Context context) {
    super(context);
    this.innerPaint = new Paint();
    this.outerPaint = new Paint();
    init(context);
  }

  public FunnelBarView(Context context, AttributeSet set) {
    super(context, set);
    this.innerPaint = new Paint();
    this.outerPaint = new Paint();
    init(context);
  }

  public FunnelBarView(Context context, AttributeSet set, int defStyle) {
    super(context, set, defStyle);
    this.innerPaint = new Paint();
    this.outerPaint = new Paint();
    init(context);
  }

  private void init(Context context) {
    int innerColor = UIUtils.getThemeColor(context, R.attr.funnelFilledColor);
    int outerColor = UIUtils.getThemeColor(context, R.attr.funnelUnfilledColor);
    outerPaint.setColor(outerColor);
    outerPaint.setAntiAlias(true);

    innerPaint.setColor(innerColor);
    innerPaint.setAntiAlias(true);
  }

  public void render(final float percentage) {
    this.percentage = percentage;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    drawOuterRect(canvas);
    drawInnerRect(canvas);
  }

  private void drawOuterRect(final Canvas canvas) {
    // The alpha follows the progress, so the background fades from transparent (0) to opaque (255)
    // as the entry runs.
    outerPaint.setAlpha((int) (animatedValue * 255));
    canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), outerPaint);
  }

  private void drawInnerRect(final Canvas canvas) {
    int xEnd, yStart;
    // Vertical example: height 200, percentage 0.4 and progress 0.5 give yStart = 200 * (1 - 0.2)
    // = 160, a 40-pixel fill at the bottom.
    if (horizontal) {
      xEnd = (int) (canvas.getWidth() * percentage * animatedValue);
      yStart = 0;
    } else {
      xEnd = canvas.getWidth();
      yStart = (int) (canvas.getHeight() * (1f - (percentage * animatedValue)));
    }

    canvas.drawRect(0, yStart, xEnd, canvas.getHeight(), innerPaint);
  }

  /**
   * The returned animator is not started and gets no duration here; the caller sets both. Each
   * update stores the value and requests a redraw.
   */
  public ValueAnimator getEntryAnimation() {
    final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setInterpolator(new DecelerateInterpolator());
    animator.addUpdateListener(animation -> {
      animatedValue = (float) animator.getAnimatedValue();
      invalidate();
    });
    return animator;
  }

  public void reset() {
    animatedValue = 0f;
    percentage = 0f;
    invalidate();
  }

  public void setAnimatedValue(final float animatedValue) {
    this.animatedValue = animatedValue;
    invalidate();
  }

  /**
   * No redraw is requested, so the new orientation shows on the next draw; set it before
   * rendering.
   */
  public void setHorizontal(final boolean horizontal) {
    this.horizontal = horizontal;
  }
}
