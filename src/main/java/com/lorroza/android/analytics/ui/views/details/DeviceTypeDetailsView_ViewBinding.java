/*
 * Extends the base binding to also find the table, detail wrapper and toolbar of a
 * DeviceTypeDetailsView. The constructor lets the base binding fill the shared state views first,
 * then fills its own. unbind clears its own fields and then calls super.unbind, so both levels are
 * cleared.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.bar.TableView;
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarInterface;

public class DeviceTypeDetailsView_ViewBinding extends BaseDetailsView_ViewBinding {
  private DeviceTypeDetailsView target;

  @UiThread
  public DeviceTypeDetailsView_ViewBinding(DeviceTypeDetailsView target) {
    this(target, target);
  }

  @UiThread
  public DeviceTypeDetailsView_ViewBinding(DeviceTypeDetailsView target, View source) {
    super(target, source);
    this.target = target;

    target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", TableView.class);
    target.detailWrapper = Utils.findRequiredView(source, R.id.device_type_detail_wrapper, "field 'detailWrapper'");
    // findRequiredViewAsType also checks the type, so the view with R.id.toolbar must implement
    // ToolbarInterface.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarInterface.class);
  }

  @Override
  public void unbind() {
    DeviceTypeDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table = null;
    target.detailWrapper = null;
    target.toolbarView = null;

    // Called last, after this level's fields are cleared, so the base fields are cleared too. The
    // base level keeps its own target and its own check for a repeated unbind.
    super.unbind();
  }
}
