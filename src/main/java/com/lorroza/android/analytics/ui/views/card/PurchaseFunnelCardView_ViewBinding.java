/*
 * Finds the funnel child in a PurchaseFunnelCardView's layout and stores it in the card's field,
 * after the base binding has filled the shared card fields. unbind reverses this, clearing this
 * class's field before the base fields are cleared.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.funnel.FunnelCardView;

/**
 * Helper class to bind views associated with the {@link PurchaseFunnelCardView} layout.
 */
public class PurchaseFunnelCardView_ViewBinding extends BaseOverviewCardView_ViewBinding {
  private PurchaseFunnelCardView target;

  @UiThread
  public PurchaseFunnelCardView_ViewBinding(PurchaseFunnelCardView target) {
    // The one-argument form searches the card itself as the root view.
    this(target, target);
  }

  @UiThread
  public PurchaseFunnelCardView_ViewBinding(PurchaseFunnelCardView target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a FunnelCardView, and
    // the quoted field name appears in that error.
    target.funnelView = Utils.findRequiredViewAsType(source, R.id.funnel_view, "field 'funnelView'", FunnelCardView.class);
  }

  @Override
  public void unbind() {
    PurchaseFunnelCardView target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.funnelView = null;

    super.unbind();
  }
}
