package com.lorroza.android.analytics.ui.views.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import androidx.annotation.LayoutRes

/**
 * Spinner adapter whose drop-down rows check the selected item. The drop-down layout must be a
 * CheckedTextView for the check to show.
 */
class CheckedAdapter(context: Context, @LayoutRes resource: Int, items: List<String>)
    : ArrayAdapter<String>(context, resource, items) {

    // -1 (nothing checked) until a position is set.
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        (view as? CheckedTextView)?.isChecked = position == selectedPosition
        return view
    }
}
