/*
 * Binds the all-products row holder's checkmark view from an inflated row and clears it again; the
 * constructor must run on a row view before unbind, and unbind may succeed only once per binding.
 */
package com.lorroza.android.analytics.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class ProductsAdapter$AllViewHolder_ViewBinding implements Unbinder {
  private ProductsAdapter.AllViewHolder target;

  @UiThread
  public ProductsAdapter$AllViewHolder_ViewBinding(ProductsAdapter.AllViewHolder target,
      View source) {
    this.target = target;

    target.productSelected = Utils.findRequiredViewAsType(source, R.id.item_product_status_available_checkbox, "field 'productSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsAdapter.AllViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productSelected = null;
  }
}
