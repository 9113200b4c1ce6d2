/*
 * Finds the base card's child views by id inside a source view and stores them in the card's
 * fields, then clears them again on unbind. Required lookups throw when the id is absent or has
 * the wrong type; optional lookups leave null, matching the @Nullable fields. Subclass bindings
 * extend this class and chain both the constructor and unbind.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class BaseOverviewCardView_ViewBinding implements Unbinder {
  private BaseOverviewCardView target;

  @UiThread
  public BaseOverviewCardView_ViewBinding(BaseOverviewCardView target) {
    // The one-argument form searches the card itself as the view hierarchy.
    this(target, target);
  }

  @UiThread
  public BaseOverviewCardView_ViewBinding(BaseOverviewCardView target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredView(source, R.id.card_failed, "field 'errorView'");
    target.loadingView = Utils.findRequiredView(source, R.id.card_loading, "field 'loadingView'");
    target.emptyView = Utils.findRequiredView(source, R.id.card_empty, "field 'emptyView'");
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.card_empty_message, "field 'emptyMessage'", TextView.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TextView.class);
    target.subtitle = Utils.findOptionalViewAsType(source, R.id.card_subtitle, "field 'subtitle'", TextView.class);
    // A plain findViewById, so a missing footer container gives null and no type check is made.
    target.footerContainer = source.findViewById(R.id.footer_container);
    target.footerText = Utils.findOptionalViewAsType(source, R.id.footer_text, "field 'footerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOverviewCardView target = this.target;
    // target is cleared on the first call, so a second unbind fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.loadingView = null;
    target.emptyView = null;
    target.emptyMessage = null;
    target.cardTitle = null;
    target.subtitle = null;
    target.footerContainer = null;
    target.footerText = null;
  }
}
