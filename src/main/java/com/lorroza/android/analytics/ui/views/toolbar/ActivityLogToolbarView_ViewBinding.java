/*
 * Looks up the four child views of an ActivityLogToolbarView by id, stores them in its fields, and
 * clears them again on unbind.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class ActivityLogToolbarView_ViewBinding implements Unbinder {
  private ActivityLogToolbarView target;

  @UiThread
  public ActivityLogToolbarView_ViewBinding(ActivityLogToolbarView target) {
    // Searching from the target itself works because the view inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public ActivityLogToolbarView_ViewBinding(ActivityLogToolbarView target, View source) {
    this.target = target;

    // Each lookup fails, with the quoted field name in its message, if the id is missing or, for
    // the typed lookups, if the view has another type.
    target.leftOptionView = Utils.findRequiredViewAsType(source, R.id.toolbar_left_option, "field 'leftOptionView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
    target.theToolbar = Utils.findRequiredView(source, R.id.the_toolbar, "field 'theToolbar'");
    target.learnMore = Utils.findRequiredView(source, R.id.learn_more, "field 'learnMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLogToolbarView target = this.target;
    // A second unbind throws, since the first one nulled target; nulling the fields stops the view
    // from holding its bound children.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftOptionView = null;
    target.titleView = null;
    target.theToolbar = null;
    target.learnMore = null;
  }
}
