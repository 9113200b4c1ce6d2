/*
 * Renders the total row of the anomaly table as one of several adapter delegates. isForViewType
 * claims the positions that hold an AnomalyTotalItemViewModel, onCreateViewHolder inflates
 * item_anomaly_total, and onBindViewHolder copies the item's description into the total text view.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTotalItemViewModel

class AnomalyTotalItemAdapterDelegate : AdapterDelegate<List<AnomalyTableItemsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup?): AnomalyTotalItemHolder =
        AnomalyTotalItemHolder(
            LayoutInflater
                .from(parent?.context)
                .inflate(R.layout.item_anomaly_total, parent, false)
        )

    override fun isForViewType(items: List<AnomalyTableItemsViewModel>, position: Int): Boolean =
        items[position] is AnomalyTotalItemViewModel

    override fun onBindViewHolder(items: List<AnomalyTableItemsViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {

        // The cast holds because the delegates manager only routes a position here after
        // isForViewType has returned true for it.
        val item = items[position] as AnomalyTotalItemViewModel

        holder.itemView.apply {
            findViewById<TextView>(R.id.total).text = item.anomalyTotalDescription
        }
    }

    /**
     * Plain holder that caches no views, so each bind looks the text view up again by id.
     */
    class AnomalyTotalItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
