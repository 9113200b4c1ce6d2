/*
 * Looks up the table, metric selector, detail wrapper and toolbar of a TopProductsDetailsView in a
 * source view using ButterKnife's Utils, and stores them in the view's fields. It does this after
 * the base binding has bound the inherited fields. unbind clears all of them again.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.MetricSelectorView;
import com.lorroza.android.analytics.ui.views.bar.TableView;
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarInterface;

public class TopProductsDetailsView_ViewBinding extends BaseDetailsView_ViewBinding {
  /**
   * Held until unbind and null afterwards, which marks the binding as cleared.
   */
  private TopProductsDetailsView target;

  @UiThread
  public TopProductsDetailsView_ViewBinding(TopProductsDetailsView target) {
    this(target, target);
  }

  @UiThread
  public TopProductsDetailsView_ViewBinding(TopProductsDetailsView target, View source) {
    // The base binding runs first, so inherited fields are set before these four.
    super(target, source);

    this.target = target;

    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", TableView.class);
    target.metricSelectorView = Utils.findRequiredViewAsType(source, R.id.metric_selector, "field 'metricSelectorView'", MetricSelectorView.class);
    target.detailWrapper = Utils.findRequiredView(source, R.id.top_products_detail_wrapper, "field 'detailWrapper'");
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarInterface.class);
  }

  @Override
  public void unbind() {
    TopProductsDetailsView target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table = null;
    target.metricSelectorView = null;
    target.detailWrapper = null;
    target.toolbarView = null;

    // This class clears its own fields before the base binding clears the inherited ones.
    super.unbind();
  }
}
