/*
 * ButterKnife binding for PopularContentDetailsView. The base binding sets the inherited fields
 * first, then this one looks up the table, the details wrapper and the toolbar in the source view.
 * Unbinding clears these three fields before handing over to the base unbind.
 */
package com.lorroza.android.analytics.ui.views.details;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.bar.TableView;
import com.lorroza.android.analytics.ui.views.toolbar.ToolbarInterface;

public class PopularContentDetailsView_ViewBinding extends BaseDetailsView_ViewBinding {
  private PopularContentDetailsView target;

  @UiThread
  public PopularContentDetailsView_ViewBinding(PopularContentDetailsView target) {
    this(target, target);
  }

  @UiThread
  public PopularContentDetailsView_ViewBinding(PopularContentDetailsView target, View source) {
    super(target, source);

    this.target = target;

    target.topTable = Utils.findRequiredViewAsType(source, R.id.pairs, "field 'topTable'", TableView.class);
    // Plain view lookup with no type check, since the field is declared as View.
    target.detailWrapper = Utils.findRequiredView(source, R.id.popular_content_detail_wrapper, "field 'detailWrapper'");
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarInterface.class);
  }

  @Override
  public void unbind() {
    PopularContentDetailsView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTable = null;
    target.detailWrapper = null;
    target.toolbarView = null;

    // The base fields are released only after this class's own fields.
    super.unbind();
  }
}
