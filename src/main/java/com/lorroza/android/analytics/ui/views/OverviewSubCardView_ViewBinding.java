/*
 * Connects OverviewSubCardView's annotated fields to child views found under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the card itself as the root,
 * which suits a view binding its own children. Every lookup is required, so a missing ID or a view
 * of the wrong class fails at bind time. An instance can be unbound only once.
 */
package com.lorroza.android.analytics.ui.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class OverviewSubCardView_ViewBinding implements Unbinder {
  private OverviewSubCardView target;

  @UiThread
  public OverviewSubCardView_ViewBinding(OverviewSubCardView target) {
    this(target, target);
  }

  @UiThread
  public OverviewSubCardView_ViewBinding(OverviewSubCardView target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or if the view is not of the given class. The quoted
    // string names the field in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.subcard_title, "field 'titleView'", TextView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.subcard_value, "field 'valueView'", TextView.class);
    target.sparkChart = Utils.findRequiredViewAsType(source, R.id.subcard_sparkchart, "field 'sparkChart'", SparkChartView.class);
    // percentageContainer is declared as a plain View, so no type check applies here.
    target.percentageContainer = Utils.findRequiredView(source, R.id.percentage_container, "field 'percentageContainer'");
    target.percentageText = Utils.findRequiredViewAsType(source, R.id.percentage_text, "field 'percentageText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.changeIndicator = Utils.findRequiredViewAsType(source, R.id.change_indicator, "field 'changeIndicator'", ChangeIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewSubCardView target = this.target;
    // target is cleared just below, so a second call to unbind reaches this throw instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.valueView = null;
    target.sparkChart = null;
    target.percentageContainer = null;
    target.percentageText = null;
    target.typeText = null;
    target.changeIndicator = null;
  }
}
