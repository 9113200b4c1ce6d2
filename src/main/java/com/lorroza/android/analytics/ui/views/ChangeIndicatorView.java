/*
 * Draws a filled triangle that covers the whole canvas: it points up in the theme's positive
 * color, or down in the negative color. setPositive stores the direction and invalidates the view.
 * onDraw then loads the theme colors once and rebuilds the triangle path on every draw.
 */
package com.lorroza.android.analytics.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.util.UIUtils;

public class ChangeIndicatorView extends View {
  private Paint paint;
  /**
   * One path object is reused and reset at each draw rather than allocated per frame.
   */
  private Path path = new Path();
  private int positiveColor;
  private int negativeColor;
  private int neutralColor;
  private boolean positive;

  public ChangeIndicatorView(Context context) {
    super(context);
    init(context);
  }

  public ChangeIndicatorView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ChangeIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
  }

  public void setPositive(boolean positive) {
    this.positive = positive;
    invalidate();
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    initColors();
    int color = positive ? positiveColor : negativeColor;
    paint.setColor(color);

    // Example: on a 20 x 10 canvas, the upward triangle runs from (0,10) to (20,10) to the apex
    // (10,0); width / 2 is integer division, so an odd width puts the apex half a pixel left of
    // centre.
    int width = canvas.getWidth();
    int height = canvas.getHeight();

    path.reset();
    if (positive) {
      path.moveTo(0, height);
      path.lineTo(width, height);
      path.lineTo(width / 2, 0);
      path.lineTo(0, height);
    } else {
      path.moveTo(0, 0);
      path.lineTo(width, 0);
      path.lineTo(width / 2, height);
      path.lineTo(0, 0);
    }

    canvas.drawPath(path, paint);
  }

  private void initColors() {
    // Zero means the color is not loaded yet, so lookups wait for the first draw. A theme color
    // whose value really is 0 would be looked up again on every draw.
    if (positiveColor == 0) {
      positiveColor = UIUtils.getThemeColor(getContext(), R.attr.positiveChange);
    }

    if (negativeColor == 0) {
      negativeColor = UIUtils.getThemeColor(getContext(), R.attr.negativeChange);
    }

    if (neutralColor == 0) {
      neutralColor = UIUtils.getThemeColor(getContext(), R.attr.neutralChange);
    }
  }
}
