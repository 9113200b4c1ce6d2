/*
 * Looks up the six child views of LineViewParent by id and assigns them to its fields;
 * ButterKnife.bind in LineViewParent.init creates this binding. unbind clears those fields again
 * and can succeed only once.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class LineViewParent_ViewBinding implements Unbinder {
  private LineViewParent target;

  @UiThread
  public LineViewParent_ViewBinding(LineViewParent target) {
    this(target, target);
  }

  @UiThread
  public LineViewParent_ViewBinding(LineViewParent target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the field
    // description string is used in the error message.
    target.borderView = Utils.findRequiredViewAsType(source, R.id.border_view, "field 'borderView'", BorderView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", LineView.class);
    target.comparisonLineView = Utils.findRequiredViewAsType(source, R.id.comparison_line_view, "field 'comparisonLineView'", LineView.class);
    target.pointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'pointView'", PointView.class);
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubble_view, "field 'bubbleView'", BubbleView.class);
    target.indicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'indicatorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LineViewParent target = this.target;
    // target is cleared on the first unbind, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.borderView = null;
    target.lineView = null;
    target.comparisonLineView = null;
    target.pointView = null;
    target.bubbleView = null;
    target.indicatorView = null;
  }
}
