/*
 * Renders the header row of the anomaly table by reusing the data rows' layout and filling its
 * columns with upper-cased titles instead of values. Its chevron handling mirrors the data rows so
 * the header columns line up with them.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel
import com.lorroza.android.analytics.ui.util.UIUtils

class AnomalyTableHeaderAdapterDelegate : AdapterDelegate<List<AnomalyTableItemsViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_anomaly_table, parent, false)
        return AnomalyTableHeaderItemHolder(
            view
        )
    }

    override fun isForViewType(items: List<AnomalyTableItemsViewModel>, position: Int): Boolean =
        items[position] is AnomalyTableHeaderItemViewModel

    override fun onBindViewHolder(
        items: List<AnomalyTableItemsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as AnomalyTableHeaderItemViewModel
        with(holder.itemView) {
            // The header view model supplies only the link type; all column titles come from
            // string resources.
            findViewById<TextView>(R.id.anomalyTitle).text = context.getString(R.string.sources).toUpperCase()
            findViewById<TextView>(R.id.visitsValue).text = context.getString(R.string.visits).toUpperCase()
            findViewById<TextView>(R.id.changeValue).text =
                context.getString(R.string.traffic_alerts_table_header_percent_change).toUpperCase()
            // Sets the secondary text color so the change column title does not take the positive
            // or negative change colors that data rows apply to this view.
            findViewById<TextView>(R.id.changeValue)
                .setTextColor(UIUtils.getThemeColor(context, android.R.attr.textColorSecondary))
            // INVISIBLE keeps the chevron's width when the table drills down, so the header
            // columns stay aligned with drillable rows; GONE removes the space otherwise.
            findViewById<ImageView>(R.id.anomalyChevron).visibility =
                if(item.tableLinkType == AnomalyTableViewModel.LinkType.DRILLDOWN) {
                    View.INVISIBLE
                } else {
                    View.GONE
                }

            // Clearing the listener keeps the header row from reacting to taps.
            setOnClickListener(null)

        }
    }
}
