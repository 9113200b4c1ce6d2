/*
 * Draws each conversion detail as one row inflated from view_conversion_single_item, showing its
 * label and value. isForViewType returns true unconditionally, so this delegate claims every
 * position of any list it receives.
 */
package com.lorroza.android.analytics.ui.adapters.conversions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.ConversionsSingleItemDetail

class ConversionsItemDelegate
    : AdapterDelegate<List<ConversionsSingleItemDetail>>() {
    override fun isForViewType(items: List<ConversionsSingleItemDetail>, position: Int): Boolean {
        return true
    }

    // Passes attachToRoot false so the RecyclerView attaches the row itself while the parent's
    // layout params still apply.
    override fun onCreateViewHolder(parent: ViewGroup?): ItemHolder {
        return ItemHolder(LayoutInflater.from(parent?.context)
                .inflate(R.layout.view_conversion_single_item, parent, false))
    }

    // Payloads are ignored, and every bind rewrites both text views in full.
    override fun onBindViewHolder(
        items: List<ConversionsSingleItemDetail>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.label).text = item.label
        holder.itemView.findViewById<TextView>(R.id.value).text = item.value
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
