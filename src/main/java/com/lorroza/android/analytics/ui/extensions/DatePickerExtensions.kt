package com.lorroza.android.analytics.ui.extensions

import android.view.ViewGroup
import android.widget.DatePicker

/**
 * Forces the first child of the datePicker to fill
 * the whole width of the dialog area.
 */
fun DatePicker.forceWidth() {
    // Assumes a first child with layout params; otherwise this throws.
    val view = getChildAt(0)
    view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    view.invalidate()
}
