/*
 * ButterKnife binding for AbandonedCartDetailsView: the base binding fills the inherited state
 * views first, then this one looks up the five subclass fields in the source view, and unbind
 * nulls them again before releasing the base fields.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.funnel.FunnelDetailView;
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarInterface;

public class AbandonedCartDetailsView_ViewBinding extends BaseDetailsView_ViewBinding {
  private AbandonedCartDetailsView target;

  @UiThread
  public AbandonedCartDetailsView_ViewBinding(AbandonedCartDetailsView target) {
    // Uses the target as its own source, which works because the view inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public AbandonedCartDetailsView_ViewBinding(AbandonedCartDetailsView target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws at bind time,
    // naming the field.
    target.funnelView = Utils.findRequiredViewAsType(source, R.id.funnel_view, "field 'funnelView'", FunnelDetailView.class);
    target.learnMore = Utils.findRequiredView(source, R.id.detail_help_link, "field 'learnMore'");
    target.invalidView = Utils.findRequiredView(source, R.id.detail_invalid, "field 'invalidView'");
    target.detailWrapper = Utils.findRequiredView(source, R.id.abandoned_cart_detail_wrapper, "field 'detailWrapper'");
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarInterface.class);
  }

  @Override
  public void unbind() {
    AbandonedCartDetailsView target = this.target;
    // A second unbind finds target null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funnelView = null;
    target.learnMore = null;
    target.invalidView = null;
    target.detailWrapper = null;
    target.toolbarView = null;

    super.unbind();
  }
}
