/*
 * Renders one data row of the anomaly table with its label, visit count and percentage change,
 * coloring the change by its sign through a theme attribute. Rows whose own link type is DRILLDOWN
 * show a chevron and report their label to the callback on tap, while other rows are not
 * clickable. The table-wide link type, which the adapter pushes in before each refresh, decides
 * whether non-drillable rows keep an invisible chevron so that the columns align.
 */
package com.lorroza.android.analytics.ui.adapters.anomaly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel
import com.lorroza.android.analytics.ui.util.UIUtils

class AnomalyTableItemAdapterDelegate(private val callback: AnomalyAdapter.Callback?) : AdapterDelegate<List<AnomalyTableItemsViewModel>>() {
    /**
     * Defaults to NONE until the adapter's render sets it; this is the whole table's link type,
     * separate from each row's own linkType.
     */
    var tableLinkType: AnomalyTableViewModel.LinkType = AnomalyTableViewModel.LinkType.NONE
    override fun onCreateViewHolder(parent: ViewGroup?): AnomalyTableItemHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_anomaly_table, parent, false)
        return AnomalyTableItemHolder(
            view
        )
    }

    override fun isForViewType(items: List<AnomalyTableItemsViewModel>, position: Int): Boolean =
        items[position] is AnomalyTableItemViewModel


    override fun onBindViewHolder(
        items: List<AnomalyTableItemsViewModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as AnomalyTableItemViewModel
        with(holder.itemView) {
            findViewById<TextView>(R.id.anomalyTitle).text = item.label
            findViewById<TextView>(R.id.visitsValue).text = item.visits
            findViewById<TextView>(R.id.changeValue).text = item.percentChanged
            // The color is resolved from the current theme, so positive and negative changes
            // follow whatever colors the theme assigns to those attributes.
            holder.itemView.findViewById<TextView>(R.id.changeValue)
                .setTextColor(
                    UIUtils.getThemeColor(
                        holder.itemView.context,
                        getPercentageChangedColor(item.isChangePositive)
                    )
                )
            when (item.linkType) {
                AnomalyTableViewModel.LinkType.DRILLDOWN -> {
                    findViewById<ImageView>(R.id.anomalyChevron).visibility = View.VISIBLE
                    // Each bind replaces the listener, so a recycled holder reports the label of
                    // the item now bound; with a null callback the tap does nothing.
                    setOnClickListener {
                        callback?.onRowSelected(item.label)
                    }
                }
                else -> {
                    // Keep the chevron's space when other rows of the table are drillable.
                    findViewById<ImageView>(R.id.anomalyChevron).visibility =
                        if (tableLinkType == AnomalyTableViewModel.LinkType.DRILLDOWN) {
                            View.INVISIBLE
                        } else {
                            View.GONE
                        }

                    // Clearing the listener stops a recycled holder from keeping a drilldown
                    // listener from an earlier row.
                    setOnClickListener(null)
                }
            }

        }
    }

    /**
     * Returns an attribute id, not a color, which callers resolve against the theme; for example,
     * true gives R.attr.positiveChange.
     */
    @AttrRes
    fun getPercentageChangedColor(isPositive: Boolean): Int {
        return if (isPositive) R.attr.positiveChange else R.attr.negativeChange
    }

    class AnomalyTableItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
