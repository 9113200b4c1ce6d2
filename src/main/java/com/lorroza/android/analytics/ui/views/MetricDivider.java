/*
 * Draws a 1-pixel vertical divider in the theme's divider color just right of each RecyclerView
 * child. The line spans the list height minus the default padding at the top and at the bottom.
 */
package com.lorroza.android.analytics.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.util.UIUtils;

public class MetricDivider extends RecyclerView.ItemDecoration {
  private final Paint paint = new Paint();
  private final int padding;

  public MetricDivider(Context context) {
    paint.setAntiAlias(true);
    paint.setColor(UIUtils.getThemeColor(context, R.attr.defaultDividerColor));
    paint.setStrokeWidth(1.0f);
    this.padding = (int) context.getResources().getDimension(R.dimen.padding_default);
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    int top = padding;
    int bottom = parent.getHeight() - padding;

    // Stops one child short, so no divider trails the last attached child. The child's rounded
    // translationX is added so each line follows its item while that item slides.
    for (int i = 0; i < parent.getChildCount() - 1; i++) {
      View view = parent.getChildAt(i);
      float x = view.getRight() + Math.round(ViewCompat.getTranslationX(view));
      canvas.drawLine(x, top, x, bottom, paint);
    }
  }
}
