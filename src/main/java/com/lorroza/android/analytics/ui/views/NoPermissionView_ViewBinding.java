/*
 * Links NoPermissionView's message text and its two button fields to views found by id under a
 * source view, and sets them back to null on unbind. The one-argument constructor uses the view
 * itself as the source, which is what ButterKnife.bind(this, this) in NoPermissionView relies on.
 */
package com.lorroza.android.analytics.ui.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class NoPermissionView_ViewBinding implements Unbinder {
  private NoPermissionView target;

  @UiThread
  public NoPermissionView_ViewBinding(NoPermissionView target) {
    this(target, target);
  }

  @UiThread
  public NoPermissionView_ViewBinding(NoPermissionView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, and the error message names the field. The text
    // view must also be a TextView.
    target.noPermissionText = Utils.findRequiredViewAsType(source, R.id.no_permission_text, "field 'noPermissionText'", TextView.class);
    target.selectASiteButton = Utils.findRequiredView(source, R.id.select_a_site_button, "field 'selectASiteButton'");
    target.logOutButton = Utils.findRequiredView(source, R.id.log_out_button, "field 'logOutButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPermissionView target = this.target;
    // target is nulled first, so unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPermissionText = null;
    target.selectASiteButton = null;
    target.logOutButton = null;
  }
}
