/*
 * Looks up the four shared state views of a BaseDetailsView (error, empty, no-permission and the
 * SwipeRefreshLayout) in a source view tree and assigns them to its fields, then sets them back to
 * null on unbind. The one-argument constructor uses the view itself as the source tree. A binding
 * can be unbound only once.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class BaseDetailsView_ViewBinding implements Unbinder {
  private BaseDetailsView target;

  @UiThread
  public BaseDetailsView_ViewBinding(BaseDetailsView target) {
    this(target, target);
  }

  @UiThread
  public BaseDetailsView_ViewBinding(BaseDetailsView target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.noPermissionView = Utils.findRequiredView(source, R.id.no_permission_view, "field 'noPermissionView'");
    target.refresherLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_view, "field 'refresherLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDetailsView target = this.target;
    // The target is read and then cleared, so a second unbind throws instead of silently clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.emptyView = null;
    target.noPermissionView = null;
    target.refresherLayout = null;
  }
}
