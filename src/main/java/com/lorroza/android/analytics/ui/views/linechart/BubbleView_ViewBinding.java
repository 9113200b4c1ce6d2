/*
 * Looks up the five bubble child views by resource id and stores them in BubbleView's fields, then
 * clears them on unbind. The one-argument constructor searches the target itself. A missing id or
 * a wrong view type makes the lookup throw, naming the field in the message.
 */
package com.lorroza.android.analytics.ui.views.linechart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.ChangeIndicatorView;

public class BubbleView_ViewBinding implements Unbinder {
  private BubbleView target;

  @UiThread
  public BubbleView_ViewBinding(BubbleView target) {
    this(target, target);
  }

  @UiThread
  public BubbleView_ViewBinding(BubbleView target, View source) {
    this.target = target;

    target.bubbleTitle = Utils.findRequiredViewAsType(source, R.id.chart_bubble_title, "field 'bubbleTitle'", TextView.class);
    target.bubbleSubtitle = Utils.findRequiredViewAsType(source, R.id.chart_bubble_subtitle, "field 'bubbleSubtitle'", TextView.class);
    target.bubblePercentageChange = Utils.findRequiredViewAsType(source, R.id.chart_bubble_percentage_change, "field 'bubblePercentageChange'", TextView.class);
    // Looked up without a type cast, so the container is kept as a plain View.
    target.chartBubbleChangeContainer = Utils.findRequiredView(source, R.id.chart_bubble_change_container, "field 'chartBubbleChangeContainer'");
    target.changeIndicator = Utils.findRequiredViewAsType(source, R.id.chart_bubble_percentage_change_indicator, "field 'changeIndicator'", ChangeIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleView target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleTitle = null;
    target.bubbleSubtitle = null;
    target.bubblePercentageChange = null;
    target.chartBubbleChangeContainer = null;
    target.changeIndicator = null;
  }
}
