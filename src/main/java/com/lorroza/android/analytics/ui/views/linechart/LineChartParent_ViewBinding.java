/*
 * Binds LineChartParent's six view fields to their layout ids and clears them again on unbind. The
 * constructor looks up each id under the source view and fails if a view is missing or of the
 * wrong type; unbind nulls every field and refuses a second call.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.linechart.anomalycard.AnomalyCarouselView;

public class LineChartParent_ViewBinding implements Unbinder {
  private LineChartParent target;

  @UiThread
  public LineChartParent_ViewBinding(LineChartParent target) {
    // The one-argument form searches the target's own view hierarchy.
    this(target, target);
  }

  @UiThread
  public LineChartParent_ViewBinding(LineChartParent target, View source) {
    this.target = target;

    target.anchorView = Utils.findRequiredView(source, R.id.anchor_view, "field 'anchorView'");
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_parent, "field 'constraintLayout'", ConstraintLayout.class);
    target.xLabelView = Utils.findRequiredViewAsType(source, R.id.x_label_view, "field 'xLabelView'", XLabelView.class);
    target.yLabelView = Utils.findRequiredViewAsType(source, R.id.y_label_view, "field 'yLabelView'", YLabelView.class);
    target.lineViewParent = Utils.findRequiredViewAsType(source, R.id.lineViewParent, "field 'lineViewParent'", LineViewParent.class);
    target.anomalyCarouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'anomalyCarouselView'", AnomalyCarouselView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineChartParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    target.anchorView = null;
    target.constraintLayout = null;
    target.xLabelView = null;
    target.yLabelView = null;
    target.lineViewParent = null;
    target.anomalyCarouselView = null;
  }
}
