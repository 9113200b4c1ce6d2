/*
 * Binds the views of a date picker row to its holder's fields, and later clears them. The
 * constructor looks up each view by resource id inside the row's source view and stores it on the
 * holder. unbind nulls the same four fields, so the holder stops referring to those views.
 */
package com.lorroza.android.analytics.ui.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;

public class DatePickerItemAdapter$DatePickerItemViewHolder_ViewBinding implements Unbinder {
  private DatePickerItemAdapter.DatePickerItemViewHolder target;

  @UiThread
  public DatePickerItemAdapter$DatePickerItemViewHolder_ViewBinding(
      DatePickerItemAdapter.DatePickerItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's findRequired methods throw if the id is missing or
    // the view has the wrong type, and the quoted field name appears in that error.
    target.itemDatePickerTitle = Utils.findRequiredViewAsType(source, R.id.item_date_picker_title, "field 'itemDatePickerTitle'", TextView.class);
    target.itemDatePickerDescription = Utils.findRequiredViewAsType(source, R.id.item_date_picker_description, "field 'itemDatePickerDescription'", TextView.class);
    target.itemDatePickerCheckbox = Utils.findRequiredViewAsType(source, R.id.item_date_picker_checkbox, "field 'itemDatePickerCheckbox'", RadioButton.class);
    target.container = Utils.findRequiredView(source, R.id.item_date_picker_container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerItemAdapter.DatePickerItemViewHolder target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDatePickerTitle = null;
    target.itemDatePickerDescription = null;
    target.itemDatePickerCheckbox = null;
    target.container = null;
  }
}
