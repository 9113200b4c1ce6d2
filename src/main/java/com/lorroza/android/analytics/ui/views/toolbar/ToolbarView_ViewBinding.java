/*
 * Wires a ToolbarView's view fields to children of a root view by id, and clears them again. The
 * constructor looks up each of the eight views once and fails at once if an id is missing or a
 * typed view has the wrong class. unbind nulls the same fields and may be called only once per
 * binding.
 */
package com.lorroza.android.analytics.ui.views.toolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.datepicker.DatePickerView;

public class ToolbarView_ViewBinding implements Unbinder {
  private ToolbarView target;

  /**
   * Uses the toolbar itself as the root to search, for when the views are its own children.
   */
  @UiThread
  public ToolbarView_ViewBinding(ToolbarView target) {
    this(target, target);
  }

  @UiThread
  public ToolbarView_ViewBinding(ToolbarView target, View source) {
    this.target = target;

    // Each string names the field in the error raised when the view is absent; the typed lookups
    // also cast to the given class.
    target.leftOptionView = Utils.findRequiredViewAsType(source, R.id.toolbar_left_option, "field 'leftOptionView'", ImageView.class);
    target.calendarButton = Utils.findRequiredViewAsType(source, R.id.calendar_button, "field 'calendarButton'", ImageView.class);
    target.calendarCloseButton = Utils.findRequiredView(source, R.id.calendar_close_button, "field 'calendarCloseButton'");
    target.dateContainer = Utils.findRequiredView(source, R.id.date_container, "field 'dateContainer'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_date_text, "field 'dateTextView'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePickerView.class);
    target.theToolbar = Utils.findRequiredView(source, R.id.the_toolbar, "field 'theToolbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarView target = this.target;
    // A second unbind throws here, because the first one set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftOptionView = null;
    target.calendarButton = null;
    target.calendarCloseButton = null;
    target.dateContainer = null;
    target.titleView = null;
    target.dateTextView = null;
    target.datePicker = null;
    target.theToolbar = null;
  }
}
