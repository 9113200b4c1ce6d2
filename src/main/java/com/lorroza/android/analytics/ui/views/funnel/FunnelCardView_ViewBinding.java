/*
 * ButterKnife binding for FunnelCardView. The constructor finds each of the eighteen annotated
 * views in a source view and stores it in the matching field, and unbind sets them all back to
 * null. FunnelCardView.init uses it through ButterKnife.bind(this), which makes the card both the
 * target and the source.
 */
package com.lorroza.android.analytics.ui.views.funnel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class FunnelCardView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the binding as used.
   */
  private FunnelCardView target;

  @UiThread
  public FunnelCardView_ViewBinding(FunnelCardView target) {
    this(target, target);
  }

  @UiThread
  public FunnelCardView_ViewBinding(FunnelCardView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is missing or the view has
    // another type, and the quoted string names the field in that message. Each lookup is
    // independent, so their order does not matter.
    target.step1View = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1View'", FunnelBarView.class);
    target.step2View = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2View'", FunnelBarView.class);
    target.step3View = Utils.findRequiredViewAsType(source, R.id.step3, "field 'step3View'", FunnelBarView.class);
    target.step4View = Utils.findRequiredViewAsType(source, R.id.step4, "field 'step4View'", FunnelBarView.class);
    target.transition1 = Utils.findRequiredViewAsType(source, R.id.transition1, "field 'transition1'", FunnelTransitionView.class);
    target.transition2 = Utils.findRequiredViewAsType(source, R.id.transition2, "field 'transition2'", FunnelTransitionView.class);
    target.transition3 = Utils.findRequiredViewAsType(source, R.id.transition3, "field 'transition3'", FunnelTransitionView.class);
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
    target.value3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'value3'", TextView.class);
    target.value4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'value4'", TextView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
    target.label4 = Utils.findRequiredViewAsType(source, R.id.label4, "field 'label4'", TextView.class);
    // The percentage fields bind to the transitionLabel ids, not to ids named after the fields.
    target.percentage1 = Utils.findRequiredViewAsType(source, R.id.transitionLabel1, "field 'percentage1'", TextView.class);
    target.percentage2 = Utils.findRequiredViewAsType(source, R.id.transitionLabel2, "field 'percentage2'", TextView.class);
    target.percentage3 = Utils.findRequiredViewAsType(source, R.id.transitionLabel3, "field 'percentage3'", TextView.class);
  }

  /**
   * Calling this twice throws. Afterwards the card's individual view fields are null, while the
   * lists built in FunnelCardView.init still hold the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FunnelCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step1View = null;
    target.step2View = null;
    target.step3View = null;
    target.step4View = null;
    target.transition1 = null;
    target.transition2 = null;
    target.transition3 = null;
    target.value1 = null;
    target.value2 = null;
    target.value3 = null;
    target.value4 = null;
    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.label4 = null;
    target.percentage1 = null;
    target.percentage2 = null;
    target.percentage3 = null;
  }
}
