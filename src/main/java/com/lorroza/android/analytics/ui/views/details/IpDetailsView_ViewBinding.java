/*
 * ButterKnife binding that finds the log_list RecyclerView in a source view and stores it in the
 * target's list field. Unbinding clears that field.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class IpDetailsView_ViewBinding implements Unbinder {
  private IpDetailsView target;

  @UiThread
  public IpDetailsView_ViewBinding(IpDetailsView target) {
    this(target, target);
  }

  @UiThread
  public IpDetailsView_ViewBinding(IpDetailsView target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if the view is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.log_list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpDetailsView target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
