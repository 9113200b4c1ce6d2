/*
 * Fills a product row holder's views and image size from an inflated row, then nulls the view
 * fields on unbind. The constructor looks up each required view by id and expected type, and
 * unbind throws if called a second time.
 */
package com.lorroza.android.analytics.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class ProductsAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ProductsAdapter.ProductViewHolder target;

  @UiThread
  public ProductsAdapter$ProductViewHolder_ViewBinding(ProductsAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'productName'", TextView.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.item_product_description, "field 'productDescription'", TextView.class);
    target.productSelected = Utils.findRequiredViewAsType(source, R.id.item_product_status_available_checkbox, "field 'productSelected'", ImageView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'productImage'", ImageView.class);
    // The size is read from resources in pixels, so Picasso can later resize to this exact square;
    // being a primitive, it is left as is by unbind.
    target.imageSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.product_image_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the null check above.
    this.target = null;

    target.productName = null;
    target.productDescription = null;
    target.productSelected = null;
    target.productImage = null;
  }
}
