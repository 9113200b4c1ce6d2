/*
 * Looks up the subscriber count, percentage text, type text, change indicator and percentage
 * container by id and stores them in the card's fields, after the base binding handles the shared
 * fields. unbind nulls these five fields and then lets the base clear its own.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.ChangeIndicatorView;

/**
 * Helper class to bind views associated with the {@link SubscribersCardView} layout.
 */
public class SubscribersCardView_ViewBinding extends BaseOverviewCardView_ViewBinding {
  private SubscribersCardView target;

  @UiThread
  public SubscribersCardView_ViewBinding(SubscribersCardView target) {
    // Passing the card twice makes the card itself the root that the lookups search.
    this(target, target);
  }

  @UiThread
  public SubscribersCardView_ViewBinding(SubscribersCardView target, View source) {
    super(target, source);
    this.target = target;

    // Each typed lookup throws if the id is absent or the view has a different class. The quoted
    // field name is used in that message.
    target.subscriberCount = Utils.findRequiredViewAsType(source, R.id.subscriber_count, "field 'subscriberCount'", TextView.class);
    target.percentageText = Utils.findRequiredViewAsType(source, R.id.percentage_text, "field 'percentageText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.changeIndicator = Utils.findRequiredViewAsType(source, R.id.change_indicator, "field 'changeIndicator'", ChangeIndicatorView.class);
    // The container is only used as a plain View, so an untyped required lookup is enough.
    target.percentageContainer = Utils.findRequiredView(source, R.id.percentage_container, "field 'percentageContainer'");
  }

  @Override
  public void unbind() {
    SubscribersCardView target = this.target;
    // Bindings can be cleared once; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.subscriberCount = null;
    target.percentageText = null;
    target.typeText = null;
    target.changeIndicator = null;
    target.percentageContainer = null;

    // The base fields are cleared after this class's fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
