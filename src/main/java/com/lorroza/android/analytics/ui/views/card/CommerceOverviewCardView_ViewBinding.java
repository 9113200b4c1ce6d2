/*
 * Extends the base binding for the sales card: the super constructor binds the shared state views
 * first, then the three sub-cards are bound as required views of type OverviewSubCardView. unbind
 * clears the sub-card fields and then the base ones.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.OverviewSubCardView;

public class CommerceOverviewCardView_ViewBinding extends BaseOverviewCardView_ViewBinding {
  private CommerceOverviewCardView target;

  @UiThread
  public CommerceOverviewCardView_ViewBinding(CommerceOverviewCardView target) {
    this(target, target);
  }

  @UiThread
  public CommerceOverviewCardView_ViewBinding(CommerceOverviewCardView target, View source) {
    // Base fields are bound first; a missing required base id throws before any sub-card lookup.
    super(target, source);

    this.target = target;

    target.revenueSubcard = Utils.findRequiredViewAsType(source, R.id.revenue_subcard, "field 'revenueSubcard'", OverviewSubCardView.class);
    target.unitsSubcard = Utils.findRequiredViewAsType(source, R.id.units_subcard, "field 'unitsSubcard'", OverviewSubCardView.class);
    target.ordersSubcard = Utils.findRequiredViewAsType(source, R.id.orders_subcard, "field 'ordersSubcard'", OverviewSubCardView.class);
  }

  @Override
  public void unbind() {
    CommerceOverviewCardView target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revenueSubcard = null;
    target.unitsSubcard = null;
    target.ordersSubcard = null;

    // Runs after the subclass fields are cleared; the base binding has its own target and its own
    // check.
    super.unbind();
  }
}
