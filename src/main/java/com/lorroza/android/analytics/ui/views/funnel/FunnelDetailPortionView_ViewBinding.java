/*
 * Looks up the seven child views of a FunnelDetailPortionView by resource id and stores them in
 * its fields, then clears those fields again on unbind. The one-argument constructor searches the
 * target view itself, while the two-argument one searches a given source view.
 * Utils.findRequiredViewAsType throws if an id is absent or has the wrong type, and the quoted
 * field name is used in that error.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class FunnelDetailPortionView_ViewBinding implements Unbinder {
  private FunnelDetailPortionView target;

  @UiThread
  public FunnelDetailPortionView_ViewBinding(FunnelDetailPortionView target) {
    this(target, target);
  }

  @UiThread
  public FunnelDetailPortionView_ViewBinding(FunnelDetailPortionView target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.valueContainer = Utils.findRequiredViewAsType(source, R.id.value_container, "field 'valueContainer'", LinearLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FunnelBarView.class);
    target.transition = Utils.findRequiredViewAsType(source, R.id.transition, "field 'transition'", FunnelTransitionView.class);
    // Uses findRequiredView, which does no type cast, so this field is filled as a plain View.
    target.transitionContainer = Utils.findRequiredView(source, R.id.transition_container, "field 'transitionContainer'");
    target.percentageText = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunnelDetailPortionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails at the null check above
    // instead of running twice.
    this.target = null;

    target.label = null;
    target.value = null;
    target.valueContainer = null;
    target.bar = null;
    target.transition = null;
    target.transitionContainer = null;
    target.percentageText = null;
  }
}
