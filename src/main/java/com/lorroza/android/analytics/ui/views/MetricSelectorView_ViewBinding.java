/*
 * Binds MetricSelectorView's tab bar and indicator fields to the views with matching ids under a
 * source view, and clears them again on unbind. The one-argument constructor uses the target
 * itself as the source.
 */
package com.lorroza.android.analytics.ui.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class MetricSelectorView_ViewBinding implements Unbinder {
  private MetricSelectorView target;

  @UiThread
  public MetricSelectorView_ViewBinding(MetricSelectorView target) {
    this(target, target);
  }

  @UiThread
  public MetricSelectorView_ViewBinding(MetricSelectorView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, and the error message names
    // the field.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", RecyclerView.class);
    target.tabIndicator = Utils.findRequiredView(source, R.id.tab_indicator, "field 'tabIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MetricSelectorView target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;
    target.tabIndicator = null;
  }
}
